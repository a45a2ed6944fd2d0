/*
 * Chooses what a pager page shows, passing the screen's interactions on to it.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.common.ErrorNotice
import app.ui.common.LoginForm
import app.ui.components2.TextFieldInteraction

// Page 0 shows the form, page 1 the error notice.
@Composable
fun PagerContent(
    page: Int,
    header: TextFieldInteraction,
    body: TextFieldInteraction,
    footer: TextFieldInteraction,
    button: ButtonInteraction,
    banner: ButtonInteraction,
    openPrivacyPolicy: () -> Unit,
    errorScreen: ButtonInteraction,
    loadData: () -> Unit,
    isLoading: Boolean,
    loadFailed: () -> Unit
) {
    // Pages other than 0 and 1 show nothing, because the when has no else branch.
    when (page) {
        0 -> LoginForm(
            header,
            body,
            footer,
            button,
            banner,
            openPrivacyPolicy,
            errorScreen,
            loadData,
            isLoading
        )

        // Of all the parameters, only loadFailed reaches the error notice, and its first argument
        // is always null.
        1 -> ErrorNotice(null, loadFailed)
    }
}
