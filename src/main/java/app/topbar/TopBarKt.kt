/*
 * Renders the top-bar title and maps errors and UiText values to displayable results. renderTitle
 * takes the title from getTitle and hands it, with a cached TransitionLambda(12) and
 * topBarContent, which wraps ComposeLambda body 0, to b1.n_2.b. It then stores on the scope a
 * TitleBlock(0) that calls renderTitle again with the same getTitle.
 */
package app.topbar

import android.content.Context
import android.content.res.Configuration
import app.animation.TransitionLambda
import app.errors.AppError
import app.errors.NoDataError
import app.errors.RemoteError
import app.errors.UnAuthorizedError
import java.util.Locale
import t2.q_2

val topBarContent: b3.f_2 = b3.f_2(ComposeLambda(0), false, 1012447866)

fun renderContent(
    titleSource: TitleSource,
    playerBar: b3.f_2,
    composer: q_2,
) {
    // A title source that is not a ValueTitle, or that holds null, draws nothing besides the b0
    // and q(false) pair.
    val value = (titleSource as? ValueTitle)?.value
    if (value == null) {
        composer.b0(-953433715)
    } else {
        composer.b0(-953433714)
        playerBar.invoke(value, composer, 48)
    }
    composer.q(false)
}

fun renderTitle(getTitle: (Any?, Any?) -> Any?, composer: q_2, changed: Int) {
    composer.d0(2060351204)
    // Whether 4 or 2 is used depends on h(getTitle); with changed = 0, dirty is 4 or 2, and only 2
    // makes the check below false.
    val dirty = (if (composer.h(getTitle)) 4 else 2) or changed
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        val title = getTitle(composer, dirty and 0xe)
        // The transition spec is created once and kept in the composition
        var transition = composer.N()
        if (transition === t2.m_2.a) {
            transition = TransitionLambda(12)
            composer.m0(transition)
        }
        @Suppress("UNCHECKED_CAST")
        b1.n_2.b(title, null, transition as (Any?) -> Any?, null, null, null, topBarContent, composer, 1573248, 58)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TitleBlock(0, getTitle)
    }
}

fun getLocalizedString(
    context: Context,
    resId: Int,
    locale: Locale,
): String {
    // The configuration is copied, so setting the locale leaves the context's own resources
    // untouched.
    val config =
        Configuration(context.resources.configuration).apply {
            setLocale(locale)
        }
    val localized = context.createConfigurationContext(config)
    return localized.resources.getString(resId)
}

fun toBackAction(error: AppError): ErrorBase =
    when (error) {
        is NoDataError -> EmptyBackAction
        is UnAuthorizedError -> DefaultBackAction
        is RemoteError -> OtherError(StringText(error.message))
    }

fun resolveText(
    text: UiText,
    context: Context,
): String =
    when (text) {
        is StringText -> text.text
        is StringRes ->
            text.resId.let { resId ->
                context.getString(resId)
            }
    }
