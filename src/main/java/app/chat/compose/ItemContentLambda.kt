/*
 * Renders one list item chosen by kind. Each branch casts p1 to its item type (Command, User, List
 * or vn.a_2), p2 to t2.q_2 and p3 to an Int flag set. It then either calls composer.V() or passes
 * the item, action, composer and masked flags to an item function. Kinds 0 and 1 run identical
 * code, and kinds 3 and 4 differ only in calling q1 or s1. Branches 0 to 4 fetch their item
 * function through composer.j(pp.i_2.f), while kind 5 and the else branch call static functions.
 */
package app.chat.compose

import com.google.android.gms.internal.measurement.f5_2

import app.chat4.s1_2

import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.User

class ItemContentLambda(
	@JvmField val kind: Int,
	@JvmField val action: Function1<*, *>,
) : Function3<Any?, Any?, Any?, Any?> {

	// Each branch records whether its argument changed and skips when the composer allows it.
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		return when (kind) {
			0 -> {
				val command = p1 as Command
				val composer = p2 as t2.q_2
				var changed = (p3 as Number).toInt()
				// When bits 2 and 4 are both clear, the flags are filled from composer.f(command):
				// 4 when it returns true, 2 otherwise.
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.f(command)) 4 else 2)
				}
				// The skip path needs changed & 0x13 to equal 18, that is bits 16 and 2 set with
				// bit 1 clear. For example, 16 with f false becomes 18 and calls V() if
				// composer.C() is true, while 20 masks to 16 and always calls i0.
				if ((changed and 0x13) == 18 && composer.C()) {
					composer.V()
				} else {
					(composer.j(pp.i_2.f) as pp.f_2).i0(command, action, composer, changed and 0xe)
				}
				Unit
			}

			1 -> {
				val command = p1 as Command
				val composer = p2 as t2.q_2
				var changed = (p3 as Number).toInt()
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.f(command)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.C()) {
					composer.V()
				} else {
					(composer.j(pp.i_2.f) as pp.f_2).i0(command, action, composer, changed and 0xe)
				}
				Unit
			}

			2 -> {
				val user = p1 as User
				val composer = p2 as t2.q_2
				var changed = (p3 as Number).toInt()
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.f(user)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.C()) {
					composer.V()
				} else {
					(composer.j(pp.i_2.f) as pp.f_2).r(user, action, composer, changed and 0xe)
				}
				Unit
			}

			3 -> {
				val list = p1 as List<*>
				val composer = p2 as t2.q_2
				var changed = (p3 as Number).toInt()
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.f(list)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.C()) {
					composer.V()
				} else {
					(composer.j(pp.i_2.f) as pp.f_2).q1(changed and 0xe, list, action, composer)
				}
				Unit
			}

			4 -> {
				val list = p1 as List<*>
				val composer = p2 as t2.q_2
				var changed = (p3 as Number).toInt()
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.f(list)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.C()) {
					composer.V()
				} else {
					(composer.j(pp.i_2.f) as pp.f_2).s1(changed and 0xe, list, action, composer)
				}
				Unit
			}

			5 -> {
				val item = p1 as vn.a_2
				val composer = p2 as t2.q_2
				var changed = (p3 as Number).toInt()
				if ((changed and 6) == 0) {
					// Bit 8 switches the check from composer.f to composer.h; only bits 0xe are
					// passed on, with bit 8 always added.
					changed = changed or (if (if ((changed and 8) == 0) composer.f(item) else composer.h(item)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.C()) {
					composer.V()
				} else {
					f5_2.a(item, action, composer, (changed and 0xe) or 8)
				}
				Unit
			}

			else -> {
				val imageItem = p1 as vn.a_2
				val composer = p2 as t2.q_2
				var changed = (p3 as Number).toInt()
				if ((changed and 6) == 0) {
					changed = changed or (if (if ((changed and 8) == 0) composer.f(imageItem) else composer.h(imageItem)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.C()) {
					composer.V()
				} else {
					s1_2.b(imageItem, action, composer, (changed and 0xe) or 8)
				}
				Unit
			}
		}
	}
}
