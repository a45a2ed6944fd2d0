/*
 * Suspend helpers for server calls and flows. checkUnauthorized turns a 401 response into a normal
 * return or an exception, based on the ErrorResponseModel status. The loaders each send one GET
 * through the given HttpClient and decode the body. The rest wait on frames or emit fixed values.
 */
package app.sync

import android.webkit.CookieManager
import androidx.compose.runtime.withFrameNanos
import app.auth.RemoteException
import app.auth.UnauthorizedException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.uad.template.data.model.ErrorResponseModel
import io.uad.template.data.model.strings.StringsModel
import io.uad.template.data.model.strings.StringsVersionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

internal suspend fun checkUnauthorized(httpResponse: HttpResponse) {
    // Any status other than 401 returns at once without reading the body.
    if (httpResponse.status.value != HttpStatusCode.Unauthorized.value) {
        return
    }
    val response = httpResponse.body<ErrorResponseModel>()
    // Ordinal 2 carries a remote error message, ordinal 3 ends the session
    when (response.status.ordinal) {
        // Ordinals 0 and 1 do nothing, so the function returns normally even on a 401.
        0, 1 -> {

        }

        2 -> {
            throw RemoteException(response.message, null)
        }

        3 -> {
            val disconnectException =
                Exception("Disconnect : Not authorized from ${httpResponse.call.request.url}")
            // The failure is logged with the request URL, and all WebView cookies are cleared
            // before throwing.
            FirebaseCrashlytics.getInstance().recordException(disconnectException)
            CookieManager.getInstance().removeAllCookies(null)
            throw UnauthorizedException("Disconnected", null)
        }

        else -> {
            // Any other ordinal throws, so an unknown status never passes silently.
            throw NoWhenBranchMatchedException()
        }
    }
}

// Waits for one frame after another as long as the scope is active
private suspend fun drainLoop(scope: CoroutineScope) {
    while (scope.coroutineContext.isActive) {
        // Suspends until the next frame, so the loop runs once per frame until the scope is
        // cancelled.
        withFrameNanos { }
    }
}

internal suspend fun loadStrings(client: HttpClient): StringsModel {
    val response = client.request {
        // The path is relative, so the base URL comes from how the client is set up.
        url("gettranslationlastresources")
        method = HttpMethod.Get
    }
    return response.body()
}

private suspend fun loadStringsVersion(client: HttpClient): StringsVersionModel {
    val response = client.request {
        url("gettranslationlastversionid")
        method = HttpMethod.Get
    }
    return response.body()
}

private suspend fun emitTrue(collector: FlowCollector<Boolean>) {
    collector.emit(true)
}

private suspend fun emitUnit(collector: FlowCollector<Unit>) {
    collector.emit(Unit)
}
