@file:JvmName("UiComponentsKt")
@file:JvmMultifileClass

package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The content in a box, padded on every side by [padding] (the content may be a shared composable lambda, whose result is any). */
@Composable
@JvmName("showContentBox")
fun ContentBox(padding: Dp, modifier: Modifier, content: @Composable () -> Any?) {
    Box(modifier = modifier.padding(padding)) {
        content()
    }
}
