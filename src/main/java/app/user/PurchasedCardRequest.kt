package app.user

import android.content.Context
import api.Status
import app.auth.NoDataException
import app.auth.RemoteException
import app.auth.UnauthorizedException
import app.coroutines.BackendRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.uad.template.data.model.user.GetPurchasedCardBodyModel
import io.uad.template.data.model.user.GetPurchasedCardResponseModel
import org.koin.core.context.GlobalContext

/**
 * The purchased-card call: posts the signed-in uid, the culture and the app version to
 * "getpurchasecard" and gives back the card. A NO_DATA answer (the user has no card) throws
 * NoDataException, an UNAUTHORIZED one (or HTTP 401) UnauthorizedException, an ERROR one a
 * RemoteException with the backend's message.
 */
class PurchasedCardRequest(
    private val uid: String,
    private val cultureId: String,
) : BackendRequest {

    override suspend fun send(client: HttpClient): GetPurchasedCardResponseModel {
        val response: HttpResponse = client.post("getpurchasecard") {
            contentType(ContentType.Application.Json)
            setBody(GetPurchasedCardBodyModel(uid, cultureId, installedVersionName()))
        }
        if (response.status == HttpStatusCode.Unauthorized) throw UnauthorizedException("unauthorized", null)
        val card = response.body<GetPurchasedCardResponseModel>()
        return when (card.status) {
            Status.OK -> card
            Status.NO_DATA -> throw NoDataException(null)
            Status.UNAUTHORIZED -> throw UnauthorizedException(card.message, null)
            Status.ERROR -> throw RemoteException(card.message, null)
        }
    }

    /** The versionName of the installed app, read from the Context the app registers in Koin. */
    private fun installedVersionName(): String {
        val context = GlobalContext.get().get<Context>()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}
