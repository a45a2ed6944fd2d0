package app.settings2

/**
 * Callbacks the settings screen invokes for user actions; every member is a lambda taking no value
 * except onThemeModeChanged.
 */
data class SettingsInteraction(
    val onThemeModeChanged: (String) -> Unit,
    val onBack: () -> Unit,
    /**
     * Login clicked.
     */
    val onLoginClicked: () -> Unit,
    /**
     * Logout clicked.
     */
    val onLogoutClicked: () -> Unit,
    val isConnected: () -> Unit,
    val saveAccountChange: () -> Unit,
    val isLoading: () -> Unit,
    /**
     * Open service privacy.
     */
    val openServicePrivacy: () -> Unit,
    /**
     * Open cookies info.
     */
    val openCookiesInfo: () -> Unit,
    val onStringVersion: () -> Unit,
    val onAppVersion: () -> Unit,
    /**
     * Open licences.
     */
    val openLicences: () -> Unit
)
