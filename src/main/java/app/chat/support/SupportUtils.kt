package app.chat.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.palette.ListColors

/** A list of the given items as clickable rows, on a surface of the list's colours raised by elevation (dp). */
@Composable
fun messageList(modifier: Modifier, items: List<Any?>, onItemClick: (Any?) -> Unit, elevation: Float, colors: ListColors) {
    Surface(modifier, color = colors.container, contentColor = colors.content, shadowElevation = elevation.dp) {
        LazyColumn {
            items(items) { item ->
                Text(item.toString(), Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp))
            }
        }
    }
}
