/*
 * Runs one synchronous GET through PassThruRequester and flattens the JSON object's values to
 * strings. It hands that map to AppConfiguration as the server configuration, stores the time and
 * broadcasts CONFIGURATION_CHANGED locally. isFetchNeeded compares the stored time with the clock.
 * get hands out one process-wide instance. fetch is synchronized, so two fetches never overlap on
 * it, and it blocks its caller for the request.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvario.sdk.util.Sp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the mobile configuration from the backend (GET /mobile/v3/get_mobile_configuration, a
 * JSON object of setting name to value), stores it as the server configuration and announces the
 * change; fetches again once the last success is four hours old.
 */
public class ConfigFetcher {
    private static final String TAG = "ConfigFetcher";
    private static final String KEY_LAST_FETCH = "config_last_fetch_ts";
    private static final long REFRESH_MS = TimeUnit.HOURS.toMillis(4);
    private static ConfigFetcher instance;

    private final Context context;

    ConfigFetcher(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ConfigFetcher get(Context context) {
        if (instance == null) {
            instance = new ConfigFetcher(context);
        }
        return instance;
    }

    public boolean isFetchNeeded() {
        long last = Sp.get(context).getLong(KEY_LAST_FETCH, 0L);
        // True once more than four hours have passed, or when the stored time lies in the future
        // because the clock moved back. With no stored time, last is 0, so the first check is
        // true. For example, a fetch at 10:00 gives false at 13:59 and true at 14:01.
        return Clock.now() - last > REFRESH_MS || last > Clock.now();
    }

    public synchronized ConfigFetchResult fetch() {
        PassThruRequester.SynchronousResponse response = PassThruRequester.get(context).synchronousRequest(
                PassThruRequester.REQUEST_METHOD.GET, "/mobile/v3/get_mobile_configuration", null, null, null, false);
        // A non-200 code or a null body returns failure and leaves the previous configuration and
        // timestamp untouched, so isFetchNeeded stays true.
        if (response.httpCode != 200 || response.response == null) {
            CLog.w(TAG, "fetch failed code=" + response.httpCode);
            return new ConfigFetchResult(false, response.httpCode);
        }
        HashMap<String, String> values = new HashMap<>();
        try {
            JsonObject json = JsonParser.parseString(response.response).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                // Primitives keep their plain text, so "5" and 5 are both stored as 5. Objects,
                // arrays and JSON null are stored as their JSON text.
                values.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException e) {
            CLog.e(TAG, "bad configuration", e);
            return new ConfigFetchResult(false, response.httpCode);
        }
        AppConfiguration.getConfiguration(context).setServerConfiguration(values);
        // The time is stored only after the configuration is set, so a failure before this point
        // leaves a refetch pending.
        Sp.get(context).edit().putLong(KEY_LAST_FETCH, Clock.now()).apply();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.talvario.action.CONFIGURATION_CHANGED"));
        CLog.i(TAG, "fetched " + values.size() + " settings");
        return new ConfigFetchResult(true, response.httpCode);
    }
}
