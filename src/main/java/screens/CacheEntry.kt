@file:JvmName("CacheEntry")

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A screen: a top row with a back button, a close button and the actions, then the content (a
 * shared composable lambda, whose result is any). A plain form: its names and parameters tell no
 * more.
 */
@Composable
@JvmName("entryScreen")
fun EntryScreen(
    modifier: Modifier,
    onBack: () -> Unit,
    onClose: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable () -> Any?,
) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            IconButton(onClick = onClose) { Icon(Icons.Default.Close, null) }
            actions()
        }
        content()
    }
}
