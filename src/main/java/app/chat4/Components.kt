/*
 * Builds numbered, tappable rows for Compose lists. Every row goes through ClickableContainer,
 * which adds a click handler only when one is given, enforces the minimum touch size, and lays its
 * children out in a horizontal line with 16dp gaps. TextButton, OutlinedTextButton and
 * CheckboxWithLabel each put a NumberLabel badge before their text. The checkbox row changes its
 * value when tapped anywhere, because the Checkbox inside it has no handler of its own.
 */
@file:JvmMultifileClass
@file:JvmName("ComposerComponents")

package app.chat4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.support.clickableNoRipple
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun ClickableContainer(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    content: @Composable RowScope.() -> Unit,
) {
    // The click modifier is first in the chain, so the tappable area covers the minimum size and
    // the padding as well. When onClick is null, the modifier is used unchanged and the row does
    // not react to taps.
    Row(
        (onClick?.let { modifier.clickableNoRipple(onClick = it) } ?: modifier)
            .minimumInteractiveComponentSize()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
fun TextButton(
    number: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ClickableContainer(
        modifier = modifier,
        onClick = onClick,
        content = {
            NumberLabel(number, Modifier)
            Text(text)
        }
    )
}

@Composable
fun OutlinedTextButton(
    number: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ClickableContainer(
        modifier = modifier,
        onClick = onClick,
        content = {
            NumberLabel(number, Modifier)
            Text(text)
        }
    )
}

@Composable
fun CheckboxWithLabel(
    number: Int,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A tap on the row passes !checked, so the value flips. The Checkbox gets a null
    // onCheckedChange, so it only shows the state and never handles a tap itself.
    ClickableContainer(
        modifier = modifier,
        onClick = { onCheckedChange(!checked) },
        content = {
            NumberLabel(number, Modifier)
            Text(text)
            Checkbox(checked = checked, onCheckedChange = null)
        }
    )
}

@Composable
fun NumberLabel(count: Int, modifier: Modifier) {
    // A size of 48dp minus 12dp of padding on each side leaves a 24dp area for the background. A
    // corner radius of 24dp on that area is clamped to half its size, so the badge is drawn as a
    // full circle.
    Box(
        modifier
            .size(48.dp)
            .padding(12.dp)
            .background(LocalAppColors.current.accent, RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = count.toString(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.label,
        )
    }
}
