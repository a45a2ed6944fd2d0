/*
 * Signs a user in through the API and records the session. fetchSignature sends client id, login,
 * password and the upper-cased current locale. On success it stores uid, client id, login, CCID
 * and the skip-onboarding flag. Its keys are the SessionCookieCleaner instances, so clearCookies
 * nulls the uid, client id and login written here.
 */
package app.session

import app.auth.model.SigninCredentials
import app.coroutines.runSuspending
import app.errors.SyncResult
import app.errors.SyncSuccess
import app.results.mapWithSyncResult
import app.settings3.AppSettings2
import app.signin2.ClientHolder
import app.signin2.SignatureRequest
import app.storage.CacheStores
import app.storage.Navigator
import app.storage.PersistedValue
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.builtins.serializer
import java.util.Locale

class SignedRequestSigner(private val api: ClientHolder, private val settingsStore: AppSettings2) {

    // whether the onboarding sign-in can be skipped
    @JvmField val skipOnboardingFlag = PersistedValue(CacheStores.getPrimary(), "shouldSkipOnBoardingSignin", false, Boolean.serializer())

    private val ccidKey = SessionCookieCleaner.ccidKey
    private val connectedUidKey = SessionCookieCleaner.connectedUidKey
    private val clientIdKey = SessionCookieCleaner.clientIdKey
    private val loginKey = SessionCookieCleaner.loginKey

    /**
     * PersistedValue is itself a StateFlow, so the stored uid is exposed directly without copying.
     */
    val connectedUidFlow: StateFlow<String?> = connectedUidKey

    /** Whether a user is signed in, following the connected uid. */
    @JvmField val navigator = Navigator(connectedUidFlow)

    @JvmField val loginFlow: StateFlow<String?> = loginKey

    suspend fun fetchSignature(clientId: String, login: String, password: String): SyncResult {
        // For example a current locale of "en" is sent as "EN"; ROOT avoids locale-specific case
        // rules.
        val locale = settingsStore.currentLocale.value.uppercase(Locale.ROOT)
        val request = SignatureRequest(
            clientId = clientId,
            password = password,
            login = login,
            locale = locale
        )
        val result = api.runSuspending(api, request).mapWithSyncResult { it }
        // Only a SyncSuccess writes anything; on any other result the stored values stay as they
        // were and the result is still returned.
        if (result is SyncSuccess) {
            // The cast throws ClassCastException if the success value is not SigninCredentials.
            val creds = result.value as SigninCredentials
            // update the session values of auth storage
            // ccid and uid are updated with the sign in values from the response
            connectedUidKey.setValue(creds.uid)
            clientIdKey.setValue(clientId)
            loginKey.setValue(login)
            ccidKey.setValue(creds.ccid)
            skipOnboardingFlag.setValue(true)
        }
        return result
    }
}
