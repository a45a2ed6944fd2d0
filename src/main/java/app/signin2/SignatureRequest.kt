package app.signin2

import android.content.Context
import app.auth.model.SigninCredentials
import app.coroutines.BackendRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.uad.template.data.model.authent.SignInBodyModel
import io.uad.template.data.model.authent.SigninResponseModel
import org.koin.core.context.GlobalContext

/**
 * The sign-in call: posts the client number, login and password with the app's locale and
 * version to "signin" and gives back the session's uid and ccid.
 */
class SignatureRequest(
    val clientId: String,
    private val password: String,
    val login: String,
    val locale: String,
) : BackendRequest {

    override suspend fun send(client: HttpClient): SigninCredentials {
        val response = client.post("signin") {
            contentType(ContentType.Application.Json)
            setBody(
                SignInBodyModel(
                    userid = clientId,
                    password = password,
                    login = login,
                    cultureid = locale,
                    appversion = installedVersionName(),
                )
            )
        }.body<SigninResponseModel>()
        return SigninCredentials(response.uid, response.ccid)
    }

    /** The versionName of the installed app, read from the Context the app registers in Koin. */
    private fun installedVersionName(): String {
        val context = GlobalContext.get().get<Context>()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}
