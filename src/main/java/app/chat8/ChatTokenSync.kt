package app.chat8

import app.signin2.ClientHolder as ApiClient
import app.results.ResultMapper as FixedSize
import app.chat6.ChatTokenEntity
import app.coroutines.CoroutineRunner
import app.errors.PurchasedCardResult
import app.errors.SyncResult
import app.chattoken.ChatAnswers as ConverterFunction
import app.chattoken.CreateChatToken as PreviewAndRequestAction
import app.session.SessionCookieCleaner
import app.chattoken.CreateChatChannel as ChatTokenRequest
import app.storage.CacheStores
import app.storage.PersistedValue as PersistedState
import app.coroutines.runSuspending
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class ChatTokenSync(private val client: ApiClient) {
    private val chatTokenPref = PersistedState(CacheStores.getSecondary(), "chatToken", null, String.serializer().nullable)

    /**
     * On a PurchasedCardResult the returned token is saved, and sendMessage later reads that saved
     * token. Every other result leaves the stored token unchanged.
     */
    suspend fun syncChat() = FixedSize.map(
        CoroutineRunner.runSuspending(
            mail = client,
            reportingCeremony = client,
            item = PreviewAndRequestAction(
                clientId = getCacheKey(),
                login = "${SessionCookieCleaner.clientIdKey.state.value}, ${SessionCookieCleaner.loginKey.state.value}"
            )
        ),
        ConverterFunction::token
    ).also {
        (it as? PurchasedCardResult)?.value?.let { token ->
            chatTokenPref.setValue((token as ChatTokenEntity).token)
        }
    }

    /**
     * Throws IllegalStateException before any request if no token has been saved yet or the
     * contact identifier is null.
     */
    suspend fun sendMessage(message: String): SyncResult {
        val token = chatTokenPref.state.value
        val cacheKey = getCacheKey()
        val ccid = SessionCookieCleaner.ccidKey.state.value

        checkNotNull(token) { "Chat token is null" }
        checkNotNull(ccid) { "Contact identifier is null" }

        val response = CoroutineRunner.runSuspending(
            mail = client,
            reportingCeremony = client,
            item = ChatTokenRequest(
                chatName = message,
                clientId = cacheKey,
                contactId = ccid,
                text = message
            )
        )

        return FixedSize.map(response, ConverterFunction::convert)
    }

    companion object {
        /**
         * Joins client id and login with an underscore, e.g. "a" and "b" give "a_b". A null value
         * appears as the text "null".
         */
        fun getCacheKey() = "${SessionCookieCleaner.clientIdKey.state.value}_" +
                SessionCookieCleaner.loginKey.state.value
    }
}
