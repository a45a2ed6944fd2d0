package app.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** [text] in [style], or the current text style when it is null. */
@Composable
fun ButtonLabel(text: String, modifier: Modifier, style: TextStyle?) {
    Text(text, modifier, style = style ?: LocalTextStyle.current)
}

/** A spinning progress indicator. */
@Composable
fun LoadingSpinner() {
    CircularProgressIndicator()
}

/** Runs [effect] when it enters the composition or [key] changes, and its dispose when it leaves. */
@Composable
fun PlaybackEffects(key: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    DisposableEffect(key, effect)
}

object ParsableSupportAndroid {
    /** [modifier] made clickable, handing clicks to [onClick]. */
    fun withClickAction(modifier: Modifier, onClick: () -> Unit, flags: Int): Modifier =
        modifier.clickable(onClick = onClick)
}
