/*
 * Builds a filter engine configuration from shared preferences plus the caller's raw-data flag.
 * Each create() call rereads the magnetometer, pressure and quaternion toggles, the JSON config
 * override and the sample rate, so a preference change applies to the next configuration built.
 */
package com.talvario.sdk;

import app.network.FilterEngineConfiguration;

import android.content.SharedPreferences;

import com.talvario.sdk.internal.di.SpSharedPreferences;
import com.talvario.sdk.util.ConfigUtil;
import com.talvario.sdk.util.Sp;

public final class FeConfigFactoryImpl implements FeConfigFactory {

    private final SharedPreferences preferences;

    public FeConfigFactoryImpl(@SpSharedPreferences SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public FilterEngineConfiguration create(boolean rawData) {
        // Each toggle falls back to its AppConfiguration default when no preference is stored.
        boolean enableMag = preferences.getBoolean("sensor_mag_enabled",
            AppConfiguration.PREF_RECORD_MAGNETOMETER_DEFAULT);
        boolean enablePressure = preferences.getBoolean("sensor_pressure_enabled",
            AppConfiguration.PREF_RECORD_PRESSURE_DEFAULT);
        boolean quaternion = preferences.getBoolean("sensor_quaternion_enabled",
            AppConfiguration.PREF_RECORD_QUATERNION_DEFAULT);
        String configOverride = preferences.getString("filterengine_config_json",
            "");
        // The override string is passed through the validator before it reaches the configuration.
        ConfigUtil.validateFeJsonConfigString(configOverride);
        // Falls back to -1, given both as an int and as a string default, when the rate preference
        // is missing.
        int defaultSampleRate = Sp.getPreferenceAsInteger(preferences,
            -1, "accel_gyro_sample_rate_hz",
            "-1");

        // The constructor arguments are positional, so the order here must match
        // FilterEngineConfiguration's parameter order.
        return new FilterEngineConfiguration(enableMag, enablePressure, quaternion, rawData, configOverride,defaultSampleRate);
    }

    public final SharedPreferences getSharedPreferences() {
        return preferences;
    }
}
