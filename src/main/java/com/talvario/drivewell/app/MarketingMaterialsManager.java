/*
 * Keeps server-customizable marketing materials (keyed text and image entries) and a per-view
 * content map in memory, backed by their JSON in a private SharedPreferences file. The shared
 * instance from get() loads each cache lazily from that file. If the file lacks an entry, the
 * loader first moves the JSON over from the older Sp preferences. fetchOnBackgroundThread replaces
 * both caches from the server and writes the raw responses in one batch. setupOnBackgroundThread
 * ties these together: it loads, then fetches when data is missing or the app version has changed.
 * Both cache fields are guarded by the instance lock, but readers copy the reference out and use
 * it unlocked.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.util.ConfigUtils;

import com.talvario.drivewell.R;

import android.content.Context;
import android.content.SharedPreferences;


import com.talvario.drivewell.app.configuration.ClientConfiguration;
import com.talvario.drivewell.app.configuration.ClientConfigurationManager;
import com.talvario.drivewell.app.configuration.ConfigType;
import com.talvario.drivewell.types.Badge;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.MarketingMaterials;
import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.CLog;
import com.talvario.sdk.ConnectionManager;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.DateDeserializer;
import com.talvario.sdk.types.DateSerializer;
import com.talvario.sdk.types.TimeZoneDeserializer;
import com.talvario.sdk.types.TimeZoneSerializer;
import com.talvario.sdk.util.Sp;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;


import java.lang.reflect.Type;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTime;

/**
 * Save and fetch Marketing Materials from the server. The source of all values (text and images)
 * which can be customized from the server.
 */
public class MarketingMaterialsManager {

    /**
     * Both keys are written into AppPrefs, not into this class's prefs file, when isAppUpgrade
     * sees a version change.
     */
    public static final String FIRST_SESSION_AFTER_APP_UPGRADE = "FIRST_SESSION_AFTER_APP_UPGRADE";
    public static final String APP_UPGRADE_DATE = "APP_UPGRADE_DATE";
    /**
     * Holds the cached JSON strings plus the app version stored at the last successful materials
     * fetch.
     */
    private static final String PREFS_FILE = "marketing_manager_prefs";
    /**
     * Written only by fetchOnBackgroundThread after a 200 materials response, so isAppUpgrade
     * keeps returning true until such a fetch succeeds.
     */
    private static final String APP_VERSION_KEY = "APP_VERSION_KEY";
    /**
     * These JSON keys are also the names looked up in the older Sp preferences during migration.
     */
    private static final String MARKETING_MATERIALS_JSON = "com.talvario.drivewell.MARKETING_MATERIALS_JSON";
    private static final String TARGET_VIEW_CONTENTS_JSON = "com.talvario.drivewell.TARGET_VIEW_CONTENTS_JSON";
    private static final String TAG = "MarketingMaterialsManager";

    private final Context mContext;
    private final Configuration mConfig;
    private final UserManager mUserManager;

    /**
     * Created once by get() and kept for the life of the process.
     */
    private static MarketingMaterialsManager sManager;

    /**
     * Both fields are null until loaded or fetched, and also after a failed parse. For that reason
     * the load methods retry on every call until a value is set.
     */
    private MarketingMaterials mMaterials;
    private Map<String, String> mTargetViewContents;

    public MarketingMaterialsManager(Context context) {
        // Keeps the application context, which outlives any activity passed in to the long-lived
        // singleton.
        mContext = context.getApplicationContext();
        mConfig = AppConfiguration.getConfiguration(context);
        mUserManager = UserManager.get(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. The context argument is
     * ignored once the instance exists.
     */
    public synchronized static MarketingMaterialsManager get(Context context) {
        if (sManager == null) {
            sManager = new MarketingMaterialsManager(context);
        }
        return sManager;
    }

    /**
     * Builds a fresh Gson on each call, with snake_case naming, so a field fooBar maps to the JSON
     * key foo_bar.
     */
    private Gson gson() {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateDeserializer());
        builder.registerTypeAdapter(Date.class, new DateSerializer());
        builder.registerTypeAdapter(TimeZone.class, new TimeZoneDeserializer());
        builder.registerTypeAdapter(TimeZone.class, new TimeZoneSerializer());
        FieldNamingPolicy policy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        Objects.requireNonNull(policy);
        builder.setFieldNamingPolicy(policy);
        return builder.create();
    }

    /**
     * Returns true when the stored version differs from the current one, and also on a first run,
     * since a null stored value never equals a version. A true result records the upgrade flag and
     * date, and may switch to the user UI configuration. It does not store the new version.
     */
    private boolean isAppUpgrade() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String serialized = prefs.getString(APP_VERSION_KEY, null);
        String appVersion = mConfig.getAppVersion();
        // Example: stored "1.2" and current "1.3" gives true; stored null gives true; stored "1.3"
        // and current "1.3" gives false.
        boolean ret = !appVersion.equals(serialized);
        if (!ret) {
            CLog.v(TAG, "isAppUpgrade: false");
            return ret;
        }
        CLog.v(TAG, "isAppUpgrade: " + serialized + "->" + appVersion);
        // Record that an app upgrade happened.
        AppPrefs.get(mContext).edit().putBoolean(FIRST_SESSION_AFTER_APP_UPGRADE, true).apply();
        // Stores the current time as the text of a Joda DateTime.
        AppPrefs.get(mContext).edit().putString(APP_UPGRADE_DATE, String.valueOf(new DateTime())).apply();

        final boolean isDynamicUiEnabled = ConfigUtils.isConfigEnabled(mContext, mContext.getString(R.string.key_feature_dynamic_ui), R.bool.feature_dynamic_ui_default);
        // The user configuration is applied only when the manager exists and the dynamic UI
        // feature is on.
        if(DwApplication.mClientConfigManager != null && isDynamicUiEnabled) {
            try {
                ClientConfiguration userConfiguration = DwApplication.mClientConfigManager.getProvider(ConfigType.USER_CONFIG).fetchConfiguration();
                DwApplication.mClientConfigManager.setActiveConfiguration(userConfiguration);
            } catch (Exception e) {
                CLog.e(TAG, "Failed to obtain user ui configuration", e);
            }
        }

        return ret;
    }

    /**
     * Returns null when the key is absent. On malformed JSON it also deletes the stored value, so
     * later calls see no value instead of parsing it again. The caller's T must match the given
     * type.
     */
    private <T> T loadFromJson(String key, Type type) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String json = prefs.getString(key, null);
        if (json == null) {
            CLog.v(TAG, "loadFromJson: no value");
            return null;
        }

        try {
            T ret = gson().fromJson(json, type);
            CLog.v(TAG, "loadFromJson " + key);
            return ret;
        } catch (JsonSyntaxException e) {
            CLog.e(TAG, "Could not parse " + key);
            // Drop the unparsable value.
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
            CLog.v(TAG, "loadFromJson: json error");
            return null;
        }
    }

    private void loadMarketingMaterials() {
        // This check and the later assignment are separate locked sections. Two threads may
        // therefore both read prefs, and the last assignment wins.
        synchronized (this) {
            if (mMaterials != null) {
                return;
            }
        }
        // since we're outside the synchronized loop, a call to
        // fetch or something to that effect could come in and
        // grab the notion of mMaterials between these two steps.
        // However, that's ok. It only means that the version in
        // memory, and the version in the pref files may differ.
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        if (prefs.contains(MARKETING_MATERIALS_JSON)) {
            Type type = new TypeToken<MarketingMaterials>() {}.getType();
            // A parse failure yields null and removes the key, so the next call takes the
            // migration branch instead.
            MarketingMaterials ret = loadFromJson(MARKETING_MATERIALS_JSON, type);
            synchronized (this) {
                mMaterials = ret;
            }
            CLog.v(TAG, "loadMarketingMaterials: OK");
        } else {
            SharedPreferences oldPrefs = Sp.get(mContext);
            if (oldPrefs.contains(MARKETING_MATERIALS_JSON)) {
                String json = oldPrefs.getString(MARKETING_MATERIALS_JSON, null);
                if (json != null) {
                    CLog.i(TAG, "migrating marketing materials");
                    // apply() updates the in-memory preferences at once, so the recursive call
                    // finds the key in the new file and recurses only one level.
                    prefs.edit().putString(MARKETING_MATERIALS_JSON, json).apply();
                    oldPrefs.edit().remove(MARKETING_MATERIALS_JSON).apply();
                    loadMarketingMaterials();
                }
            } else {
                CLog.w(TAG, "marketing materials not found");
            }
        }
    }

    private void loadTargetViewContents() {
        // Follows the same load-then-migrate pattern as loadMarketingMaterials, for the view-name
        // to content map.
        synchronized (this) {
            if (mTargetViewContents != null) {
                return;
            }
        }
        // since we're outside the synchronized loop, a call to
        // fetch or something to that effect could come in and
        // grab the notion of mTargetViewContents between these two steps.
        // However, that's ok. It only means that the version in
        // memory, and the version in the pref files may differ.
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        if (prefs.contains(TARGET_VIEW_CONTENTS_JSON)) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> ret = loadFromJson(TARGET_VIEW_CONTENTS_JSON, type);
            synchronized (this) {
                mTargetViewContents = ret;
            }
            CLog.v(TAG, "loadTargetViewContents: OK");
        } else {
            SharedPreferences oldPrefs = Sp.get(mContext);
            if (oldPrefs.contains(TARGET_VIEW_CONTENTS_JSON)) {
                String json = oldPrefs.getString(TARGET_VIEW_CONTENTS_JSON, null);
                if (json != null) {
                    CLog.i(TAG, "migrating target view contents");
                    prefs.edit().putString(TARGET_VIEW_CONTENTS_JSON, json).apply();
                    oldPrefs.edit().remove(TARGET_VIEW_CONTENTS_JSON).apply();
                    loadTargetViewContents();
                }
            } else {
                CLog.w(TAG, "target view contents not found");
            }
        }
    }

    /**
     * Serializes with the given type and writes asynchronously through apply().
     */
    private void saveToJson(String key, Object o, Type type) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        prefs.edit().putString(key, gson().toJson(o, type)).apply();
        CLog.v(TAG, "put k=" + key);
    }

    /**
     * Each request has its own catch, so a failed materials request still lets the target view
     * request run. Caches are replaced as soon as each response parses. The raw response strings,
     * not re-serialized objects, are persisted together by the final apply.
     */
    public void fetchOnBackgroundThread() {
        CLog.v(TAG, "fetchOnBackgroundThread");
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);

        // all changes are written in one batch at the end.
        final SharedPreferences.Editor editor = prefs.edit();

        PassThruRequester requester = new PassThruRequester(mContext);

        try {
            PassThruRequester.SynchronousResponse r;
            r = requester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, "/mobile/v3/get_marketing_materials", null, null, null, true);
            if (r.httpCode == 200) {
                Type type = new TypeToken<MarketingMaterials>() {}.getType();
                // Parsing runs before the puts, so a response that fails to parse jumps to the
                // catch and is never persisted.
                MarketingMaterials ret = gson().fromJson(r.response, type);
                synchronized (this) {
                    mMaterials = ret;
                }
                editor.putString(MARKETING_MATERIALS_JSON, r.response);
                editor.putString(APP_VERSION_KEY, mConfig.getAppVersion());
                CLog.v(TAG, "replaced marketing materials");
            } else {
                CLog.w(TAG, "fetchOnBackgroundThread get_marketing_materials httpCode=" + r.httpCode);
            }
        } catch (Exception e) {
            CLog.w(TAG, "fetchOnBackgroundThread get_marketing_materials " + e);
        }

        // When no user is authenticated, any previously cached map stays as it was.
        if (mUserManager.isAuthenticated()) {
            // target view contents are only fetched for an authenticated user.
            try {
                PassThruRequester.SynchronousResponse r;
                r = requester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, "/mobile/v3/get_target_view_contents", null, null, null, true);
                if (r.httpCode == 200) {
                    Type type = new TypeToken<Map<String, String>>() {}.getType();
                    Map<String, String> ret = gson().fromJson(r.response, type);
                    synchronized (this) {
                        mTargetViewContents = ret;
                    }
                    // Nothing reaches disk until the single apply at the end of the method.
                    editor.putString(TARGET_VIEW_CONTENTS_JSON, r.response);
                    CLog.v(TAG, "replaced target view contents");
                } else {
                    CLog.w(TAG, "fetchOnBackgroundThread get_target_view_contents httpCode=" + r.httpCode);
                }
            } catch (Exception e) {
                CLog.w(TAG, "fetchOnBackgroundThread get_target_view_contents " + e);
            }
        }

        // Write everything out in one fell swoop.
        editor.apply();
    }

    /**
     * NULL-safe.
     * @return the badge, or null if an error occurred.
     */
    public Badge fill(Badge b) {
        // Builds keys from the handle; for example, handle "X" gives BADGE_SUMMARY_X. A missing
        // entry makes resolve return null, and the resulting NullPointerException returns null.
        // Fields assigned before that point stay changed on b.
        if (b == null) {
            return null;
        }
        try {
            b.summary = resolve("BADGE_SUMMARY_" + b.handle).getText();
            b.achievedUrl = resolve("BADGE_ACHIEVED_ICON_" + b.handle).getUrl();
            b.title = resolve("BADGE_TITLE_" + b.handle).getText();
        } catch (NullPointerException e) {
            CLog.e(TAG, "badge fill " + e);
            return null;
        }
        return b; // chaining is allowed
    }

    public String getTargetViewContent(String viewName) {
        // Returns null when no map is loaded or the view name is absent.
        loadTargetViewContents();
        Map<String,String> refCopyTvc;
        synchronized (this) {
            // The reference is taken under the lock and read outside it. Fetch assigns a new map
            // rather than changing the old one, so this copy is not altered underneath.
            refCopyTvc = mTargetViewContents;
            if (mTargetViewContents == null) {
                CLog.e(TAG, "getTargetViewContent key=" + viewName + ": targetViewContents does not exist");
                return null;
            }
        }
        if (!refCopyTvc.containsKey(viewName)) {
            CLog.e(TAG, "TargetViewContents missing key " + viewName);
            return null;
        }
        return refCopyTvc.get(viewName);
    }

    /**
     * Materials are always required; target view contents are required only for an authenticated
     * user.
     */
    public synchronized boolean isReady() {
        return mMaterials != null &&
                (!mUserManager.isAuthenticated() || mTargetViewContents != null);
    }

    public void localSaveAfterDeregister() {
        // Writes the in-memory materials back to prefs. The target view contents are not written
        // here.
        final MarketingMaterials marketingMaterials;
        synchronized (this) {
            marketingMaterials = mMaterials;
        }
        CLog.v(TAG, "localSaveAfterDeregister");
        if (marketingMaterials != null) {
            Type type = new TypeToken<MarketingMaterials>() {}.getType();
            saveToJson(MARKETING_MATERIALS_JSON, marketingMaterials, type);
        } else {
            CLog.w(TAG, "localSaveAfterDeregister null marketing materials");
        }
    }

    /**
     * Usage: resolve().getText()
     * resolve() returns NULL if the key was invalid, or the marketing materials object does not contain
     * this key.
     */
    public MarketingMaterial resolve(String key) {
        // Prefers the most specific locale variant. For key WELCOME and locale en_US it tries
        // WELCOME.en_US, then WELCOME.en, then WELCOME, and returns null if none exists.
        loadMarketingMaterials();
        final MarketingMaterials refCopyMm;
        synchronized (this) {
            refCopyMm = mMaterials;
            if (mMaterials == null) {
                CLog.e(TAG, "resolve key=" + key + " marketingMaterials does not exist");
                return null;
            }
        }
        Locale locale = Locale.getDefault();
        if (locale != null) {
            String localizedKey = new StringBuilder(key).append(".").append(locale.toString()).toString();
            if (refCopyMm.getMaterials().containsKey(localizedKey)) {
                key = localizedKey;
            } else {
                localizedKey = new StringBuilder(key).append(".").append(locale.getLanguage()).toString();
                if (refCopyMm.getMaterials().containsKey(localizedKey)) {
                    key = localizedKey;
                }
            }
        }
        return refCopyMm.getMaterials().get(key);
    }

    /**
     * Load data from the prefs. If the app has been upgraded, try to get new materials.
     *
     * WARNING: this method accesses the server and should only be called from a background thread.
     */
    public void setupOnBackgroundThread() {
        // Schedule the periodic refresher regardless of whether materials exist.
        ServerContentRefreshService.getInstance().refreshPeriodic(mContext);

        // Load might be called more than once - it checks if the object is already in memory and
        // does nothing if we already have materials loaded
        loadMarketingMaterials();
        loadTargetViewContents();
        // Because of short-circuiting, isAppUpgrade and its side effects run only when the caches
        // are ready. When they are not ready, a fetch is attempted without the version check.
        if (isReady() && !isAppUpgrade()) {
            return;
        }

        ConnectionManager manager = ConnectionManager.get(mContext);
        if (manager.isAnyNetworkAvailable()) {
            fetchOnBackgroundThread();
        } else {
            CLog.v(TAG, "setupOnBackgroundThread: no network");
            // With no network, the work is handed to the refresh service's refreshNow instead of
            // fetching here.
            ServerContentRefreshService.getInstance().refreshNow(mContext);
        }
    }

}
