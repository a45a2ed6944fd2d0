/*
 * Groups several unrelated single-method behaviours in one class, and the integer kind set at
 * construction picks the branch that the flag reader takes. The other overrides ignore kind. Each
 * flag branch first evaluates a holder object, then reads a typed value through b() and casts it
 * to Boolean, String or Long, and some branches narrow the Long to Int. Codec queries pass
 * straight to the platform codec list. The companion turns protocol names into a length-prefixed
 * byte array.
 */
package app.media.codec

import app.settings.z_2
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.n8
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.q8
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.s7_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.w8_2
import f5.k
import f5.m_2
import i10.e_2
import i10.g_2
import j5.f0_2
import j7.b_2
import j8.d0_2
import j8.j0_2
import j8.o_2
import j8.r_2
import java.io.EOFException
import ne.h_2
import app.dispatch4.t_2
import app.dispatch4.y_2
import s20.w_2
import app.ui.components2.a0_2

/**
 * kind is the only state. Every companion instance passes a different value, and any value outside
 * 15 to 28 takes the else branch of a().
 */
class CodecFeatureSource(@JvmField val kind: Int) :
    z_2, b_2, h_2, fa.b_2, fi.a_2, f0_2, r_2, i10.a_2, t_2 {

    /**
     * Reads the measurement flag selected by [kind].
     */
    override fun a(): Any {
        // As a worked case, kind 18 returns a Long flag narrowed to Int, while kinds 19 and 20
        // return the Long unchanged.
        when (kind) {
            15 -> {
                // The cast result is discarded, so the statement only evaluates the X chain. It
                // throws ClassCastException if that object is not an r7_2.
                q7_2.Y.X.X as r7_2
                val booleanValue = s7_2.a.b() as Boolean
                return booleanValue
            }
            16 -> {
                // reading y_2.a makes sure the flag definitions are loaded
                y_2.a
                // The get() result is dropped, and only its evaluation before the flag read
                // matters here.
                e7_2.Y.get()
                return g7_2.l.b() as String
            }
            17 -> {
                y_2.a
                e7_2.Y.get()
                return g7_2.n.b() as String
            }
            18 -> {
                y_2.a
                e7_2.Y.get()
                // toInt keeps only the low 32 bits, so a stored 4294967297 would come back as 1.
                return (g7_2.K.b() as Long).toInt()
            }
            19 -> {
                y_2.a
                e7_2.Y.get()
                return g7_2.f0.b() as Long
            }
            20 -> {
                y_2.a
                e7_2.Y.get()
                return g7_2.F.b() as Long
            }
            21 -> {
                y_2.a
                e7_2.Y.get()
                return (g7_2.t.b() as Long).toInt()
            }
            22 -> {
                y_2.a
                // This branch uses the o8_2 and q8 pair instead of the e7_2 and g7_2 pair that its
                // neighbours use.
                o8_2.Y.get()
                return (q8.d.b() as Long).toInt()
            }
            23 -> {
                y_2.a
                e7_2.Y.get()
                return (g7_2.j0.b() as Long).toInt()
            }
            24 -> {
                y_2.a
                e7_2.Y.get()
                return g7_2.w0.b() as String
            }
            25 -> {
                y_2.a
                e7_2.Y.get()
                return (g7_2.v.b() as Long).toInt()
            }
            26 -> {
                y_2.a
                l8_2.Y.X.X as m8_2
                return n8.a.b() as Boolean
            }
            27 -> {
                y_2.a
                r8_2.Y.get()
                return t8_2.f.b() as Boolean
            }
            28 -> {
                y_2.a
                n7_2.Y.X.X as o7_2
                return p7_2.a.b() as Boolean
            }
            else -> {
                // Every kind not matched above lands here, including TAG's 8 and 29.
                u8_2.Y.X.X as v8_2
                val booleanValue = w8_2.a.b() as Boolean
                return booleanValue
            }
        }
    }

    /**
     * Packs an offset with x = 0 and y = the anchor's top edge minus the content height.
     */
    override fun b(anchorBounds: k, windowSize: Long, layoutDirection: m_2, contentSize: Long): Long {
        // With anchorBounds.b of 300 and a content height of 120, the low half holds 180 and the
        // high half stays zero. A negative difference such as -20 is stored as its 32-bit
        // two's-complement pattern.
        return ((anchorBounds.b - (contentSize and 0xffffffffL).toInt()).toLong() and 0xffffffffL) or (0L shl 32)
    }

    /**
     * Together with g(), this lets callers walk the codec list from index 0 to g() minus 1.
     */
    override fun c(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun d(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        // This is true only for the secure-playback feature on video/avc, and capabilities is not
        // consulted. A null feature or mime type compares false.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun e(): e_2 {
        // Builds the value from the current wall-clock time in milliseconds.
        return g_2.g(System.currentTimeMillis())
    }

    override fun f(name: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun g(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun h() {
    }

    override fun i(type: Int, payload: Any?) {
    }

    override fun j(): Boolean {
        return false
    }

    override fun l(value: Any?) {
        // The cast throws ClassCastException for a value that is not an a0_2, and it also throws
        // on null because the target type is non-nullable.
        value as a0_2
    }

    override fun m() {
    }

    override fun p(id: Int, type: Int): j0_2 {
        // Each call creates a fresh o_2.
        return o_2()
    }

    override fun r(value: d0_2) {
    }

    companion object {
        /**
         * These are shared instances, one for each kind value from 15 to 29, plus one for 8.
         */
        @JvmField
        val TAG = CodecFeatureSource(8)

        @JvmField
        val DARK = CodecFeatureSource(15)

        @JvmField
        val toHsLAB = CodecFeatureSource(16)

        @JvmField
        val toColor = CodecFeatureSource(17)

        @JvmField
        val getAlpha = CodecFeatureSource(18)

        @JvmField
        val rgb = CodecFeatureSource(19)

        @JvmField
        val LIGHT = CodecFeatureSource(20)

        @JvmField
        val getSize = CodecFeatureSource(21)

        @JvmField
        val DISABLED = CodecFeatureSource(22)

        @JvmField
        val SPINNER = CodecFeatureSource(23)

        @JvmField
        val ALPHA = CodecFeatureSource(24)

        @JvmField
        val COPY = CodecFeatureSource(25)

        @JvmField
        val MIME_TYPE_HEVC = CodecFeatureSource(26)

        @JvmField
        val MIME_TYPE_AV1 = CodecFeatureSource(27)

        @JvmField
        val FEATURE_ADAPTIVE_PLAYBACK = CodecFeatureSource(28)

        @JvmField
        val FEATURE_SECURE_PLAYBACK = CodecFeatureSource(29)

        /**
         * Returns the names of the given protocols, leaving out HTTP/1.0.
         */
        @JvmStatic
        fun toProtocolNames(protocols: List<w_2>): ArrayList<String> {
            // Filtering first lets the result list be sized to exactly the kept entries. For
            // example, three protocols with one HTTP_1_0 give two names, kept in input order.
            val filtered = protocols.filter { it != w_2.HTTP_1_0 }
            return filtered.mapTo(ArrayList(filtered.size)) { it.X }
        }

        /**
         * Encodes the protocol names, each preceded by a one-byte length.
         */
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<w_2>): ByteArray {
            val buffer = j30.h_2()
            for (name in toProtocolNames(protocols)) {
                // The prefix is the name's character count, so a five-character name is written as
                // 5 followed by its characters.
                buffer.r0(name.length)
                buffer.x0(name)
            }
            // The buffered bytes are read out with buffer.Y as the length, and EOFException is
            // declared for this read.
            return buffer.J(buffer.Y)
        }
    }
}
