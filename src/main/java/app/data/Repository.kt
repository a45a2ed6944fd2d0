package app.data

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.uad.template.data.model.strings.StringsVersionModel
import net.valsarex.ConnectionHolder

/**
 * The backend call behind AppSettings2.loadSettings, made on the "extranet" client that Koin gives
 * the ConnectionHolder: the current translations version ("gettranslationlastversionid").
 */
suspend fun ConnectionHolder.getRawSettings(): StringsVersionModel =
    connection.get("gettranslationlastversionid").body()
