package locale

import android.content.Context
import be.facq.pro.R

/**
 * The text the language switch shows for a language option ("FR" or "NL"): the language's own
 * name, "Français" or "Nederlands". Any other code is shown as given.
 */
fun Context.applyLanguage(language: String): String = when (language.uppercase()) {
    "FR" -> getString(R.string.FacqPRO_NEW_SETTINGS_FRENCH)
    "NL" -> getString(R.string.FacqPRO_NEW_SETTINGS_DUTCH)
    else -> language
}
