/*
 * Persists a client configuration as a single JSON string in SharedPreferences under ClientConfig.
 * Saving converts any ClientConfiguration through JSONClientConfiguration.fromConfig and writes
 * its toJSONString output, and reading parses that string back with the string constructor, so
 * each read yields a new object.
 */
package com.talvario.drivewell.app.configuration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.SharedPreferences;

import com.talvario.sdk.CLog;
import com.talvario.sdk.util.Sp;

public class SharedPreferencesConfigProvider  implements ConfigProvider {

    protected static final String PREF_KEY_CONFIG = "ClientConfig";
    public static final String TAG = "SharedPreferencesConfigProvider";

    SharedPreferences mPrefs;

    public SharedPreferencesConfigProvider(final SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static int getNumDaysToKeepDrives() {
        return Sp.getPreferenceAsPositiveInteger(Sp.get(), 60, "number_days_to_keep_trip",
                "30");
    }

    @Override
    public boolean fetchIsSafeForMainthread() {
        return true;
    }

    @Override
    public ClientConfiguration getCachedConfiguration() {
        String rawConfigJson = mPrefs.getString(PREF_KEY_CONFIG, null);
        // Returns null when nothing has been saved; a stored string that does not parse makes the
        // constructor throw RuntimeException.
        return rawConfigJson == null ? null : new JSONClientConfiguration(rawConfigJson);
    }

    @Override
    public ClientConfiguration fetchConfiguration() {
        // There is no other source, so a fetch is the same as a cached read.
        return getCachedConfiguration();
    }

    @Override
    public boolean saveConfiguration(ClientConfiguration configuration) {
        JSONClientConfiguration jsonConfig = JSONClientConfiguration.fromConfig(configuration);
        String rawJsonConfig = jsonConfig.toJSONString();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read in this process sees the new string; true is returned without waiting
        // for the write.
        mPrefs.edit().putString(PREF_KEY_CONFIG, rawJsonConfig).apply();
        return true;
    }

    @Override
    public Disposable fetchConfiguration(Consumer onResult, Consumer onError) {
        try {
            onResult.accept(getCachedConfiguration());
        } catch (Exception e) {
            if (onError != null) {
                try {
                    onError.accept(e);
                } catch (Throwable t) {
                    CLog.e(TAG, t.getMessage(), t);
                }
            }
        }
        return null;
    }
}
