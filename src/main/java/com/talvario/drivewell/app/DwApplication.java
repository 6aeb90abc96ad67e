/*
 * Starts the app process. onCreate sets the application statics, starts the SDK and its model, and
 * builds the client configuration manager from three providers; only then does it create the
 * pass-through manager, the notification channels and the behavior manager, each of which needs
 * the earlier steps. The active configuration is restored from the best cache at once and
 * refreshed by a background fetch whose result arrives on the main thread. Static helpers such as
 * resolveMobileConfig read that shared manager and fall back to resources, and the app-wide
 * managers are built on first request. The class also schedules the repeating BootReceiver alarms
 * and registers the rewards balance fetcher and the group sharing managers with the data cache.
 */
package com.talvario.drivewell.app;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.configuration.ClientConfigException;
import com.talvario.drivewell.app.configuration.ClientConfiguration;
import com.talvario.drivewell.app.configuration.ClientConfigurationManager;
import com.talvario.drivewell.app.configuration.ConfigType;
import com.talvario.drivewell.app.configuration.JSONClientConfiguration;
import com.talvario.drivewell.app.configuration.ResourcesConfigProvider;
import com.talvario.drivewell.app.configuration.SharedPreferencesConfigProvider;
import com.talvario.drivewell.features.hardbrakingalert.data.repo.HardBrakeNotifications;
import com.talvario.drivewell.features.segment.SegmentAnalyticsProvider;
import com.talvario.drivewell.groups.GroupDataManager;
import com.talvario.drivewell.groups.GroupNetworkManager;
import com.talvario.drivewell.managers.DistractionManager;
import com.talvario.drivewell.managers.LinkTagScanHandler;
import com.talvario.drivewell.managers.MileagePlansManager;
import com.talvario.drivewell.managers.SummaryManager;
import com.talvario.drivewell.api.SummaryNetworkHandler;
import com.talvario.drivewell.types.RewardBalance;
import com.talvario.drivewell.util.AppAnalyticsLogger;
import com.talvario.drivewell.util.AppAnalyticsLoggerImp;
import com.talvario.drivewell.util.BehaviorManager;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.AppAnalyticsManager;
import com.talvario.sdk.AppModel;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.Sdk;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.ServiceConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The application: starts the SDK and its model, installs the client configuration providers
 * (embedded, remote company and user configuration) and holds the app-wide managers.
 */
public class DwApplication extends Hilt_DwApplication implements androidx.work.Configuration.Provider {
    public static final String TAG = "DwApplication";

    /**
     * System property that points the app at another backend, e.g. a local test server.
     */
    public static final String ENDPOINT_PROPERTY = "drivewell.endpoint";

    /**
     * Separate preference files keep the company and user cached configurations from overwriting
     * each other.
     */
    static final String PREFS_USER_CONFIG = "DW_user_client_config";
    static final String PREFS_COMPANY_CONFIG = "DW_company_client_config";

    /**
     * Distinct request codes give the auto-reset and battery alarms separate PendingIntents, so
     * scheduling one does not replace the other.
     */
    static final int AUTO_RESET_ALARM_REQUEST = 5605;
    static final int BATTERY_ALARM_REQUEST = 5610;

    /**
     * Set by setupClientConfiguration during onCreate and null before that; resolveMobileConfig
     * and enabledSummaries check for null.
     */
    public static ClientConfigurationManager mClientConfigManager;
    public static DwApplication mApplication;
    /**
     * The application context, set at the start of onCreate so static helpers can reach resources.
     */
    public static Context mGlobalContext;
    /**
     * Created at the end of onCreate, so getBehaviorManager returns null until then.
     */
    private static BehaviorManager mBehaviorManager;

    @Inject
    SegmentAnalyticsProvider segmentAnalyticsProvider;

    protected Model mModel;
    private ServiceConfiguration mServiceConfiguration;
    private SummaryManager mSummaryManager;
    private DistractionManager mDistractionManager;
    private MileagePlansManager mMileagePlansManager;
    private SummaryNetworkHandler mSummaryNetworkHandler;
    private AppAnalyticsManager mAnalyticsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that static helpers work during the rest of start-up.
        mApplication = this;
        mGlobalContext = getApplicationContext();
        // Rx errors that reach no subscriber (e.g. a request failing after its screen is gone)
        // are logged instead of ending the process.
        RxJavaPlugins.setErrorHandler(new CallbackDispatcher(12));
        AppPrefs.get(this);

        // The model must exist before the configuration setup, which asks it whether the user is
        // signed in. It must also exist before PassThroughManager and BehaviorManager, which take
        // it; BehaviorManager also needs the configuration manager that the next call builds.
        initializeSdk();
        setupClientConfiguration();
        PassThroughManager.create(mModel, getApplicationContext());
        setupNotificationChannels();
        mBehaviorManager = new BehaviorManager(this, mModel, mClientConfigManager);
    }

    /**
     * Starts the SDK with this app's service configuration and creates the model; hard-brake
     * notifications start once both exist.
     */
    public void initializeSdk() {
        Sdk.init(this, getServiceConfiguration());
        mModel = new AppModel(getApplicationContext());
        HardBrakeNotifications.get(this).runIn();
    }

    public ServiceConfiguration getServiceConfiguration() {
        // Built once and reused; its methods answer the endpoint, key and service component on
        // each call.
        if (mServiceConfiguration == null) {
            mServiceConfiguration = new ServiceConfiguration() {
                @Override
                public String getEndpoint() {
                    // Without the system property, the SDK's default endpoint is used.
                    return System.getProperty(ENDPOINT_PROPERTY, super.getEndpoint());
                }

                @Override
                public String getCmtApiKey() {
                    // The API key is the app's package name.
                    return getPackageName();
                }

                /** The app's trip recording service: DwService, the SDK's CmtService with the app's listener. */
                @Override
                public ComponentName getTripRecordingService() {
                    // Calls getTripRecordingServiceClass on each call, so a subclass that
                    // overrides that method changes the service named here.
                    return new ComponentName(DwApplication.this, getTripRecordingServiceClass());
                }

                @Override
                public ComponentName getAnomalyReceiver() {
                    return null;
                }

                @Override
                public boolean isCrashAssistEnabled() {
                    // Read from resources on every call, not cached.
                    return getResources().getBoolean(R.bool.config_impact_enabled);
                }
            };
        }
        return mServiceConfiguration;
    }

    /** The trip recording service this app's manifest declares; a flavour with its own DwService names it. */
    public Class<? extends android.app.Service> getTripRecordingServiceClass() {
        return DwService.class;
    }

    /**
     * Installs the three configuration providers and makes the best cached configuration active:
     * the user's when signed in, else the remote company one, else the embedded one.
     */
    void setupClientConfiguration() {
        // A new manager replaces any earlier one in the static field.
        mClientConfigManager = new ClientConfigurationManager(this);
        final ResourcesConfigProvider embedded = new ResourcesConfigProvider(this);
        // Defaults for the feature keys that screens read unboxed; a company or user configuration overrides them.
        embedded.addBoolean(R.bool.ln_feature_career_group, getString(R.string.ln_feature_career_group))
                .addBoolean(R.bool.dash_is_rewards_card_enabled, getString(R.string.dash_is_rewards_card_enabled))
                .addBoolean(R.bool.pref_dashboard_footer_text_card, getString(R.string.pref_dashboard_footer_text_card))
                .addBoolean(R.bool.enable_vehicle_card_name, getString(R.string.enable_vehicle_card_name))
                .addBoolean(R.bool.enable_embedded_learning_card, getString(R.string.enable_embedded_learning_card))
                .addBoolean(R.bool.key_rewards, getString(R.string.key_rewards))
                .addBoolean(R.bool.enable_tappingevents_beta_flag, getString(R.string.enable_tappingevents_beta_flag))
                .addBoolean(R.bool.family_sharing_enabled_key, getString(R.string.family_sharing_enabled_key))
                .addBoolean(R.bool.key_familysharing, getString(R.string.key_familysharing))
                .addBoolean(R.bool.config_key_rewards_enabled, getString(R.string.config_key_rewards_enabled))
                .addBoolean(R.bool.config_key_family_mode_enabled, getString(R.string.config_key_family_mode_enabled));
        // Each configuration type gets its own provider, and the company and user providers each
        // read and write their own preference file.
        mClientConfigManager.setConfigProvider(ConfigType.EMBEDDED_COMPANY_CONFIG, embedded);
        mClientConfigManager.setConfigProvider(ConfigType.REMOTE_COMPANY_CONFIG, new RemoteConfigProvider(this,
                getSharedPreferences(PREFS_COMPANY_CONFIG, MODE_PRIVATE), ConfigType.REMOTE_COMPANY_CONFIG));
        mClientConfigManager.setConfigProvider(ConfigType.USER_CONFIG, new RemoteConfigProvider(this,
                getSharedPreferences(PREFS_USER_CONFIG, MODE_PRIVATE), ConfigType.USER_CONFIG));

        // When the user is signed in, the user cache is tried first; when signed out, the && skips
        // it. Example: a signed-in user with no cached user configuration falls through to the
        // company cache, and with neither cache the embedded defaults become active.
        boolean restored = mModel.isAuthenticated()
                && mClientConfigManager.tryRestoreCachedConfigToActive(ConfigType.USER_CONFIG);
        if (!restored) {
            restored = mClientConfigManager.tryRestoreCachedConfigToActive(ConfigType.REMOTE_COMPANY_CONFIG);
        }
        if (!restored) {
            mClientConfigManager.setActiveConfiguration(embedded.getCachedConfiguration());
        }
        // The refresh goes to the same source that the sign-in check picks. It runs on an io
        // thread and hands its result or error to the dispatchers on the main thread, so onCreate
        // does not wait for the network and the restored configuration stays active until then.
        mClientConfigManager.getProvider(mModel.isAuthenticated() ? ConfigType.USER_CONFIG : ConfigType.REMOTE_COMPANY_CONFIG)
                .fetchConfiguration(new CallbackDispatcher(mModel.isAuthenticated() ? 3 : 1),
                        new CallbackDispatcher(mModel.isAuthenticated() ? 4 : 2));
    }

    public Model getModel() {
        return mModel;
    }

    /** WorkManager starts on demand with the default configuration (no custom worker factory). */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    public static AppAnalyticsLogger getAppAnalyticsLogger(AppModelActivity activity) {
        // Each call returns a new logger bound to the given activity.
        return new AppAnalyticsLoggerImp(activity);
    }

    public static BehaviorManager getBehaviorManager() {
        return mBehaviorManager;
    }

    /**
     * Reads a mobile configuration value whose key is the string resource keyId, falling back to
     * the resource defaultId when the active configuration lacks the key.
     */
    public static Object resolveMobileConfig(int keyId, int defaultId, Class type) {
        // Needs onCreate to have run, because mGlobalContext is read without a null check. The key
        // is the text of the keyId string resource, not the id itself.
        String key = mGlobalContext.getString(keyId);
        boolean hasKey = mClientConfigManager != null && mClientConfigManager.hasKey(key);
        // Types are compared by identity, so only Boolean.class, Integer.class and String.class
        // work; boolean.class or any other type throws. Example: a key missing from the active
        // configuration, asked as Boolean.class, returns the defaultId boolean resource, boxed.
        if (type == Boolean.class) {
            // A key that is present but has a null value also falls back to the resource default.
            Boolean value = hasKey ? mClientConfigManager.getBoolean(key) : null;
            return value != null ? value : mGlobalContext.getResources().getBoolean(defaultId);
        }
        if (type == Integer.class) {
            Integer value = hasKey ? mClientConfigManager.getInteger(key) : null;
            return value != null ? value : mGlobalContext.getResources().getInteger(defaultId);
        }
        if (type == String.class) {
            String value = hasKey ? mClientConfigManager.getString(key) : null;
            return value != null ? value : mGlobalContext.getString(defaultId);
        }
        throw new IllegalArgumentException("Unsupported mobile config type: " + type);
    }

    public static void logRxError(Throwable throwable) {
        CLog.e(TAG, "Unhandled Rx error", throwable);
    }

    public AppAnalyticsManager getAnalyticsManager() {
        if (mAnalyticsManager == null) {
            // Created on the first call and kept.
            mAnalyticsManager = new AppAnalyticsManager(getApplicationContext());
        }
        return mAnalyticsManager;
    }

    /**
     * Synchronized so that concurrent first calls share one instance; the distraction and mileage
     * getters below work the same way.
     */
    public synchronized SummaryManager getSummaryManager() {
        if (mSummaryManager == null) {
            mSummaryManager = new SummaryManager(this);
        }
        return mSummaryManager;
    }

    public synchronized DistractionManager getDistractionManager() {
        if (mDistractionManager == null) {
            mDistractionManager = new DistractionManager(this);
        }
        return mDistractionManager;
    }

    public synchronized MileagePlansManager getMileagePlansManager() {
        if (mMileagePlansManager == null) {
            mMileagePlansManager = new MileagePlansManager(mModel);
        }
        return mMileagePlansManager;
    }

    public LinkTagScanHandler getLinkTagScanHandler() {
        return LinkTagScanHandler.getInstance(mModel);
    }

    public synchronized void initSummaryNetworkHandler() {
        if (mSummaryNetworkHandler == null) {
            mSummaryNetworkHandler = new SummaryNetworkHandler(this);
        }
    }

    public SummaryNetworkHandler getSummaryNetworkHandler() {
        // The handler is created on demand first, so this never returns null.
        initSummaryNetworkHandler();
        return mSummaryNetworkHandler;
    }

    /**
     * Summaries are on when the configuration names the daily or weekly summary metrics.
     */
    public boolean enabledSummaries() {
        // Only the presence of either key counts; its value is not read. Example: a configuration
        // with weekly metrics and no daily ones turns summaries on.
        return mClientConfigManager != null
                && (mClientConfigManager.hasKey(getString(R.string.daily_summary_metrics))
                || mClientConfigManager.hasKey(getString(R.string.weekly_summary_metrics)));
    }

    public boolean isSummaryCallEnabled() {
        // Summary calls also need a model and a signed-in user.
        return enabledSummaries() && mModel != null && mModel.isAuthenticated();
    }

    public boolean isV1ApiUsed() {
        // A null answer counts as off, the same as false.
        return Boolean.TRUE.equals(ConfigUtils.isConfigEnabled(this, getString(R.string.enable_tappingevents_beta_flag)));
    }

    /** Crash reports need a configured Firebase app, and crash data that is not restricted. */
    public boolean isCrashlyticsEnabled() {
        return !FirebaseApp.getApps(this).isEmpty() && !ConfigUtils.isCrashlyticsDataRestricted(this);
    }

    public boolean isFirebaseAnalyticsEnabled() {
        // Needs only a Firebase app; unlike crash reports, no data restriction is checked.
        return !FirebaseApp.getApps(this).isEmpty();
    }

    public boolean isAutoResetNotificationsEnabled() {
        return ConfigUtils.isConfigEnabled(this, getString(R.string.app_whitelist_workaround), R.bool.app_whitelist_workaround);
    }

    /**
     * Keeps the trips that are younger than the number of days drives are kept.
     */
    public List<ProcessedTripSummary> getFilteredList(List<ProcessedTripSummary> trips) {
        // The limit is read once per call, and trips must not be null or the loop throws.
        int daysToKeep = SharedPreferencesConfigProvider.getNumDaysToKeepDrives();
        List<ProcessedTripSummary> filtered = new ArrayList<>();
        for (ProcessedTripSummary trip : trips) {
            // setDaysAgo updates each trip in place before the comparison, including the trips
            // that are left out.
            trip.setDaysAgo();
            // The comparison is strict: with 30 days kept, a trip 29 days old stays and one 30
            // days old is dropped.
            if (trip.daysAgo < daysToKeep) {
                filtered.add(trip);
            }
        }
        return filtered;
    }

    /**
     * Lets the data cache fetch the rewards balance from the server when nothing is cached.
     */
    public void registerRewardsBalanceFetcher() {
        // The registered fetcher blocks its calling thread until the balance request ends or 30
        // seconds pass.
        DataCache.get().registerRewardsBalanceFetcher(TAG, this, () -> {
            // A one-element array, because the observer cannot assign a captured local variable.
            final RewardBalance[] result = new RewardBalance[1];
            final CountDownLatch latch = new CountDownLatch(1);
            PassThroughManager.get().requestAppServerData(PassThroughManager.EndpointSpec.REWARDS_BALANCE,
                    new Observer<RewardBalance>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(RewardBalance balance) {
                            // If more than one balance arrives, the last one is kept.
                            result[0] = balance;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error releases the latch and leaves the result null.
                            CLog.e(TAG, "Rewards balance fetch failed", e);
                            latch.countDown();
                        }

                        @Override
                        public void onComplete() {
                            latch.countDown();
                        }
                    });
            // After a timeout, whatever has arrived so far is returned, possibly null.
            latch.await(30, TimeUnit.SECONDS);
            return result[0];
        });
    }

    /**
     * Tags crash reports with the signed-in user, unless crash data is restricted.
     */
    public void setUserAttributes(String userId) {
        if (isCrashlyticsEnabled()) {
            FirebaseCrashlytics.getInstance().setUserId(userId);
        }
    }

    public void clearUserAttributes() {
        if (isCrashlyticsEnabled()) {
            FirebaseCrashlytics.getInstance().setUserId("");
        }
    }

    /**
     * Creates the group (family sharing, fleet) data and network managers for the signed-in user
     * and hands them to the data cache.
     */
    public void initializeGroupSharing() {
        // The same data manager goes to the cache and into the network manager, so both share its
        // state; each call posts new instances.
        GroupDataManager groupDataManager = new GroupDataManager(this);
        DataCache.get().post(groupDataManager);
        DataCache.get().post(new GroupNetworkManager(PassThruRequester.get(this), new Gson(), groupDataManager));
    }

    public void setupNotificationChannels() {
        // Notification channels exist only from Android 8.0 (API 26), so earlier versions skip
        // this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A channel is created only when absent, so an existing channel is left as it is. Both
        // channels share one name and differ only in importance, high for the first and low for
        // the second.
        if (notificationManager.getNotificationChannel("CMT_WARNING_CHANNEL") == null) {
            notificationManager.createNotificationChannel(new NotificationChannel("CMT_WARNING_CHANNEL",
                    getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        if (notificationManager.getNotificationChannel("CMT_SILENCE_CHANNEL") == null) {
            notificationManager.createNotificationChannel(new NotificationChannel("CMT_SILENCE_CHANNEL",
                    getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * A daily alarm that asks BootReceiver to check whether the permissions auto-reset is on.
     */
    public void scheduleAutoResetNotificationAlarm() {
        scheduleBootReceiverAlarm("AUTO_RESET", AUTO_RESET_ALARM_REQUEST, AlarmManager.INTERVAL_DAY);
    }

    /**
     * A repeating alarm that asks BootReceiver to check whether battery optimisation is on.
     */
    public void setBatteryOptimizationDisabledNotification() {
        int hours = ConfigUtils.getConfigValue(getString(R.string.config_battery_optimization_disabled_notification_interval),
                getResources().getInteger(R.integer.battery_optimization_disabled_notification_interval));
        // The configured interval is in hours, with a floor of one hour. Example: a configured 0
        // becomes 1 hour, and 6 gives 6 × 3,600,000 = 21,600,000 ms.
        scheduleBootReceiverAlarm("BATTERY_OPTIMIZATION", BATTERY_ALARM_REQUEST, Math.max(1, hours) * AlarmManager.INTERVAL_HOUR);
    }

    private void scheduleBootReceiverAlarm(String action, int requestCode, long intervalMillis) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The action tells BootReceiver which check to run.
        Intent intent = new Intent(this, BootReceiver.class).setAction(action);
        // Apps targeting Android 12 and later must state FLAG_IMMUTABLE. AlarmManager cancels any
        // earlier alarm for the same PendingIntent, so calling this again reschedules the alarm
        // rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC alarms do not wake the device, and inexact repeating lets the system batch them. The
        // first alarm fires one interval from now.
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + intervalMillis,
                intervalMillis, pendingIntent);
    }

    /**
     * Result handlers of the start-up fetch of the remote company configuration.
     */
    public static final class CompanyConfigFetch {
        private CompanyConfigFetch() {
        }

        public static void onDefaultFetchSuccess(ClientConfiguration configuration) {
            // A null result is ignored, and a company configuration never replaces an active user
            // configuration. So a company fetch that finishes after sign-in does not undo the
            // user's settings.
            if (configuration != null && mClientConfigManager.getActiveConfigType() != ConfigType.USER_CONFIG) {
                mClientConfigManager.setActiveConfiguration(configuration);
            }
        }

        public static void onDefaultFetchError(Throwable throwable) {
            CLog.e(TAG, "Company configuration fetch failed", throwable);
        }
    }

    /**
     * Result handlers of the start-up fetch of the signed-in user's configuration.
     */
    public static final class UserConfigFetch {
        private UserConfigFetch() {
        }

        public static void onDefaultFetchSuccess(ClientConfiguration configuration) {
            if (configuration != null) {
                // The user's configuration replaces whatever is active, company or embedded.
                mClientConfigManager.setActiveConfiguration(configuration);
            }
        }

        public static void onDefaultFetchError(Throwable throwable) {
            CLog.e(TAG, "User configuration fetch failed", throwable);
        }
    }

    /**
     * The remote company configuration (signed out) or the user's configuration (signed in): the
     * backend's mobile configuration (GET /mobile/v3/get_mobile_configuration, setting name to
     * value, asked with the session when there is one), saved as the cached copy on each fetch.
     */
    static final class RemoteConfigProvider extends SharedPreferencesConfigProvider {
        private final Context mContext;
        private final ConfigType mType;

        RemoteConfigProvider(Context context, android.content.SharedPreferences prefs, ConfigType type) {
            super(prefs);
            mContext = context;
            mType = type;
        }

        @Override
        public boolean fetchIsSafeForMainthread() {
            // The synchronous fetch makes a blocking network request, so it must run off the main
            // thread.
            return false;
        }

        @Override
        public ClientConfiguration fetchConfiguration() {
            PassThruRequester.SynchronousResponse response = PassThruRequester.get(mContext).synchronousRequest(
                    PassThruRequester.REQUEST_METHOD.GET, "/mobile/v3/get_mobile_configuration", null, null, null, false);
            // Any status other than 200, or a null body, throws and leaves the cache untouched.
            // Example: a 401 answer throws with "HTTP 401".
            if (response.httpCode != 200 || response.response == null) {
                throw new ClientConfigException(new java.io.IOException("get_mobile_configuration: HTTP " + response.httpCode));
            }
            JSONClientConfiguration configuration = new JSONClientConfiguration(response.response, mType, System.currentTimeMillis());
            // Saved before returning, so a later start can restore it as the cached configuration.
            saveConfiguration(configuration);
            return configuration;
        }

        /** Fetches off the main thread and answers on it. */
        @Override
        public Disposable fetchConfiguration(io.reactivex.functions.Consumer onResult, io.reactivex.functions.Consumer onError) {
            // An exception from the blocking fetch reaches onError instead of being thrown.
            return io.reactivex.Single.fromCallable(this::fetchConfiguration)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(onResult, onError);
        }
    }
}
