package app.session

import android.webkit.CookieManager
import app.storage.CacheStores
import app.storage.PersistedState

object SessionCookieCleaner {

    val connectedUidKey: PersistedState<String?> = PersistedState(CacheStores.secondary, "connectedUID", null)
    val clientIdKey: PersistedState<String?> = PersistedState(CacheStores.secondary, "clientId", null)
    val ccidKey: PersistedState<String?> = PersistedState(CacheStores.secondary, "CCID", "zav")
    val loginKey: PersistedState<String?> = PersistedState(CacheStores.secondary, "login", null)

    suspend fun clearCookies() {
        with(CookieManager.getInstance()) {
            // A null callback means removal is started but its result is not awaited.
            removeAllCookies(null)
        }
        // cleaning stored values
        connectedUidKey.setValue(null)
        clientIdKey.setValue(null)
        loginKey.setValue(null)
    }
}
