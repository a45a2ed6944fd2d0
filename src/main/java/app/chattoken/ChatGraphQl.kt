package app.chattoken

import app.chat6.ChatChannelEntity
import app.chat6.ChatTokenEntity
import app.coroutines.BackendRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.uad.template.data.model.chat.CreateChatChannelResponse
import io.uad.template.data.model.chat.CreateChatTokenResponse
import io.uad.template.data.model.chat.GraphQLRequest

/**
 * The CreateChatToken mutation of the "corpo" GraphQL API (the one app/chat/GraphQlCallLambda.kt
 * posts): the chat user id ("clientId_login") and a user name in, the chat token out.
 */
class CreateChatToken(private val clientId: String, private val login: String) : BackendRequest {
    override suspend fun send(client: HttpClient): CreateChatTokenResponse =
        mutation(client, "CreateChatToken", "success token", "userId" to clientId, "username" to login)
            .body<CreateChatTokenResponse>()
}

/**
 * The CreateChatChannel mutation: a support channel named chatName for the chat user clientId and
 * the contact contactId, with text as its first message; the new channel's id out.
 */
class CreateChatChannel(
    private val chatName: String,
    private val clientId: String,
    private val contactId: String,
    private val text: String,
) : BackendRequest {
    override suspend fun send(client: HttpClient): CreateChatChannelResponse =
        mutation(
            client, "CreateChatChannel", "success channelId",
            "chatName" to chatName, "clientId" to clientId, "contactId" to contactId, "text" to text,
        ).body<CreateChatChannelResponse>()
}

/** The two answers as the app keeps them (ConverterFunction's kinds 13 and 14). */
object ChatAnswers {
    fun token(response: CreateChatTokenResponse) =
        response.data.createChatToken.let { ChatTokenEntity(it.success, it.token) }

    fun convert(response: Any?) =
        (response as CreateChatChannelResponse).data.createChatChannel.let { ChatChannelEntity(it.success, it.channelId) }
}

/** Posts `mutation name { name(input: { key: "value", ... }) { fields } }`, values escaped as GraphQlCallLambda does. */
private suspend fun mutation(client: HttpClient, name: String, fields: String, vararg input: Pair<String, String>) =
    client.post("/api/graphql/public/") {
        contentType(ContentType.Application.Json)
        val args = input.joinToString(", ") { (k, v) -> "$k: \"${escapeGraphQl(v)}\"" }
        setBody(GraphQLRequest("mutation $name {\n    $name(input: { $args }) {\n        $fields\n    }\n}"))
    }

private fun escapeGraphQl(value: String): String =
    value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
