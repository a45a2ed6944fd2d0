@file:JvmName("SupportPanel")

package panels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A panel the width of the screen, tappable while [enabled]; a tap hands on to [onClick]. */
@Composable
fun supportPanel(enabled: Boolean, onClick: () -> Unit) {
    Surface(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {}
}
