/*
 * Syncs the user's purchased card by reading the connected uid, sending a PurchasedCardRequest
 * through the client, and mapping the reply to a SyncResult. Only a PurchasedCardResult writes to
 * the persisted "User" entry.
 */
package app.user

import app.storage.PersistedValue
import app.storage.CacheStores

import app.errors.NoDataError
import app.errors.RemoteError
import app.errors.UnAuthorizedError
import app.errors.EmptyResult
import app.errors.PurchasedCardResult
import app.errors.SyncResult

import app.coroutines.CoroutineRunner


import app.session.SessionCookieCleaner

import app.signin2.ClientHolder
import app.coroutines.runSuspending
import io.uad.template.data.model.user.GetPurchasedCardResponseModel
import app.repository.UserRepository

import io.uad.template.domain.entity.user.UserEntity

/**
 * Fetches the user's purchased card from the network and stores it in the persisted user.
 */
class UserCardSyncer(
    private val client: ClientHolder
) : UserRepository {
    /**
     * Until something is saved, reads return a user with empty name and card number and
     * isPurchaseCard true.
     */
    private val userStore = CacheStores.getSecondary().let {
        PersistedValue(
            persistor = it,
            key = "User",
            serializer = UserEntity.serializer(),
            defaultValue = UserEntity(
                fullName = "",
                cardNumber = "",
                isPurchaseCard = true
            )
        )
    }

    override suspend fun syncPurchasedCard(mobile: String): SyncResult {
        // With no connected uid this returns UnAuthorizedError before any request is made.
        val uid = SessionCookieCleaner.connectedUidKey.value?: return UnAuthorizedError("not connected")

        val command = PurchasedCardRequest(uid, mobile)
        val result = client.runSuspending(client, command)
        // Error results are rebuilt carrying the same message, and EmptyResult passes through
        // unchanged.
        return when (result) {
            is NoDataError -> NoDataError(result.message)
            is RemoteError -> RemoteError(result.message)
            is UnAuthorizedError -> UnAuthorizedError(result.message)
            EmptyResult -> EmptyResult
            is PurchasedCardResult -> {
                // Null fields become "" and a null isPurchaseCard becomes true; for example,
                // cardId null with cardName "A" stores cardNumber "" and fullName "A".
                val card = result.data as GetPurchasedCardResponseModel
                userStore.setValue(
                    userStore.value.copy(
                        cardNumber = card.cardId ?: "",
                        fullName = card.cardName ?: "",
                        isPurchaseCard = card.isPurchaseCard ?: true,
                    )
                )
                // Returns the user read back from the store after the write.
                PurchasedCardResult(userStore.value)
            }
        }
    }
}
