/*
 * Defines the app's Compose buttons: an action button, a secondary outlined button, a primary
 * button, and an icon-only close button. actionButton turns its Boolean into a lambda and
 * delegates to enabledButton. The action and secondary buttons share the same uppercase,
 * cross-fading label and optional trailing icon.
 */
package app.ui.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.theme.buttonIconTint

import be.facq.pro.R

import k1.i1_2
import k1.y1_2

import app.coroutines2.w5

/** Full-width filled button with an animated label and an optional trailing icon. */
@Composable
fun actionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconRes: Int? = R.drawable.ic_button_go_to,
) = enabledButton(text, onClick, { enabled }, modifier, iconRes)

/**
 * Takes enablement as a lambda that is read once each time this composable runs, then passed to
 * Button as a plain value.
 */
@Composable
fun enabledButton(
    text: String,
    onClick: () -> Unit,
    isEnabled: () -> Boolean,
    modifier: Modifier = Modifier,
    iconRes: Int? = R.drawable.ic_button_go_to,
) {
    val canClick = isEnabled()
    // Only the top-start and bottom-end corners are rounded (24.dp); the other two stay square.
    Button(
        onClick = onClick,
        modifier = y1_2.a(y1_2.c(modifier, 1f), Dp.Unspecified, 64.dp).padding(horizontal = 24.dp),
        enabled = canClick,
        shape = RoundedCornerShape(topStart = 24.dp, bottomEnd = 24.dp)
    ) {
        // The label is uppercased before it becomes the target state, so going from "Hello" to
        // "HELLO" is no change and plays no fade, while a new word cross-fades in.
        AnimatedContent(
            targetState = text.uppercase(),
            modifier = y1_2.q(Modifier),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "count change",
        ) { targetText ->
            Text(text = targetText)
        }
        // A null iconRes drops the icon; the default shows the go-to drawable, 8.dp after the
        // label and tinted with buttonIconTint.
        iconRes?.let {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
                tint = buttonIconTint
            )
        }
    }
}

@Composable
fun primaryButton(modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean = true) {
    // The label here is plain Text, neither uppercased nor animated, and the shape uses
    // zero-percent corners.
    w5.o(
        onClick,
        y1_2.a(y1_2.q(modifier), Dp.Unspecified, 40.dp),
        enabled,
        RoundedCornerShape(0),
        null,
        i1_2.b,
    ) {
        Text(text = text)
    }
}

/** Outlined counterpart of [actionButton]. */
@Composable
fun secondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconRes: Int? = R.drawable.ic_button_go_to,
) {
    // Outlined twin of enabledButton with square corners, 40.dp in place of 64.dp, and a plain
    // Boolean for enabled.
    OutlinedButton(
        onClick = onClick,
        modifier = y1_2.a(y1_2.c(modifier, 1f), Dp.Unspecified, 40.dp).padding(horizontal = 24.dp),
        enabled = enabled,
        shape = RoundedCornerShape(0)
    ) {
        AnimatedContent(
            targetState = text.uppercase(),
            modifier = y1_2.q(Modifier),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "count change",
        ) { targetText ->
            Text(text = targetText)
        }
        // The tint is read from MaterialTheme.colorScheme rather than buttonIconTint.
        iconRes?.let {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
                tint = MaterialTheme.colorScheme.d
            )
        }
    }
}

@Composable
fun closeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconRes: Int = R.drawable.close,
) {
    // Icon-only, with 12.dp padding and 10.dp corners at top-start and bottom-end; iconRes is
    // non-null, so an icon is always drawn.
    Button(
        onClick = onClick,
        modifier = y1_2.d(y1_2.n(modifier, 40.dp), 40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(topStart = 10.dp, bottomEnd = 10.dp),
        contentPadding = PaddingValues(12.dp),
        content = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
            )
        }
    )
}
