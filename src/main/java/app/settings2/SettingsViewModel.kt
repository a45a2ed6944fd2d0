package app.settings2

/** The settings screen's view model, under the name SettingsActionHandler gives it. */
typealias SettingsViewModel = settingsscreen.SettingsViewModel
