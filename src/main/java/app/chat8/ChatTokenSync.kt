/*
 * Fetches a chat token from the client and persists it, then uses the session's contact identifier
 * to open a chat channel that carries a message. sendMessage needs a stored token, so syncChat (or
 * an earlier persisted value) must come first. Without one, sendMessage throws. Both calls build
 * the same client key from the session's client id and login.
 */
package app.chat8

import app.signin2.ClientHolder
import app.results.ResultMapper
import app.chat6.ChatTokenEntity
import app.coroutines.CoroutineRunner
import app.errors.PurchasedCardResult
import app.errors.SyncResult
import app.chattoken.ChatAnswers
import app.chattoken.CreateChatToken
import app.session.SessionCookieCleaner
import app.chattoken.CreateChatChannel
import app.storage.CacheStores
import app.storage.PersistedValue
import app.coroutines.runSuspending
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class ChatTokenSync(private val client: ClientHolder) {
    private val chatTokenPref = PersistedValue(CacheStores.getSecondary(), "chatToken", null, String.serializer().nullable)

    /**
     * The mapped result is returned unchanged. Only a PurchasedCardResult with a non-null value
     * stores a token, and that value is cast to ChatTokenEntity. A null login is interpolated as
     * the text "null".
     */
    suspend fun syncChat() = ResultMapper.map(
        CoroutineRunner.runSuspending(
            mail = client,
            reportingCeremony = client,
            item = CreateChatToken(
                clientId = getCacheKey(),
                login = "${SessionCookieCleaner.loginKey.state.value}"
            )
        ),
        ChatAnswers::token
    ).also {
        (it as? PurchasedCardResult)?.value?.let { token ->
            chatTokenPref.setValue((token as ChatTokenEntity).token)
        }
    }

    suspend fun sendMessage(message: String): SyncResult {
        val token = chatTokenPref.state.value
        val cacheKey = getCacheKey()
        val ccid = SessionCookieCleaner.ccidKey.state.value

        // Both checks throw IllegalStateException before any request is made.
        checkNotNull(token) { "Chat token is null" }
        checkNotNull(ccid) { "Contact identifier is null" }

        val response = CoroutineRunner.runSuspending(
            mail = client,
            reportingCeremony = client,
            item = CreateChatChannel(
                chatName = message,
                clientId = cacheKey,
                contactId = ccid,
                text = message
            )
        )

        // The raw response is mapped through ChatAnswers::convert. The caller gets a SyncResult
        // instead of an exception from the request.
        return ResultMapper.map(response, ChatAnswers::convert)
    }

    companion object {
        /**
         * For example, client id "abc" and login "u1" give "abc_u1". A null part appears as
         * "null".
         */
        fun getCacheKey() = "${SessionCookieCleaner.clientIdKey.state.value}_" +
                SessionCookieCleaner.loginKey.state.value
    }
}
