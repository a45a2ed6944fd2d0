package app.settings3

import io.uad.template.data.model.strings.StringsVersionModel

/**
 * What AppSettings2 keeps of the backend's settings: the translations version, compared with the
 * stored "CurrentVersion".
 */
internal fun StringsVersionModel.toSettings(): Int = version
