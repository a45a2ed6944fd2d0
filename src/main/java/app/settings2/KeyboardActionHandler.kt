/*
 * Keyboard action callback that moves focus to the next focusable element, so pressing the
 * keyboard's action key advances through the form. Every kind branch makes the same move.
 */
package app.settings2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardActionHandler(private val focusManager: FocusManager, private val kind: Int) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(p1: KeyboardActionScope) {
        when (kind) {
            0 -> focusManager.moveFocus(FocusDirection.Next)
            1 -> focusManager.moveFocus(FocusDirection.Next)
            else -> focusManager.moveFocus(FocusDirection.Next)
        }
    }
}
