@file:JvmName("ReactionComponents")

package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row of reactions; each one shows its itemContent and a tap hands it to onReaction (like app/chat4's MembersSheet). */
@Composable
fun reactionList(
    modifier: Modifier,
    reactions: List<Any?>,
    onReaction: (Any?) -> Unit,
    itemContent: @Composable (Any?) -> Unit,
) {
    LazyRow(modifier) {
        items(reactions) { reaction ->
            Box(Modifier.clickable { onReaction(reaction) }) { itemContent(reaction) }
        }
    }
}
