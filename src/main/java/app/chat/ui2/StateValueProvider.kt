/*
 * Maps one state to a typed value chosen by kind, such as a cast, a size, a wrapper, a clamp or a
 * filter. Each call reads state.value anew.
 */
package app.chat.ui2

import t2.r2_2

/**
 * Reads the wrapped state and returns its value in the form selected by [kind].
 */
class StateValueProvider(
    val state: r2_2,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds not listed, such as 28 or -1, fall to the last branch, where toInt truncates, so 3.9
     * gives 3.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> (state.value as List<*>).size

            1 -> n3.c_2((state.value as n3.c_2).a)

            2 -> {
                e2.k0_2.a
                n3.c_2((state.value as n3.c_2).a)
            }

            3, 4 -> state.value as Boolean

            5, 6 -> (state.value as Number).toFloat()

            // Negative values clamp to 0f: -2.5 gives 0f, and 1.5 stays 1.5f.
            7, 8, 9 -> (state.value as Number).toFloat().let { if (it < 0f) 0f else it }

            10, 11 -> (state.value as Number).toFloat()

            12, 13 -> state.value as Boolean

            14 -> state.value as bx.o_2

            15 -> state.value as Boolean

            16 -> (state.value !is bx.i_2).let { it }

            17 -> (state.value as u9.j?)?.Y

            // Strictly positive only: 0f gives false and 0.1f gives true.
            18, 19 -> ((state.value as Number).toFloat() > 0f)

            20 -> state.value as bx.o_2

            21 -> (state.value as Number).toFloat()

            // Keeps only entries whose Y.X equals "composable"; an empty list yields an empty
            // list.
            22 -> (state.value as List<*>)
                      .filter { (it as u9.j).Y.X == "composable" }

            23, 24, 25, 26, 27 -> state.value as Boolean

            else -> (state.value as Number).toInt()
        }
}
