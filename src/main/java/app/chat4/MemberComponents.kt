/*
 * Builds a member list sheet. MembersSheet fills the width, caps the height, and hands the users
 * to MembersContent, which draws each one in a lazy column. By default each user is a username
 * item that calls onAction with that user. The file also holds a base class that hashes and prints
 * by class name, and a helper that drains a body source into an okio Buffer.
 */
@file:JvmName("MembersComponents")

package app.chat4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.User
import network.BodySource
import okio.Buffer
import theme.LocalChatDimens

public abstract class MemberComponents {

    // Instances describe themselves by their class name.
    override fun hashCode(): Int = toString().hashCode()

    /**
     * Subclasses need a named class or object, since an anonymous one has no simple name and the
     * !! throws.
     */
    override fun toString(): String = this::class.simpleName!!
}

@Composable
public fun MembersContent(
    members: List<User>,
    onAction: (User) -> Unit,
    component: @Composable (User) -> Unit,
) {
    LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
        // Items are keyed by position only, so reordering the list recomposes rows by index.
        items(members) { member -> component(member) }
    }
}

@Composable
public fun MembersSheet(
    users: List<User>,
    modifier: Modifier = Modifier,
    onAction: (User) -> Unit,
    itemContent: @Composable (User) -> Unit = { user ->
        UsernameAction(username = user.name, onClick = { onAction(user) })
    },
) {
    // The height cap from LocalChatDimens keeps a long member list scrolling inside the sheet
    // rather than growing it.
    SheetContainer(modifier.fillMaxWidth().heightIn(max = LocalChatDimens.current.listMaxHeight)) {
        MembersContent(users, onAction, itemContent)
    }
}

/**
 * use closes the source after writeTo, even when writing throws. The returned buffer holds
 * everything the source produced.
 */
public suspend fun readIntoBuffer(body: BodySource): Buffer = body.use { source ->
    val buffer = Buffer()
    source.writeTo(buffer)
    buffer
}
