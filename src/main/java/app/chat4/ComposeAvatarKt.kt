/*
 * Renders an avatar that shows initials over a two-stop linear gradient, plus a flat themed strip.
 * The gradient's base color is taken from a resource color array using the hash of the initials,
 * so the same initials always map to the same entry. The click handler, shape clip and gradient
 * background are chained onto the caller's modifier before the text is laid out inside. The strip
 * paints the theme's line color in the theme shape and has no content.
 */
package app.chat4

import app.compose.platform.LocalAppContext
import app.compose.platform.testTag
import app.compose.runtime.Composable
import app.compose.ui.Alignment
import app.compose.ui.Alignment2
import app.compose.ui.Modifier2
import app.draw.clipShape
import app.foundation.brushBackground
import app.graphics.AvatarStyle
import app.graphics.ColorValue
import app.graphics.LinearBrush
import app.graphics.colorFromArgb
import app.interaction.onClickable2
import app.layout.Box
import app.layout.ModifierFactory
import app.layout.shift
import app.layout.size
import app.material.Box4
import app.material.Surface
import app.text.TextAttributes
import app.theme.ThemeLocals
import be.facq.pro.R
import io.ktor.network.sockets.p_2
import kotlin.math.abs

@Composable
internal fun InitialsAvatar(
    initials: String,
    modifier: Modifier2,
    avatarStyle: AvatarStyle,
    textStyle: TextAttributes,
    size: Long,
    onClick: (() -> Unit)?,
) {
    // The click modifier is added only when a callback is given, so a null onClick leaves the
    // avatar non-interactive.
    val modifierWithClick = if (onClick != null) {
        modifier.onClickable2(callback = onClick)
    } else {
        modifier
    }
    val gradientColors = LocalAppContext.current.resources
        .getIntArray(R.array.stream_compose_avatar_gradient_colors)
    // The index is the absolute hash modulo the array length; for example, a hash of 7 with 5
    // colors picks entry 2.
    val baseColor = gradientColors[abs(initials.hashCode()) % gradientColors.size]
    // Gradient from a lighter to a darker shade of the color picked for these initials.
    val brush = LinearBrush(
        0L,
        9187343241974906880L,
        listOf(
            colorFromArgb(p_2.a(baseColor, 1.3f)),
            colorFromArgb(p_2.a(baseColor, 0.7f)),
        ),
    )
    // The clip is applied before the background, so the gradient is painted only inside the
    // avatar's shape.
    val modifierDerived = modifierWithClick.clipShape(avatarStyle).brushBackground(brush)
    Box(
        modifier = modifierDerived,
        contentAlignment = Alignment.Center,
    ) {
        // Here size is a packed Long: the high 32 bits and the low 32 bits are each the raw bits
        // of a Float, and they are passed to shift as its two offsets.
        Box4 (
            text = initials,
            modifier = Alignment2.Companion
                .testTag("Stream_InitialsAvatar")
                .align(Alignment.Middle)
                .shift(
                    Float.fromBits((size shr 32).toInt()),
                    Float.fromBits((size and 0xffffffffL).toInt()),
                ),
            color = ColorValue.White,
            style = textStyle,
        )
    }
}

@Composable
public fun ThemedBackground(modifier: Modifier2) {
    // The modifier gets a size of 2 and is then stretched to the full available width by the
    // fraction 1.0.
    val alpha = ModifierFactory.fillWidth(
        modifier.size(2),
        1.0f,
    )
    val chatTheme = ThemeLocals.colors.current
    val aliasTheme = ThemeLocals.shapes.current

    // Because content is empty, the Surface only paints its shape with the line color.
    Surface(
        modifier = alpha,
        shape = aliasTheme.shape,
        backgroundColor = chatTheme.lineColor,
        content = {},
    )
}
