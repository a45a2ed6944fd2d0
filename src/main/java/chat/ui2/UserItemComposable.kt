/*
 * Renders one slot of a user list item through the theme's component factory, picking the header,
 * center or footer content by position.
 */
package chat.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import io.getstream.chat.android.models.User

import theme.ThemeLocals

import state.MessageState

private class UserItemComposable(
    val position: Int,
    val items: MessageState,
    val item: User,
) : @Composable (ColumnScope, MessageState) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, state: MessageState) {
        // Position 0 gives the header and 1 gives the center. Every other value, including
        // negatives, falls to the footer.
        when (position) {
            0 -> {
                // The factory is read from the composition local on each recomposition, so a theme
                // change swaps the rendered component.
                ThemeLocals.LocalComponentFactory.current.ItemHeaderContent(
                    scope,
                    items,
                    item,
                )
            }

            1 -> {
                ThemeLocals.LocalComponentFactory.current.ItemCenterContent(
                    scope,
                    items,
                    item,
                )
            }

            else -> {
                ThemeLocals.LocalComponentFactory.current.ItemFooterContent(
                    scope,
                    items,
                    item,
                )
            }
        }
    }
}
