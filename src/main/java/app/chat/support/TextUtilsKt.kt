/*
 * Small UI and text helpers. ShapedSurface draws content inside a Surface with a shape and colour,
 * with padding applied inside. checkRadix rejects radixes outside 2..36. The Char extensions
 * convert a decimal digit to its value, compare two characters with optional case folding, and
 * test for any kind of space.
 */
package app.chat.support

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
public fun ShapedSurface(
    color: Color,
    shape: Shape,
    modifier: Modifier,
    border: BorderStroke?,
    padding: PaddingValues,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, shape = shape, color = color, border = border) {
        Box(modifier = Modifier.padding(padding), content = { content() })
    }
}

public fun checkRadix(radix: Int) {
    // For example, checkRadix(37) or checkRadix(1) throws, and the message shows the range as
    // 2..36.
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    }
}

public fun Char.digitToIntOrNull(): Int? {
    // Character.digit returns -1 for a character that is not a base-10 digit. So '7' gives 7 and
    // 'a' gives null.
    val result = Character.digit(code, 10)
    return if (result >= 0) result else null
}

public fun Char.equals(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false

    val uppercaseChar: Char = this.uppercaseChar()
    val otherUppercaseChar: Char = other.uppercaseChar()
    // The code also compares the lowercase forms of the uppercased characters, which catches
    // characters whose uppercase forms differ but fold to the same lowercase.
    return uppercaseChar == otherUppercaseChar || uppercaseChar.lowercaseChar() == otherUppercaseChar.lowercaseChar()
}

public fun Char.isSpaceOrSpaceChar(): Boolean {
    // isWhitespace is false for non-breaking spaces and isSpaceChar is true for them, so together
    // they accept both kinds.
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}
