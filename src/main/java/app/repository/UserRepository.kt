package app.repository

import app.errors.SyncResult

/** The signed-in user's data kept by the app: here, the purchased card. */
interface UserRepository {
    /** Fetches the user's purchased card and stores it with the user; the result carries the stored user. */
    suspend fun syncPurchasedCard(mobile: String): SyncResult
}
