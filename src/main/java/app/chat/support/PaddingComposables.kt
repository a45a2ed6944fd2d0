@file:JvmName("PaddingComposables")

package app.chat.support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Empty room of [padding] dp on each side (app/animation2/DispatchLambda replays it). */
@Composable
fun padded(padding: Int, modifier: Modifier) {
    Box(modifier.padding(padding.dp))
}
