package theme

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.User
import state.MessageState
import java.text.DateFormat

/** Draws the slots of a user's message item: the author's name, the text and the time sent. */
open class ComponentFactory {
    @Composable
    open fun ItemHeaderContent(scope: ColumnScope, state: MessageState, user: User) {
        with(scope) { Text(user.name, Modifier.align(Alignment.Start), style = MaterialTheme.typography.labelMedium) }
    }

    @Composable
    open fun ItemCenterContent(scope: ColumnScope, state: MessageState, user: User) {
        with(scope) { Text(state.message.text, Modifier.align(Alignment.Start)) }
    }

    @Composable
    open fun ItemFooterContent(scope: ColumnScope, state: MessageState, user: User) {
        val sent = state.message.createdAt ?: return
        with(scope) { Text(DateFormat.getTimeInstance(DateFormat.SHORT).format(sent), Modifier.align(Alignment.End), style = MaterialTheme.typography.labelSmall) }
    }
}
