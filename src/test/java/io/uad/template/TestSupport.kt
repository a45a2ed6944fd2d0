package io.uad.template

import appsetup.LocaleHelper
import localization.LocaleState
import org.koin.core.context.stopKoin

/**
 * Robolectric makes a new Application per test in one JVM, while Koin and the locale holders are
 * process-wide: each test ends by clearing what UApplication.onCreate set up.
 */
fun resetAppState() {
    stopKoin()
    LocaleHelper.stringRepository = null
    LocaleState.useDefault = true
}
