/*
 * On each update call, reads the network country ISO code from TelephonyManager and stores it
 * uppercased in the CoreEnv preferences.
 */
package com.talvario.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Keeps the country the phone's network is in (ISO code, key current_country) for the
 * valid-country check.
 */
class CountryMonitor {
    private static CountryMonitor instance;
    private final CoreEnv env;

    CountryMonitor(CoreEnv env) {
        this.env = env;
    }

    /**
     * The first call creates the single instance and fixes its CoreEnv. The env passed on later
     * calls is ignored.
     */
    static synchronized CountryMonitor get(CoreEnv env) {
        if (instance == null) {
            instance = new CountryMonitor(env);
        }
        return instance;
    }

    void update(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getNetworkCountryIso();
        // A missing or empty code, as with no telephony service, keeps the last stored country.
        // Locale.US makes uppercasing independent of the device locale, so "de" is stored as "DE".
        if (country != null && !country.isEmpty()) {
            env.getSp().edit().putString("current_country", country.toUpperCase(Locale.US)).apply();
        }
    }
}
