package app.interop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Hosts the view [factory] makes, calling [update] on it at each recomposition when given. */
@Composable
fun PlayerViewHost(factory: (Context) -> View, modifier: Modifier, update: ((View) -> Unit)?) {
    AndroidView(factory = factory, modifier = modifier, update = update ?: {})
}
