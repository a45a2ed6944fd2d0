@file:JvmName("SpacerComposables")

package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A blank square of [size] dp (app/animation2/DispatchLambda replays it). */
@Composable
fun spacer(size: Int, modifier: Modifier) {
    Spacer(modifier.size(size.dp))
}
