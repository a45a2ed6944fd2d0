package localization

import java.util.Locale

/** The app locale that LocaleHelper sets; until one is set, the system default is used. */
object LocaleState {
    var locale: Locale = Locale.getDefault()
    var useDefault: Boolean = true
}
