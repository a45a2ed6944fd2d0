package app.topbar

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The string [resId] in [locale], whatever the app's language. The configuration is copied so
 * that only the new context uses the requested locale; the caller's resources are left untouched.
 * (The same function stands in the lowered app/topbar/TopBarKt.kt, which stays out of the build.)
 */
fun getLocalizedString(
    context: Context,
    resId: Int,
    locale: Locale,
): String {
    val config = Configuration(context.resources.configuration).apply { setLocale(locale) }
    return context.createConfigurationContext(config).resources.getString(resId)
}
