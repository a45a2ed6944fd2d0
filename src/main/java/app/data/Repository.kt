package app.data

import io.uad.template.data.model.strings.StringsVersionModel

/**
 * The backend calls behind AppSettings2; the "extranet" client supplies them.
 */
interface Repository {
    /**
     * The settings as the backend publishes them: the current translations version
     * ("gettranslationlastversionid").
     */
    suspend fun getRawSettings(): StringsVersionModel
}
