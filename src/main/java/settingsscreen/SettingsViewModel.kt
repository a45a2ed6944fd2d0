package settingsscreen

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Param
import app.coroutines.runSuspending
import app.errors.AppError
import app.errors.Success
import app.errors.UnAuthorizedError
import app.session.SessionCookieCleaner
import app.settings.SettingsScreens
import app.settings3.AppSettings2
import app.signin2.ClientHolder
import appsetup.LocaleHelper
import io.ktor.client.HttpClient
import io.uad.template.domain.repository.language.LanguageRepository
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import shared.backendUrl
import java.util.Locale

/** A form field's text and the error shown under it, if any. */
data class ContactField(val text: String, val error: String? = null)

/**
 * The settings screen's state: whether a user is signed in, the contact form (email and phone)
 * loaded from and saved to the backend, the log-out confirmation, the translation version, and
 * the language change. What the screen must show once (the save result) or open (a web page)
 * comes through messages and webPages.
 */
class SettingsViewModel(
    private val settings: AppSettings2,
    private val languageRepository: LanguageRepository,
    client: HttpClient,
    private val tracker: AnalyticsTracker,
) : ViewModel() {
    private val api = ClientHolder(client)
    private val session = SessionCookieCleaner.connectedUidKey

    val isLoggedIn: StateFlow<Boolean> =
        session.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, session.value != null)

    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    private val saving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = saving.asStateFlow()

    private val logOutConfirm = MutableStateFlow(false)
    /** Whether the log-out confirmation is open. */
    val isLogOutConfirmShown: StateFlow<Boolean> = logOutConfirm.asStateFlow()

    /** The version of the translations the app holds. */
    val translationVersion: StateFlow<Int> = settings.version

    var email by mutableStateOf(ContactField(""))
        private set
    var phone by mutableStateOf(ContactField(""))
        private set

    /** The result of a save to show the user; null stands for the screen's own "saved" text. */
    val messages = MutableSharedFlow<String?>(extraBufferCapacity = 1)
    /** The web pages the screen opens (privacy notice, cookies information). */
    val webPages = MutableSharedFlow<WebviewScreenArgs>(extraBufferCapacity = 1)

    private val locale get() = settings.currentLocale.value.uppercase(Locale.ROOT)

    /** Loads the signed-in user's contact data into the form; a guest has none to load. */
    fun loadAccount() {
        val uid = session.value ?: return
        viewModelScope.launch {
            loading.value = true
            when (val result = api.runSuspending(api, ContactRequest(uid, locale))) {
                is Success -> showContact(result.data as ContactData)
                is AppError -> onError(result)
                else -> Unit
            }
            loading.value = false
        }
    }

    /** Loads the contact data again, replacing what the form holds. */
    fun refresh() = loadAccount()

    fun updateEmail(value: Any?) {
        email = ContactField(value as String)
    }

    fun updatePhone(value: Any?) {
        phone = ContactField(value as String)
    }

    /**
     * Sends the form to the backend. Its answer fills the form and is shown as the result; a
     * rejected value gets the backend's message under its field (the email is checked first),
     * any other error is shown as the result.
     */
    fun saveAccountChange() {
        val uid = session.value ?: return
        if (saving.value) return
        val change = email.text.trim() to phone.text.trim()
        viewModelScope.launch {
            saving.value = true
            when (val result = api.runSuspending(api, ContactRequest(uid, locale, change))) {
                is Success -> {
                    val saved = result.data as ContactData
                    showContact(saved)
                    messages.emit(saved.message.ifBlank { null })
                }
                is UnAuthorizedError -> onError(result)
                is AppError -> when {
                    !isEmail(change.first) -> email = email.copy(error = result.message)
                    change.second.isNotEmpty() && !isPhone(change.second) -> phone = phone.copy(error = result.message)
                    else -> messages.emit(result.message)
                }
                else -> Unit
            }
            saving.value = false
        }
    }

    /** The log-out link: asks for confirmation first. */
    fun logOut() {
        logOutConfirm.value = true
    }

    /** Ends the session: the stored session and the web cookies are cleared, the form emptied. */
    fun confirmLogOut() {
        logOutConfirm.value = false
        tracker.log(AnalyticsEvent("settings_log_out", emptyList()))
        viewModelScope.launch {
            SessionCookieCleaner.clearCookies()
            email = ContactField("")
            phone = ContactField("")
        }
    }

    fun dismissLogOut() {
        logOutConfirm.value = false
    }

    /**
     * Switches the app to the language of the toggle ("FR" gives French, anything else Dutch, both
     * for Belgium): the app locale is set, the activity recreated to show it, the stored language
     * updated and the change logged.
     */
    fun changeLanguage(context: Context, tracker: AnalyticsTracker, language: String) {
        val locale = if (language.equals("FR", ignoreCase = true)) Locale("fr", "BE") else Locale("nl", "BE")
        LocaleHelper.setLocale(locale)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale.toLanguageTag()))
        SettingsScreens.findActivity(context)?.recreate()
        viewModelScope.launch { updateLanguage(locale.language) }
        tracker.log(AnalyticsEvent("settings_language", listOf(Param("language", locale.language))))
    }

    /** Stores the app language ("fr" or "nl"). */
    fun updateLanguage(language: String) {
        languageRepository.updateLanguage(language)
    }

    /** Opens the privacy notice in the app's web view, in the app's language. */
    fun openPrivacyNotice() {
        webPages.tryEmit(WebviewScreenArgs(backendUrl("www.company.example", "privacy-notice?lang=${settings.currentLocale.value}"), "privacy_notice"))
    }

    /** Opens the cookies information in the app's web view, in the app's language. */
    fun openCookiesInfo() {
        webPages.tryEmit(WebviewScreenArgs(backendUrl("www.company.example", "cookies?lang=${settings.currentLocale.value}"), "cookies_info"))
    }

    private fun showContact(contact: ContactData) {
        email = ContactField(contact.email)
        phone = ContactField(contact.phone)
    }

    /** An ended session signs the user out; other errors are shown as the result. */
    private suspend fun onError(error: AppError) {
        if (error is UnAuthorizedError) {
            SessionCookieCleaner.clearCookies()
        } else {
            messages.emit(error.message)
        }
    }

    private fun isEmail(value: String) = value.matches(Regex("""[^@\s]+@[^@\s]+\.[^@\s]+"""))

    private fun isPhone(value: String) = value.matches(Regex("""\+?[0-9 ./-]{8,20}"""))
}
