/*
 * Shows a set of users as one horizontal lazy row, centered across the full width. It has 24dp
 * vertical padding and 16dp content inset at each end. The row content is built from the member
 * list and the current user and is remembered per pair, so it is rebuilt only when either changes.
 */
package app.chat4

import io.getstream.chat.android.models.User
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A top-level mutable slot shared by the whole process, null until something assigns it.
 */
var cachedInstance: ImageVector? = null

@Composable
fun MemberList(
        members: List<User>,
        modifier: Modifier = Modifier,
        currentUser: User?,
) {
        // Arrangement.Center only takes effect when the items are narrower than the row. Otherwise
        // the row scrolls from the start inset.
        LazyRow(
                modifier = modifier.fillMaxWidth().padding(vertical = 24.dp),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Center,
                content = remember(members, currentUser) { g1.d3_2(27, members, currentUser) },
        )
}
