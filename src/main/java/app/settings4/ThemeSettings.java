package app.settings4;

import app.storage.CacheStores;
import app.storage.PersistedValue;

import io.uad.template.domain.repository.theme.ThemeRepository;
import io.uad.template.domain.repository.theme.ThemeRepository.ThemeMode;

import kotlinx.coroutines.flow.StateFlow;

public final class ThemeSettings implements ThemeRepository {
    /**
     * Stored under the key "themeMode" in the primary cache store, with LIGHT as the default.
     */
    public final PersistedValue<ThemeMode> themeModeSetting = new PersistedValue<>(CacheStores.getPrimary(), "themeMode", ThemeMode.LIGHT, ThemeMode.Companion.serializer());

    /** The stored theme mode, as the theme repository gives it to the splash and the app theme. */
    @Override
    public StateFlow<ThemeMode> getThemeMode() {
        return themeModeSetting;
    }
}
