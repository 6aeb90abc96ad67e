/*
 * String key-value store: read the whole map, or put one entry.
 */
package app.network;

import java.util.Map;

public interface SettingsStore {
    Map<String, String> getValues();

    void putValue(String key, String value);
}
