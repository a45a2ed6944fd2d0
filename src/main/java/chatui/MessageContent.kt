@file:JvmName("MessageContent")

package chatui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.Message

/**
 * A message: its text and, when it has any, its count of replies, highlighted while selected; with
 * showActions, its click, long-click, reply and thread actions in a row after it.
 */
@Composable
@JvmName("show")
fun MessageContent(
    message: Message,
    showActions: Boolean,
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    count: Int,
    clickAction: @Composable () -> Unit,
    longClickAction: @Composable () -> Unit,
    replyAction: @Composable () -> Unit,
    threadAction: @Composable () -> Unit,
) {
    val background = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
    Column(modifier.fillMaxWidth().background(background).padding(8.dp)) {
        Text(message.text)
        if (count > 0) Text(count.toString(), style = MaterialTheme.typography.labelSmall)
        if (showActions) Row { clickAction(); longClickAction(); replyAction(); threadAction() }
    }
}
