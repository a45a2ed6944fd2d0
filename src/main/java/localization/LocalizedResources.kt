package localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale
import appsetup.LocaleHelper
import strings.StringRepository

/**
 * Resources whose strings come from the downloaded translations of the app language when the
 * repository holds one for the resource's entry name, and from the packaged resources of the app
 * language otherwise (which may differ from the device's).
 */
@Suppress("DEPRECATION")
class LocalizedResources(
    val context: Context,
    resources: Resources,
    private val repository: StringRepository,
) : Resources(resources.assets, resources.displayMetrics, resources.configuration) {

    private val byLocale = mutableMapOf<Locale, Resources>()

    override fun getText(id: Int): CharSequence = remoteString(id) ?: appLocale()?.getText(id) ?: super.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? =
        remoteString(id) ?: appLocale()?.getText(id, def) ?: super.getText(id, def)

    override fun getString(id: Int): String = remoteString(id) ?: appLocale()?.getString(id) ?: super.getString(id)

    /** The packaged resources in the app language, null while it is the configuration's own. */
    private fun appLocale(): Resources? {
        val locale = LocaleHelper.getLocale()
        if (configuration.locales[0] == locale) return null
        return synchronized(byLocale) {
            byLocale.getOrPut(locale) {
                context.createConfigurationContext(Configuration(configuration).apply { setLocale(locale) }).resources
            }
        }
    }

    private fun remoteString(id: Int): String? {
        val name = runCatching { getResourceEntryName(id) }.getOrNull() ?: return null
        return repository.getString(name, LocaleHelper.getLocale().language)
    }
}
