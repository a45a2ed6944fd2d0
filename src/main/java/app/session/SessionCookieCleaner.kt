/*
 * Holds the session values kept in the secondary cache store and ends a session: clearCookies
 * removes all WebView cookies, then sets the connected uid, client id and login to null.
 */
package app.session

import android.webkit.CookieManager
import app.storage.CacheStores
import app.storage.PersistedValue
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object SessionCookieCleaner {

    /**
     * These key objects are shared: SignedRequestSigner reads and writes these same instances.
     */
    val connectedUidKey: PersistedValue<String?> = PersistedValue(CacheStores.getSecondary(), "connectedUID", null, String.serializer().nullable)
    val clientIdKey: PersistedValue<String?> = PersistedValue(CacheStores.getSecondary(), "clientId", null, String.serializer().nullable)
    /**
     * Unlike the other keys, CCID has a non-null default value.
     */
    val ccidKey: PersistedValue<String?> = PersistedValue(CacheStores.getSecondary(), "CCID", "zav", String.serializer().nullable)
    val loginKey: PersistedValue<String?> = PersistedValue(CacheStores.getSecondary(), "login", null, String.serializer().nullable)

    suspend fun clearCookies() {
        with(CookieManager.getInstance()) {
            // A null callback means nothing is notified when the asynchronous removal completes.
            removeAllCookies(null)
        }
        // cleaning stored values
        connectedUidKey.setValue(null)
        clientIdKey.setValue(null)
        loginKey.setValue(null)
    }
}
