/*
 * Holds six two-argument bodies chosen by selector, each using the wrapped block. Every body
 * except 4 dereferences block with !!, so only body 4 tolerates a null block. Bodies 0 and 3 run
 * renderTitle, bodies 1 and 2 turn the block's result into a list, and the last body forwards
 * header values to block.
 */
package app.topbar

import java.util.ArrayList

/** Two-argument lambda bodies, picked by [selector]. */
class TitleBlock(private val selector: Int, private val block: ((Any?, Any?) -> Any?)?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                renderTitle(block!!, p1 as t2.q_2, t2.h_2.L(1))
                return Unit
            }

            1 -> {
                val scope = p1 as e3.c_2
                // Non-null items are checked with scope.Y.b only when Y is set, and a failing item
                // throws with its index, such as "item at index 2 can't be saved". An empty list
                // returns null, any other a copy.
                val list = block!!(scope, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.Y
                        if (registry != null && !registry.b(item)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }
                return if (list.isNotEmpty()) ArrayList(list) else null
            }

            2 -> {
                val scope = p1 as e3.c_2
                // Map entries are flattened into alternating keys and values
                val list = ArrayList<Any?>()
                // Unlike body 1, an empty map still yields an empty list rather than null; {a=1,
                // b=2} becomes [a, 1, b, 2].
                for (entry in (block!!(scope, p2) as Map<*, *>).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                return list
            }

            3 -> {
                val composer = p1 as t2.q_2
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed equal 2, as
                // for changed = 2 or 6; changed = 0 or 3 makes it true.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    renderTitle(block!!, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }

            4 -> {
                val composer = p1 as t2.q_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    if (block == null) {
                        composer.b0(-1424389006)
                    } else {
                        composer.b0(-600137361)
                        block.invoke(composer, 0)
                    }
                    composer.q(false)
                } else {
                    composer.V()
                }
                return Unit
            }

            else -> {
                val key = p1 as String
                val values = p2 as List<*>
                wt.q_2.a
                // Both length and type headers are dropped; for the rest, Cookie values are joined
                // as "a=1; b=2" and other lists as "x,y".
                if ("Content-Length" != key && "Content-Type" != key) {
                    // Some headers are sent once per value, the rest joined into one line
                    if (ht.n_2.a.contains(key)) {
                        for (value in values) {
                            block!!(key, value as String)
                        }
                    } else {
                        block!!(key, values.joinToString(if ("Cookie" == key) "; " else ","))
                    }
                }
                return Unit
            }
        }
    }
}
