package io.uad.template.domain.repository.theme

import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

interface ThemeRepository {
    /** The stored theme mode, which the splash applies and the app theme follows. */
    val themeMode: StateFlow<ThemeMode>

    /**
     * Serializable so a chosen mode can be encoded with kotlinx.serialization.
     */
    @Serializable
    enum class ThemeMode {
        LIGHT,
        DARK,
        /**
         * DEVICE follows the system night mode when applied at splash.
         */
        DEVICE,
    }
}
