/*
 * Holds one language option: its locale plus every screen string resolved in that locale.
 */
package app.lambda

import java.util.Locale

data class ChooseLocaleScreenTrad(
    val currentLocale: Locale,
    val currentLanguageName: String,
    val title: String,
    val chooseSubtitle: String,
    val french: String,
    val nederlands: String,
    val launchApp: String,
)
