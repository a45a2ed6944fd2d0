/*
 * Clears the session cookies, then always reports success as a PurchasedCardResult wrapping Unit.
 */
package chat.loading

import app.errors.PurchasedCardResult
import app.session.SessionCookieCleaner

class UserFetcher {
  suspend fun fetchUser(): PurchasedCardResult {
    SessionCookieCleaner.clearCookies()
    return PurchasedCardResult(Unit)
  }
}
