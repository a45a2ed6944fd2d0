package app.chat.support

import java.util.Locale

/** Reads a locale back from its name as Locale.toString() writes it (language_COUNTRY_variant). */
object LocaleParser {
    fun parse(name: String): Locale {
        val parts = name.split('_')
        return Locale(parts[0], parts.getOrElse(1) { "" }, parts.getOrElse(2) { "" })
    }
}
