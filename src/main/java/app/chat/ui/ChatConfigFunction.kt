/*
 * A Function1 whose action is picked by kind and shaped by one string value. Kinds 0 to 2 pass a
 * c0_2 to y3_2.e with an fr or nl path. Kind 3 hashes an i_2 packet using the algorithm named by
 * value, and kind 14 builds a LinkPreview. Most other listed kinds apply value to a b0_2 through
 * y_2 helpers, and any unlisted kind creates a ViewModelProv.
 */
package app.chat.ui

import androidx.lifecycle.c1_2
import androidx.lifecycle.w0_2
import com.google.android.gms.internal.measurement.y3_2
import h20.i_2
import h20.j
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.LinkPreview
import java.nio.ByteBuffer
import java.security.MessageDigest
import p4.b0_2
import p4.w_2
import p4.y_2
import viewmodel.ViewModelProv
import wt.c0_2

class ChatConfigFunction(
    val value: String,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Any value other than exactly "fr" selects the nl path, and these three kinds return
            // Unit.
            y3_2.e(input as c0_2, if (value == "fr") "/fr/app/info/cookies" else "/nl/app/info/cookies")
            Unit
        }
        1 -> {
            y3_2.e(
                input as c0_2,
                if (value == "fr") "fr/app/info/politique-de-confidentialite" else "nl/app/info/privacy-voorwaarden"
            )
            Unit
        }
        2 -> {
            y3_2.e(input as c0_2, if (value == "fr") "fr/app/particuliers/magasins" else "nl/app/particulieren/winkels")
            Unit
        }
        3 -> {
            val packet = input as i_2
            // getInstance throws NoSuchAlgorithmException when value names no available algorithm.
            val digest = MessageDigest.getInstance(value)
            // Hashes the packet through a pooled buffer, chunk by chunk, until the input is exhausted
            val buffer = io.ktor.network.util.a_2.a.y() as ByteBuffer
            try {
                while (!packet.z()) {
                    val remaining = buffer.remaining()
                    j.e(packet, buffer)
                    if (remaining - buffer.remaining() == -1) {
                        break
                    }
                    // flip makes the bytes just copied readable for update, and clear then readies
                    // the buffer for the next chunk.
                    buffer.flip()
                    digest.update(buffer)
                    buffer.clear()
                }
                // The digest bytes are the result, and finally returns the buffer to the pool even
                // when reading throws.
                digest.digest()
            } finally {
                io.ktor.network.util.a_2.a.f0(buffer)
            }
        }
        4 -> (input as b0_2).run {
            y_2.c(this, value)
            y_2.f(this, 5)
        }
        5 -> y_2.c(input as b0_2, value)
        6 -> y_2.c(input as b0_2, value)
        7 -> y_2.e(input as b0_2, value)
        8 -> (input as b0_2).run {
            y_2.c(this, value)
            y_2.f(this, 5)
        }
        9 -> (input as b0_2).run {
            y_2.e(this, value)
            b(w_2.t, 0f)
        }
        10 -> y_2.e(input as b0_2, value)
        11 -> y_2.c(input as b0_2, value)
        12 -> y_2.c(input as b0_2, value)
        13 -> y_2.c(input as b0_2, value)
        14 -> LinkPreview(
            value,
            input as Attachment
        )
        15 -> (input as b0_2).run {
            y_2.d(this, 1)
            y_2.e(this, value)
        }
        16 -> (input as b0_2).run {
            // Sets the fixed "Stream_MessageReaction" string through y_2.h before applying value.
            y_2.h(this, "Stream_MessageReaction")
            y_2.c(this, value)
        }
        17 -> y_2.c(input as b0_2, value)
        18 -> y_2.c(input as b0_2, value)
        19 -> y_2.c(input as b0_2, value)
        20 -> y_2.c(input as b0_2, value)
        21 -> {
            val receiver = input as b0_2
            if (value != null) {
                y_2.c(receiver, value)
            }
            Unit
        }
        else -> ViewModelProv(
            value,
            w0_2.h(input as c1_2)
        )
    }
}
