package app.chat4

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The raised sheet a suggestion list (the members to mention) shows in, above the composer. */
@Composable
fun SheetContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shadowElevation = 4.dp) { content() }
}
