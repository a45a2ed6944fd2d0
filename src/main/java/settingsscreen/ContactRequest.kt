package settingsscreen

import app.auth.RemoteException
import app.auth.UnauthorizedException
import app.coroutines.BackendRequest
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/** The signed-in user's contact data as the backend keeps it, with the message of its answer. */
data class ContactData(val email: String, val phone: String, val message: String)

/**
 * The contact data call: posts the session's uid and language to "getcontact", or with the new
 * email and phone to "savecontact", and gives back the stored data. An error answer throws its
 * message as a RemoteException, or an UnauthorizedException when the session is over.
 */
class ContactRequest(
    private val uid: String,
    private val locale: String,
    private val change: Pair<String, String>? = null,
) : BackendRequest {

    override suspend fun send(client: HttpClient): ContactData {
        val body = buildMap {
            put("uid", JsonPrimitive(uid))
            put("cultureid", JsonPrimitive(locale))
            change?.let { (email, phone) ->
                put("email", JsonPrimitive(email))
                put("tel", JsonPrimitive(phone))
            }
        }
        val response = client.post(if (change == null) "getcontact" else "savecontact") {
            contentType(ContentType.Application.Json)
            setBody(JsonObject(body).toString())
        }
        val answer = Json.parseToJsonElement(response.bodyAsText()).jsonObject
        val status = answer.text("Status")
        val message = answer.text("Message").orEmpty()
        if (status == "UNAUTHORIZED") throw UnauthorizedException(message, null)
        if (!response.status.isSuccess() || status == "ERROR") throw RemoteException(message, null)
        return ContactData(answer.text("Email").orEmpty(), answer.text("Tel").orEmpty(), message)
    }

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull
}
