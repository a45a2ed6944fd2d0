package app.settings4;

import app.storage.CacheStores;
import app.storage.PersistedValue;

import io.uad.template.domain.repository.theme.ThemeRepository.ThemeMode;

public final class ThemeSettings {
    /**
     * Stored under the key "themeMode" in the primary cache store, with LIGHT as the default.
     */
    public final PersistedValue<ThemeMode> themeModeSetting = new PersistedValue<>(CacheStores.getPrimary(), "themeMode", ThemeMode.LIGHT, ThemeMode.Companion.serializer());
}
