// Stand-in for Google Analytics v4's Tracker (see GoogleAnalytics.java): keeps the tracker's
// parameters and writes each hit, merged with them, to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private static final String TAG = "GAv4";
    private final GoogleAnalytics mAnalytics;
    private final Map<String, String> mParams = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        mAnalytics = analytics;
        mParams.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        mParams.put(key, value);
    }

    public String get(String key) {
        return mParams.get(key);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(mParams);
        merged.putAll(hit);
        if (!mAnalytics.isDryRunEnabled()) {
            Log.i(TAG, "hit " + merged);
        }
    }
}
