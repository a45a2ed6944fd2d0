/*
 * Two Compose helpers: a centered spinner-and-text row shown while waiting for the network, and a
 * wrapper that scopes view models created in its content to a private ViewModelStore.
 */
package app.chat.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.components2.ThemeLocals
import be.facq.pro.R

/**
 * The color and style parameters apply to the text only; the spinner always takes the theme
 * accent.
 */
@Composable
fun WaitingForNetwork(
    modifier: Modifier = Modifier,
    iconSize: Dp = 18.dp,
    style: TextStyle = ThemeLocals.typography.current.body,
    color: Color = ThemeLocals.colors.current.textPrimary,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // There is 8.dp of padding on each side, so the default 18.dp icon takes 34.dp of width.
        CircularProgressIndicator(
            modifier = Modifier.padding(horizontal = 8.dp).size(iconSize),
            color = ThemeLocals.colors.current.accent,
            strokeWidth = 2.dp,
        )
        Text(
            text = stringResource(R.string.stream_compose_waiting_for_network),
            color = color,
            style = style,
        )
    }
}

@Composable
fun RememberViewModelStore(
    vararg keys: Any?,
    content: @Composable () -> Unit
) {
    // Remembered without keys, so a key change empties this same store rather than replacing it.
    val store = remember { ViewModelStore() }
    // Keyed on the store, which never changes, so the owner stays the same object across
    // recompositions.
    val owner = remember(store) {
        object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore = store
        }
    }
    // The store is cleared whenever the keys change or the content leaves the composition
    DisposableEffect(*keys) {
        onDispose { store.clear() }
    }
    // Calls inside content that look up LocalViewModelStoreOwner get this owner, so their view
    // models are kept in this store.
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
        content()
    }
}
