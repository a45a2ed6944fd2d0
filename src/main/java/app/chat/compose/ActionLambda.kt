/*
 * Runs one of many small actions chosen by the integer kind, acting on the two stored operands
 * first and second. invoke casts the operands to the types that kind expects, so each kind must be
 * paired with matching operands or a ClassCastException is thrown when invoke runs, not at
 * construction. Some branches do a side effect and return Unit, such as setting a field, emitting
 * to a flow or launching work. Others return a computed value, such as a packed position, a group
 * path, a log string or a call result.
 */
package app.chat.compose

import android.content.Context
import android.os.Bundle
import be.facq.pro.R
import io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest
import io.getstream.chat.android.models.Command
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Any kind outside 0 to 28 falls through to the else branch, which creates a new conversation.
 */
class ActionLambda(
	@JvmField val kind: Int,
	@JvmField val first: Any?,
	@JvmField val second: Any?,
) : () -> Any? {

	/**
	 * Stores onEvent as first and state as second, the reverse of the parameter order, because
	 * kind 25 reads them that way.
	 */
	constructor(
		state: hp.l_2,
		onEvent: Function1<*, *>,
	) : this(25, onEvent, state)


	/**
	 * The cast of block to iy.i_2 happens here, so a mismatched block fails at construction rather
	 * than in kind 14.
	 */
	constructor(
		scope: o10.b0_2,
		block: Function1<*, *>,
	) : this(14, scope, block as iy.i_2)


	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? {
		return when (kind) {
			// Returns Unit and drops the callback's own result, as every branch ending in Unit
			// does.
			0 -> {
				(first as Function1<Any?, Any?>).invoke(second as Command)
				Unit
			}

			1 -> {
				val b = first as bb.b_2
				val h = second as bb.h_2
				(b.c as cb.a_2).a(h)
				Unit
			}

			2 -> {
				(first as c.i_2).d = second as Function0<Unit>
				Unit
			}

			3 -> {
				(first as c.k).e = second as Function2<Any?, Any?, Unit>
				Unit
			}

			4 -> {
				(first as q10.n_2).s(second)
				Unit
			}

			5 -> {
				val f0 = first as cn.f0_2
				val j2 = second as qb.j
				val initializer = aw.b_2(13, f0, j2)
				val builder = gq.a_2()
				// The initializer must fill the builder before builder.a is read; if it leaves a
				// unset, invoke throws IllegalStateException instead of building.
				initializer.invoke(builder)
				val initialState = builder.a ?: throw IllegalStateException("Initial state must be set!")
				fq.b_2(initialState, builder.b, builder.c)
			}

			6 -> {
				(first as Function1<Any?, Any?>).invoke(second as cq.q_2) as yr.b_2
			}

			7 -> {
				(first as Function1<Any?, Any?>).invoke(second as cq.r_2) as yr.d_2
			}

			8 -> {
				val c = first as dl.c_2
				val g = second as el.g_2
				c.b.N(g)
			}

			9 -> {
				val c = first as dl.c_2
				val s = second as String
				c.b.getMessage(s)
			}

			10 -> {
				dm.m_2.a(
					first as dm.m_2,
					second as Function2<Any?, Any?, Any?>,
				)
			}

			11 -> {
				val l = first as cq.l_2
				val h = second as cq.h_2
				val state = l.b.G
				state.k(null, dy.w_2.X)
				h.b.d()
				Unit
			}

			12 -> {
				val q = first as e1.q_2
				val j0 = second as h4.j0_2
				q.K0 = q.F0.a(j0.X.d(), j0.layoutDirection, j0)
				Unit
			}

			13 -> {
				(first as kotlin.jvm.internal.e0_2<Any?>).X = h4.l_2.h(second as e1.t0_2, f4.l1_2.a)
				Unit
			}

			14 -> {
				val scope = first as o10.b0_2
				val block = second as iy.i_2
				o10.e0_2.B(scope, null, o10.c0_2.UNDISPATCHED, b4.s0_2(block as Function1<Any?, Any?>, null), 1)
				Unit
			}

			15 -> {
				val manager = first as e2.y0_2
				val containerSize = ((second as t2.w0_2<*>).value as f5.l_2).a
				val dragStart = manager.i()
				// Packed position of the dragged handle, clamped to its line; null when it can't be placed.
				val packed: Long? = run computed@{
					if (dragStart == null) return@computed null
					val dragPosition = dragStart.a
					val text = manager.m()
					if (text == null || text.Y.length == 0) return@computed null
					val handle = manager.r.value as t1.e0_2?
					val mapped = if (handle == null) -1 else e2.b1_2.`$SwitchMap$t1$e0_2`[handle.ordinal]
					if (mapped == -1) return@computed null
					// Handle kinds mapped to 1 or 2 take the high 32 bits of manager.n().b, kind 3
					// takes the low 32 bits, and any other mapping throws a20.a_2.
					val rawOffset = (if (mapped != 1 && mapped != 2) {
						if (mapped != 3) {
							throw a20.a_2(0)
						}
						manager.n().b and 0xffffffffL
					} else {
						manager.n().b shr 32
					}).toInt()
					val state = manager.d ?: return@computed null
					val layout = state.d() ?: return@computed null
					val currentState = manager.d ?: return@computed null
					val transformedText = currentState.a.a ?: return@computed null
					// The raw offset goes through manager.b.x, and ff.w1_2.c is given 0 and the
					// transformed text length as bounds, so the line lookup below gets an offset
					// inside that text.
					val offset = ff.w1_2.c(manager.b.x(rawOffset), 0, transformedText.Y.length)
					// The high 32 bits of the packed layout position are reinterpreted as a Float,
					// not converted numerically.
					val dragX = Float.fromBits((layout.d(dragPosition) shr 32).toInt())
					val layoutResult = layout.a
					val paragraph = layoutResult.b
					val line = paragraph.d(offset)
					val lineLeft = layoutResult.d(line)
					val lineRight = layoutResult.e(line)
					// Example: with dragX 150 and a line edge span from 20 to 120, the min and max
					// passed here are 20 and 120, so x becomes 120.
					val x = ff.w1_2.b(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
					// Continuing the example, if the high half of containerSize is 100, the limit
					// is 50 and the gap of 30 keeps the result. A gap above half that size drops
					// it, unless f5.l_2.b(containerSize, 0L) is true, in which case no limit
					// applies.
					if (!f5.l_2.b(containerSize, 0L) && Math.abs(dragX - x) > (containerSize shr 32).toInt() / 2) {
						return@computed null
					}
					val lineTop = paragraph.f(line)
					// y lies halfway between the line top and paragraph.b(line); with a top of 10
					// and b of 30 it is 20.
					val y = (paragraph.b(line) - lineTop) / 2 + lineTop
					(x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
				}
				// When no position can be computed, a fixed packed constant is passed instead of
				// null.
				n3.c_2(packed ?: 9205357640488583168L)
			}

			16 -> {
				val count = first as kotlin.jvm.internal.c0_2
				val format = second as f20.g_2
				"Only found " + count.X + " digits in a row, but need to parse " + format.b()
			}

			17 -> {
				(first as Function1<Any?, Any?>).invoke(second as or.f0_2)
				Unit
			}

			18 -> {
				(first as c.o_2).a(second as Array<String>)
				Unit
			}

			19 -> {
				val launcher = first as c.o_2
				val mediaType = second as g.e_2
				val maxItems = d6.a_2.f()
				val request = f.j()
				request.a = g.b_2.a
				d6.a_2.f()
				request.a = mediaType
				request.b = maxItems
				launcher.a(request)
				Unit
			}

			20 -> {
				val owner = first as androidx.lifecycle.x_2
				val event = second as fp.k0_2
				owner.k().d(event)
				Unit
			}

			21 -> {
				val owner = first as androidx.lifecycle.x_2
				val event = second as fp.k0_2
				owner.k().d(event)
				Unit
			}

			22 -> {
				// Finds the group or slot that holds the given value and returns its path.
				val composer = (first as g3.e_2).X
				val table = composer.c
				val reader = table.e()
				var location: g3.j? = null
				// Both readers are closed in finally blocks, so they are released even when the
				// search breaks early or throws.
				try {
					var group = 0
					search@ while (group < table.Y) {
						if (reader.l(group)) {
							val node = reader.n(group)
							// A match is by identity, either on the value itself or on the a field
							// of a t2.z1_2 wrapper. A node match records a null slot.
							if (node === second || (node as? t2.z1_2)?.a === second) {
								location = g3.j(group, null)
								break@search
							}
						}
						val groupInfo = reader.b
						val slotsStart = t2.h2.c(groupInfo, group)
						val nextGroup = group + 1
						// A group's slots end where the next group's slots start, read at index
						// nextGroup * 5 + 4. For the last group they end at reader.e.
						val slotCount = (if (nextGroup < reader.c) groupInfo[nextGroup * 5 + 4] else reader.e) - slotsStart
						for (slot in 0 until slotCount) {
							val data = reader.h(group, slot)
							if (data === second || (data as? t2.z1_2)?.a === second) {
								location = g3.j(group, slot)
								break@search
							}
						}
						group = nextGroup
					}
				} finally {
					reader.c()
				}
				val found = location
				val path: List<*> = if (found != null) {
					val pathReader = table.e()
					val groups = try {
						gf.r_2.e(pathReader, found.a, found.b)
					} finally {
						pathReader.c()
					}
					dy.p_2.X(groups, composer.G())
				} else {
					emptyList<Any?>()
				}
				g3.a_2(path)
			}

			23 -> {
				val service = first as gl.f_2
				val request = second as QueryChannelsRequest
				xs.g_2.e(service.i.queryChannels(service.V(), request), g1.j3_2(6, service))
			}

			24 -> {
				(first as h10.i_2).a(second as CharSequence)
			}

			25 -> {
				val state = second as hp.l_2
				val onEvent = first as Function1<Any?, Any?>
				val flow = state.c
				val update = hp.m_2(state.b)
				// The updated state is emitted before onEvent runs, so the handler sees the new
				// value.
				flow.k(null, update)
				onEvent.invoke(fp.b_2.a)
				Unit
			}

			26 -> {
				val action = first as Function0<*>
				(second as t2.w0_2<Boolean>).value = false
				action.invoke()
				Unit
			}

			27 -> {
				val saver = first as ik.d0_2
				val bundle = second as Bundle?
				val url = saver.d.value as String?
				val stateKey = saver.a()
				val webView = saver.d()
				val scroll = if (webView != null) {
					val view = webView.a
					Pair(view.scrollX, view.scrollY)
				} else {
					// Without a web view, scroll stays null and is appended as the text "null".
					null
				}
				t.u_2.i("WebViewStateSaver Save: ", url, ", ", stateKey, ", ").append(scroll).append(", ")
					.append(bundle).toString()
			}

			28 -> {
				val engine = first as io.ktor.client.engine.cio.d_2
				val key = second as String
				engine.u0.remove(key)
				Unit
			}

			else -> {
				// Names the new conversation after today's day and month and creates it.
				val viewModel = first as ix.j
				val context = second as Context
				val formatArgs = arrayOfNulls<Any>(1)
				val now = i10.f_2.a.e()
				val zone = a20.z_2.b(ZoneId.systemDefault())
				// A DateTimeException from the epoch conversion is rethrown wrapped in a20.a_2.
				val dateTime = try {
					val instant = Instant.ofEpochSecond(now.X, now.Y.toLong())
					a20.v_2(LocalDateTime.ofInstant(instant, zone.a))
				} catch (e: DateTimeException) {
					throw a20.a_2(e)
				}
				val time = dateTime.X
				val day = h10.k.N(2, time.dayOfMonth.toString())
				val month = a20.y_2.Y.get(time.month.value - 1) as a20.y_2
				formatArgs[0] = gz.c_2.j(day, "/", h10.k.N(2, (month.ordinal + 1).toString()))
				val name = context.getString(R.string.FacqPRO_NEW_MESSAGING_NEW_CONVERSATION_NAME, *formatArgs)
				// The creation work is launched on the view model's scope with viewModel.g, so
				// invoke returns before it finishes.
				o10.e0_2.B(androidx.lifecycle.w0_2.h(viewModel), viewModel.g, null, ix.i_2(viewModel, name, null, 1), 2)
				Unit
			}
		}
	}
}
