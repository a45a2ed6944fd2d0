/*
 * Declares an abstract codec type whose subclasses supply a payload and can be copied with an
 * optional title and action callback. Its companion adds static helpers: reading a color resource
 * against the current theme, building a "value:" description string, and zigzag-decoding 32 and 64
 * bit integers.
 */
package app.chat4

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat

abstract class ValueCodec {
        abstract fun withAction(title: String?, onAction: ((Any?) -> Unit)?): ValueCodec
        abstract fun getPayload(): Any

        companion object {
                @JvmStatic
                @Composable
                fun getThemeColor(@ColorRes colorRes: Int): Color {
                        // Passing context.theme lets colors that depend on theme attributes
                        // resolve to the active theme's values.
                        val context = LocalContext.current
                        val resources = context.resources
                        return Color(ResourcesCompat.getColor(resources, colorRes, context.theme))
                }

                /**
                 * Builds a description of the form "<desc> value: <value>".
                 *
                 * @param value the value to describe
                 * @param desc text placed before the value
                 */
                @JvmStatic
                fun formatValue(value: Any, desc: String?): String =
                        "$desc value: $value"

                /**
                 * Zigzag decoding maps 0,1,2,3,4 to 0,-1,1,-2,2. For 3: 3 ushr 1 is 1, the sign
                 * mask from the low bit is -1, and 1 xor -1 is -2.
                 */
                @JvmStatic
                fun decodeZigZag32(value: Int) = (value ushr 1) xor (value shl 31 shr 31)
                /**
                 * This is the same mapping over 64 bits. The low bit shifted to bit 63 and
                 * arithmetically back fills the mask with that bit.
                 */
                @JvmStatic
                fun decodeZigZag64(value: Long) = (value ushr 1) xor (value shl 63 shr 63)
        }
}
