package strings

import android.content.SharedPreferences

/**
 * The translations downloaded from the backend, kept per language in private shared preferences
 * and keyed by the string resource's entry name. openPreferences opens the preferences file of a
 * given name (UApplication passes StartKoinInitializer's switch 0).
 */
class StringRepository(private val openPreferences: (Any?) -> Any?) {
    private fun preferences(language: String) = openPreferences("strings_$language") as SharedPreferences

    fun getString(key: String, language: String): String? = preferences(language).getString(key, null)

    /** Replaces the stored translations of the language with the given ones. */
    fun putStrings(language: String, strings: Map<String, String>) {
        val editor = preferences(language).edit().clear()
        strings.forEach { (key, value) -> editor.putString(key, value) }
        editor.apply()
    }
}
