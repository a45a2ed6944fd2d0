package app.settings

import settingsscreen.SettingsViewModel

/** The privacy notice link of the settings screen. */
internal fun showPrivacyNotice(viewModel: SettingsViewModel) = viewModel.openPrivacyNotice()

/** The cookies information link of the settings screen. */
internal fun showCookiesInfo(viewModel: SettingsViewModel) = viewModel.openCookiesInfo()
