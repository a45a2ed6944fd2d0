package app.settings4;

import app.storage.CacheStores;
import app.storage.PersistedValue;

public final class ThemeSettings {
    /**
     * Stored under the key "themeMode" in the primary cache store, with LIGHT as the default.
     */
    public final PersistedValue themeModeSetting = new PersistedValue(CacheStores.getPrimary(), "themeMode", nw.a_2.LIGHT, nw.a_2.Companion.serializer(), null, 112);
}
