@file:JvmName("MessageRows")

package chatui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import destinations.NavDestination
import graphics.GraphicSource
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * A label tapped for onClick. Nothing in the tree reads a GraphicSource or a NavDestination, so the
 * icon and the destination are taken but not shown: a plain form, as the names tell no more.
 */
@Composable
@JvmName("iconLabel")
fun IconLabel(icon: GraphicSource, modifier: Modifier, destination: NavDestination, label: String, onClick: () -> Unit) {
    Column(modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label)
    }
}

/** A message's text in a row, at the end side when the current user wrote it; tapped or long-pressed. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("messageRow")
fun MessageRow(
    message: Message,
    currentUser: User,
    onClick: (Message) -> Unit,
    modifier: Modifier,
    onLongClick: (Message) -> Unit,
) {
    Row(
        modifier.fillMaxWidth().combinedClickable(onLongClick = { onLongClick(message) }) { onClick(message) },
        horizontalArrangement = if (message.user.id == currentUser.id) Arrangement.End else Arrangement.Start,
    ) {
        Text(message.text)
    }
}
