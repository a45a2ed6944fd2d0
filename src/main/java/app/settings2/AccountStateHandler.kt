/*
 * Scrolls a field into view when it gains focus, by launching a coroutine into the given scope.
 * The handler is passed as a FocusState callback. Its kind decides which focus test applies and
 * which SettingsEffectCoroutine kind runs, and each of those coroutines asks the same
 * BringIntoViewRequester to bring its content into view.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.settings2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountStateHandler(
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val kind: Int
) : Function1<FocusState, Unit> {

    override fun invoke(p1: FocusState) {
        // Kinds 0 and 1 fire when this node or a child has focus, while kinds 2 and above need the
        // node itself focused. Kind 3 launches on the main dispatcher, and any kind above 3 maps
        // to coroutine kind 4.
        when (kind) {
            0 -> if (p1.hasFocus) scope.launch(block = SettingsEffectCoroutine(bringIntoViewRequester, 0))
            1 -> if (p1.hasFocus) scope.launch(block = SettingsEffectCoroutine(bringIntoViewRequester, 1))
            2 -> if (p1.isFocused) scope.launch(block = SettingsEffectCoroutine(bringIntoViewRequester, 2))
            3 -> if (p1.isFocused) scope.launch(Dispatchers.Main, block = SettingsEffectCoroutine(bringIntoViewRequester, 3))
            else -> if (p1.isFocused) scope.launch(block = SettingsEffectCoroutine(bringIntoViewRequester, 4))
        }
    }
}
