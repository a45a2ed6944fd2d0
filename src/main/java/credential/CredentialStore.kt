/*
 * Reads the saved chat login credentials and preferred locales from a private shared-preferences
 * file. The context constructor opens that file through the application context, so no activity is
 * held.
 */
package credential

import android.content.Context
import android.content.SharedPreferences

import app.chat.support.LocaleParser

import auth.Credentials

import java.util.Locale

private const val KEY_USER_ID = "user_id"
private const val KEY_TOKEN = "user_token"
private const val KEY_USERNAME = "user_name"
private const val KEY_LOCALE = "Locales"
private const val KEY_IS_ANONYMOUS = "is_anonymous"
private const val PREFERENCES_NAME = "stream_credential_config_store"

class CredentialStore(private val preferences: SharedPreferences) {

    constructor(context: Context) : this(
        context.applicationContext.getSharedPreferences(
            PREFERENCES_NAME,
            Context.MODE_PRIVATE,
        ),
    )

    /**
     * Loads the chat user config from preferences.
     *
     * @return the saved user config, null if any of userId, userToken or userName is empty.
     */
    fun loadCredentials(): Credentials? {
        // getString can still return null when the stored value is null, so each value is coerced
        // to an empty string.
        val userId = preferences.getString(KEY_USER_ID, "") ?: ""
        val userToken = preferences.getString(KEY_TOKEN, "") ?: ""
        val userName = preferences.getString(KEY_USERNAME, "") ?: ""
        val isAnonymous = preferences.getBoolean(KEY_IS_ANONYMOUS, false)
        val credentials = Credentials(userId, userToken, userName, isAnonymous)

        // userId, userToken and userName must all be non-empty; isAnonymous is not checked. For
        // example, a blank name returns null even when the other two are set.
        val builtUserConfig = if (userId.isNotEmpty() && userToken.isNotEmpty() && userName.isNotEmpty()) {
            credentials
        } else {
            null
        }

        return builtUserConfig
    }

    fun getLocales(): Collection<Locale> {
        // A missing set gives an empty list. Each stored name is parsed separately, in the set's
        // iteration order.
        val locales = preferences.getStringSet(KEY_LOCALE, null)
        return locales?.map { localeName -> LocaleParser.parse(localeName) } ?: emptyList()
    }
}
