@file:JvmName("ListRows")

package listviews

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import listdata.ListEntry

/**
 * An entry's title in a row, tapped or long-pressed. The key is untyped and read nowhere, so it is
 * taken but not used: a plain form, as the names tell no more.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("listRow")
fun ListRow(
    entry: ListEntry,
    onClick: (ListEntry) -> Unit,
    key: Any?,
    onLongClick: (ListEntry) -> Unit,
    modifier: Modifier,
) {
    Row(modifier.fillMaxWidth().combinedClickable(onLongClick = { onLongClick(entry) }) { onClick(entry) }) {
        Text(entry.title)
    }
}
