/*
 * Gathers many orderings behind one Comparator, with kind choosing the branch. Each branch casts
 * both arguments to its own type and compares one or more fields; some branches swap the operands
 * to get a descending order. Kind 4 reuses kinds 7 and 8 through Collections.max and a chained
 * comparison started by t_2.f.
 */
package app.sort

import android.util.Size
import h4.h0_2
import app.ui2.k1_2
import app.ui2.m0
import o7.q_2
import rh.f0_2
import t2.n0_2
import t9.c0_2
import wg.r0_2
import wg.t_2
import wg.v_2
import java.io.File
import java.util.Collections

class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(
        lhs: Any?,
        rhs: Any?,
    ): Int {
        when (kind) {
            0 -> {
                // Shorter arrays first, then byte by byte
                val left = lhs as ByteArray
                val right = rhs as ByteArray
                // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01. For example,
                // [1,2] against [1,5] returns -3, and a 2-byte array against a 3-byte one returns
                // -1.
                if (left.size == right.size) {
                    for (i in left.indices) {
                        val a = left[i]
                        val b = right[i]
                        if (a != b) {
                            return a - b
                        }
                    }
                    return 0
                }
                return left.size - right.size
            }
            1 -> {
                val left = lhs as q_2
                // The operands are swapped, so a larger j sorts first.
                return (rhs as q_2).j - left.j
            }
            2 -> {
                // -1 sorts before every other value
                val left = lhs as Int
                val right = rhs as Int
                var i = -1
                // Two -1 values compare as equal. Otherwise the result is a plain difference, for
                // example 3 against 5 gives -2.
                if (left == -1) {
                    if (right == -1) {
                        i = 0
                    }
                } else {
                    i = if (right == -1) 1 else left - right
                }
                return i
            }
            3 -> {
                // Only the first element of each list is compared, by its t0.
                val left = (lhs as List<*>)[0] as e8.g_2
                val right = (rhs as List<*>)[0] as e8.g_2
                return left.t0.compareTo(right.t0)
            }
            4 -> {
                val list = lhs as List<Any?>
                val list1 = rhs as List<Any?>
                // The maxima of the two lists under kind 7 are compared first. Ties then fall to
                // the list sizes, and then to the maxima under kind 8, compared with kind 8
                // itself.
                return t_2.f(
                    e8.p_2.c(
                        Collections.max(list, SortComparator(7)) as e8.p_2,
                        Collections.max(list1, SortComparator(7)) as e8.p_2,
                    ),
                ).a(list.size, list1.size)
                    .b(
                        Collections.max(list, SortComparator(8)) as e8.p_2,
                        Collections.max(list1, SortComparator(8)) as e8.p_2,
                        SortComparator(8),
                    ).e()
            }
            5 -> {
                val list = lhs as List<e8.f_2>
                val list1 = rhs as List<e8.f_2>
                // Each list's maximum is found by the natural ordering of e8.f_2, and the two
                // maxima are compared with c.
                return Collections.max(list).c(Collections.max(list1))
            }
            6 -> {
                val list = lhs as List<*>
                val list1 = rhs as List<*>
                return (list[0] as e8.m_2).c(list1[0] as e8.m_2)
            }
            7 -> return e8.p_2.c(lhs as e8.p_2, rhs as e8.p_2)
            8 -> {
                val left = lhs as e8.p_2
                val right = rhs as e8.p_2
                val s0 = left.s0
                val x0 = left.x0
                // The direction used for both y0 and x0 comes from the left operand only:
                // e8.q_2.j_2 when s0 and v0 are both true, otherwise its a() form.
                val ordering: r0_2 = if (s0 && left.v0) {
                    e8.q_2.j_2
                } else {
                    e8.q_2.j_2.a()
                }
                val a = left.y0
                val b = right.y0
                return v_2.a.b(a, b, ordering).b(x0, right.x0, ordering).e()
            }
            9 -> {
                val left = lhs as f8.n_2
                val right = rhs as f8.n_2
                return left.a - right.a
            }
            10 -> {
                val left = lhs as f8.n_2
                val right = rhs as f8.n_2
                return left.c.compareTo(right.c)
            }
            11 -> {
                val left = lhs as g0.g_2
                val right = rhs as g0.g_2
                return left.a.compareTo(right.a)
            }
            12 -> {
                val left = lhs as h0_2
                val right = rhs as h0_2
                val f = left.W0.p.T0
                val f1 = right.W0.p.T0
                // Elements with equal W0.p.T0 fall back to comparing w().
                return if (f == f1) left.w().compareTo(right.w()) else f.compareTo(f1)
            }
            13 -> {
                val left = lhs as h9.d_2
                // The operands are swapped, giving descending order by b.
                return (rhs as h9.d_2).b.compareTo(left.b)
            }
            14 -> {
                val left = lhs as k1_2
                // The operands are swapped, giving descending order by a.
                return (rhs as k1_2).a.compareTo(left.a)
            }
            15 -> {
                val left = lhs as m0
                val right = rhs as m0
                return left.index.compareTo(right.index)
            }
            16 -> {
                val left = lhs as File
                // Newer files sort first by lastModified.
                return (rhs as File).lastModified().compareTo(left.lastModified())
            }
            17 -> return (lhs as f0_2).a.compareTo((rhs as f0_2).a)
            18 -> {
                val left = lhs as p9.d_2
                val right = rhs as p9.d_2
                return left.a.b.compareTo(right.a.b)
            }
            19 -> {
                val left = lhs as p9.c_2
                val right = rhs as p9.c_2
                return left.b.compareTo(right.b)
            }
            20 -> {
                // Orders sizes by area
                val left = lhs as Size
                val right = rhs as Size
                // The areas are multiplied as Long, so 65536 times 65536 does not wrap, and signum
                // keeps the result within -1..1.
                return java.lang.Long.signum(
                    left.width.toLong() * left.height - right.width.toLong() * right.height,
                )
            }
            21 -> {
                val left = lhs as n0_2
                val right = rhs as n0_2
                return left.b.compareTo(right.b)
            }
            22 -> {
                // Orders ranges by their length
                val left = lhs as Pair<*, *>
                val right = rhs as Pair<*, *>
                // Each length is second minus first. For example, (2,7) against (0,3) gives 5 - 3
                // = 2.
                return (left.second as Number).toInt() - (left.first as Number).toInt() -
                    ((right.second as Number).toInt() - (right.first as Number).toInt())
            }
            23 -> {
                val left = lhs as c0_2
                val right = rhs as c0_2
                // Descending by b, then ascending by c, then ascending by d.
                var i = right.b.compareTo(left.b)
                if (i == 0) {
                    i = left.c.compareTo(right.c)
                    if (i == 0) i = left.d.compareTo(right.d)
                }
                return i
            }
            24 -> {
                val left = lhs as c0_2
                val right = rhs as c0_2
                // Descending by a, then by c, then by d.
                var i = right.a.compareTo(left.a)
                if (i == 0) {
                    i = right.c.compareTo(left.c)
                    if (i == 0) i = right.d.compareTo(left.d)
                }
                return i
            }
            25 -> {
                val left = lhs as File
                // Reverse alphabetical order by file name.
                return (rhs as File).name.compareTo(left.name)
            }
            else -> {
                // Compares the fixed-length name prefixes
                val left = lhs as File
                val right = rhs as File
                val name = left.name
                val f = uh.a_2.f
                // Each name must have at least uh.a_2.f characters for substring to succeed.
                return name.substring(0, f).compareTo(right.name.substring(0, f))
            }
        }
    }
}
