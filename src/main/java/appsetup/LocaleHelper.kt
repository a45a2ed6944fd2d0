/*
 * Keeps the app locale in LocaleState and hands out contexts backed by the string repository once
 * one is set. getLocale falls back to the system default until setLocale turns that fall-back off.
 */
package appsetup

import android.content.Context
import java.util.Locale
import localization.ContextState
import localization.LocaleState
import localization.LocalizedContext
import localization.LocalizedResources
import strings.StringRepository

/**
 * Holds the app locale and wraps contexts so that their resources come from the string repository.
 */
object LocaleHelper {
    var stringRepository: StringRepository? = null
    private val localeCache = mutableMapOf<Any?, Any?>()

    fun setLocale(locale: Locale) {
        localeState.locale = locale
        localeState.useDefault = false
    }

    fun getLocale(): Locale {
        return if (localeState.useDefault) Locale.getDefault() else localeState.locale
    }

    /**
     * Returns the context unchanged when no repository is set or its resources are already
     * LocalizedResources, so wrapping twice does not nest.
     */
    fun wrapContext(context: Context): Context = stringRepository
        ?.takeIf { context.resources !is LocalizedResources }
        ?.let { repository -> LocalizedContext(context, repository) } ?: context

    private val localeState = LocaleState
    private val contextState = ContextState
}
