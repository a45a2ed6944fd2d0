/*
 * Performs one of three suspending calls with the captured userId and username, and the variant
 * decides what the receiver must be. Variant 0 passes both values to a plugin's y method. Variant
 * 1 posts a GraphQL mutation and decodes the chat token response. Every other variant posts a
 * purchased-card body and decodes its response.
 */
package app.chat

import app.network.interceptor.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.uad.template.data.model.chat.CreateChatTokenResponse
import io.uad.template.data.model.chat.GraphQLRequest
import io.uad.template.data.model.user.GetPurchasedCardBodyModel
import io.uad.template.data.model.user.GetPurchasedCardResponseModel

class GraphQlCallLambda(
    val userId: String,
    val username: String,
    val variant: Int,
) : suspend (Any) -> Any? {

    /**
     * The receiver is cast according to the variant, so passing an HttpClient with variant 0
     * throws ClassCastException.
     */
    override suspend fun invoke(receiver: Any): Any? {
        return when (variant) {
            0 -> {
                val plugin = receiver as rm.f_2
                plugin.y(userId, username)
            }

            1 -> {
                val client = receiver as HttpClient
                client.post {
                    method = HttpMethod.Post
                    url("/api/graphql/public/")
                    contentType(ContentType.Application.Json)

                    // Both values go through escapeGraphQl before interpolation, so a username a"b
                    // is embedded as a\"b and cannot end the quoted literal early.
                    @Suppress("GraphQLUnresolvedReference")
                    val query = """
                        mutation CreateChatToken {
                            CreateChatToken(input: { userId: "${escapeGraphQl(userId)}", username: "${escapeGraphQl(username)}" }) {
                                success
                                token
                            }
                        }
                    """.trimIndent()

                    // The query text is wrapped in a GraphQLRequest and sent as the JSON body.
                    setBody(GraphQLRequest(query))
                }.body<CreateChatTokenResponse>()
            }

            else -> {
                val client = receiver as HttpClient
                client.post {
                    method = HttpMethod.Post
                    url("getpurchasecard")
                    contentType(ContentType.Application.Json)
                    // The third field comes from d6.d_2.t().X, and the cast throws if that value
                    // is not a String.
                    setBody(
                        GetPurchasedCardBodyModel(
                            userId,
                            username,
                            d6.d_2.t().X as String
                        )
                    )
                }.body<GetPurchasedCardResponseModel>()
            }

        }
    }

    /** Escapes a value for use inside a quoted GraphQL string literal. */
    private fun escapeGraphQl(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
}
