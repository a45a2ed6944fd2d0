package io.uad.template.domain.repository.theme

import kotlinx.serialization.Serializable

interface ThemeRepository {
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
