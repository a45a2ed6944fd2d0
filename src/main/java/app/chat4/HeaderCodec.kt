/*
 * Writes a CacheResponse as newline-separated text and reads it back. The order is status code,
 * request time, response time, the number of header lines, then one "name:value" line for each
 * header value. write counts every value first, so read knows how many header lines to consume.
 * read trims and lowercases each name and groups repeated names into one list. The object also
 * holds an integer progression helper and two builders that wrap a pair of Url values in tree
 * nodes.
 */
package app.chat4

import app.body.CacheResponse
import app.body.HeadersMap
import app.tree.IntersectionNode
import app.tree.UnionNode
import app.tree.Url
import okio.BufferedSink
import okio.BufferedSource

object HeaderCodec {

    // Last element reached when stepping from a towards b by c.
    fun progressionLast(a: Int, b: Int, c: Int): Int = when {
        // The last element is b minus the distance by which b overshoots the step grid that starts
        // at a. For a=0, b=10, c=3: modulo(10,3)=1 and modulo(0,3)=0, so the result is 10-1=9,
        // giving the steps 0,3,6,9.
        c > 0 -> if (a >= b) b else b - modulo(modulo(b, c) - modulo(a, c), c)
        // This mirrors the positive case for a falling progression. For a=10, b=0, c=-3:
        // modulo(10,3)=1 and modulo(0,3)=0, so the result is 0+1=1, giving the steps 10,7,4,1.
        c < 0 -> if (a <= b) b else b + modulo(modulo(a, -c) - modulo(b, -c), -c)
        else  -> throw IllegalArgumentException("Step is zero.")
    }

    /**
     * The result always falls in [0, m) for a positive m, even when x is negative. For example, -1
     * % 3 is -1, which becomes 2.
     */
    private fun modulo(x: Int, m: Int): Int {
        val r = x % m
        return if (r < 0) r + m else r
    }

    fun write(
        c: CacheResponse,
        w: BufferedSink,
    ) {
        w.writeDecimalLong(c.code.toLong())
        w.writeByte(10)
        w.writeDecimalLong(c.requestTime)
        w.writeByte(10)
        w.writeDecimalLong(c.responseTime)
        w.writeByte(10)
        // The count sums the values rather than the keys, so a name that has two values writes two
        // lines and adds 2 to the count.
        val entries = c.headers.data.entries
        var sum = 0
        for (e in entries) {
            sum += e.value.size
        }
        w.writeDecimalLong(sum.toLong())
        w.writeByte(10)
        for (e in entries) {
            for (s in e.value) {
                w.writeUtf8(e.key)
                w.writeUtf8(":")
                w.writeUtf8(s)
                w.writeByte(10)
            }
        }
    }
    fun toJvmType(possiblyPrimitiveType: Any, wrapInstance: Boolean): Any =
        if (wrapInstance) {
            when (possiblyPrimitiveType) {
                is yz.j -> {
                    val e = possiblyPrimitiveType.i
                    if (e != null) {
                        yz.f_2.d(n00.b_2.b(e.r0).d())
                    } else {
                        possiblyPrimitiveType
                    }
                }
                else -> possiblyPrimitiveType
            }
        } else {
            possiblyPrimitiveType
        }

    fun read(
        r: BufferedSource,
    ): CacheResponse {
        // readUtf8LineStrict throws EOFException if the source ends before a newline. A line that
        // is not a number fails with NumberFormatException.
        val a = Integer.parseInt(r.readUtf8LineStrict(Long.MAX_VALUE))
        val b = java.lang.Long.parseLong(r.readUtf8LineStrict(Long.MAX_VALUE))
        val c = java.lang.Long.parseLong(r.readUtf8LineStrict(Long.MAX_VALUE))
        val map = mutableMapOf<String, MutableList<String>>()
        val count = Integer.parseInt(r.readUtf8LineStrict(Long.MAX_VALUE))
        for (i in 0 until count) {
            val line = r.readUtf8LineStrict(Long.MAX_VALUE)
            val colon = line.indexOf(':')
            // Any header line without a colon aborts the whole read with IllegalArgumentException.
            require(colon != -1) { "Unexpected header: $line" }
            val name = line.substring(0, colon).trim().lowercase()
            // The value is kept exactly as written, without trimming. write puts no space after
            // the colon, so values survive a round trip unchanged.
            val value = line.substring(colon + 1)
            map.getOrPut(name) { mutableListOf() }.add(value)
        }
        return CacheResponse(
            a,
            b,
            c,
            HeadersMap(map.toMap()),
            null,
            null,
        )
    }
    /**
     * listOf builds an IntersectionNode and pairOf builds a UnionNode, each over the two given Url
     * values in order. The call must be qualified as kotlin.collections.listOf, because inside
     * this object a plain listOf would resolve to this member.
     */
    fun listOf(eq1: Url, eq2: Url): IntersectionNode =
        IntersectionNode(kotlin.collections.listOf(eq1, eq2))
    fun pairOf(first: Url, second: Url): UnionNode =
        UnionNode(kotlin.collections.listOf(first, second))

}
