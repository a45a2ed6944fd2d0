package app.settings3

import app.coroutines.toAppError
import app.errors.DataResult
import app.errors.Success
import app.strings.StringsEntity
import app.sync.loadStrings
import io.uad.template.domain.entity.strings.StringsVersionEntity
import net.valsarex.ConnectionHolder

import io.uad.template.data.model.strings.StringsVersionModel

/**
 * What AppSettings2 keeps of the backend's settings: the translations version, compared with the
 * stored "CurrentVersion".
 */
internal fun StringsVersionModel.toSettings(): Int = version

/** The backend's translations version as StringsSync reads it: a Success of StringsVersionEntity or an AppError. */
suspend fun AppSettings2.fetchStringsVersion(): DataResult =
    loadSettings().fold(onSuccess = { Success(StringsVersionEntity(it)) }, onFailure = ::toAppError)

/** The backend's translations ("gettranslationlastresources") on the "extranet" client. */
suspend fun ConnectionHolder.loadStrings(): StringsEntity =
    loadStrings(connection).let { StringsEntity(fr = it.fr, nl = it.nl) }
