package localization

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import strings.StringRepository

/** A context whose resources take their strings from the string repository first. */
class LocalizedContext(base: Context, repository: StringRepository) : ContextWrapper(base) {
    private val localizedResources = LocalizedResources(base, base.resources, repository)

    override fun getResources(): Resources = localizedResources
}
