package localization

import android.content.Context
import android.content.res.Resources
import appsetup.LocaleHelper
import strings.StringRepository

/**
 * Resources whose strings come from the downloaded translations of the app language when the
 * repository holds one for the resource's entry name, and from the packaged resources otherwise.
 */
@Suppress("DEPRECATION")
class LocalizedResources(
    val context: Context,
    resources: Resources,
    private val repository: StringRepository,
) : Resources(resources.assets, resources.displayMetrics, resources.configuration) {

    override fun getText(id: Int): CharSequence = remoteString(id) ?: super.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? = remoteString(id) ?: super.getText(id, def)

    override fun getString(id: Int): String = remoteString(id) ?: super.getString(id)

    private fun remoteString(id: Int): String? {
        val name = runCatching { getResourceEntryName(id) }.getOrNull() ?: return null
        return repository.getString(name, LocaleHelper.getLocale().language)
    }
}
