package app.settings2

import io.uad.template.domain.repository.theme.ThemeRepository.ThemeMode

/**
 * Callbacks the settings screen invokes for user actions; every member is a lambda taking no value
 * except onDarkModeChange; isLoggedIn, isLoading and the two versions give values.
 */
data class SettingsInteraction(
    val onDarkModeChange: (ThemeMode) -> Unit,
    val onBack: () -> Unit,
    /**
     * Login clicked.
     */
    val onLogIn: () -> Unit,
    /**
     * Logout clicked.
     */
    val onLogOut: () -> Unit,
    val isLoggedIn: () -> Boolean,
    val saveAccountChange: () -> Unit,
    val isLoading: () -> Boolean,
    /**
     * Open service privacy.
     */
    val onPrivacyNotice: () -> Unit,
    /**
     * Open cookies info.
     */
    val onCookies: () -> Unit,
    val onStringVersion: () -> Any?,
    val onAppVersion: () -> String,
    /**
     * Open licences.
     */
    val onLicenses: () -> Unit
)
