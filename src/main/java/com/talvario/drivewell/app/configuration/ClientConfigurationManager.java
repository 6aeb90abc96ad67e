/*
 * Holds the active client configuration and one ConfigProvider per ConfigType. It answers typed
 * key lookups, falling back to the embedded company configuration when the active one lacks a key.
 * Typed config containers are published to listeners through per-class BehaviorSubjects.
 * WorkManager jobs are scheduled so FetchClientConfigService refreshes the configuration, using
 * the provider type recorded before enqueueing. Providers must be registered with
 * setConfigProvider before lookups fall back or fetches are scheduled. getActiveConfigType,
 * getSynchTime and scheduleFetch(int) also need an active configuration set first.
 */
package com.talvario.drivewell.app.configuration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.talvario.drivewell.types.configuration.AppConfig;
import com.talvario.drivewell.types.configuration.ConfigurableContainer;
import com.talvario.drivewell.types.configuration.DashboardConfig;
import com.talvario.drivewell.types.configuration.EditProfileConfig;
import com.talvario.drivewell.types.configuration.MoreMenuConfig;
import com.talvario.drivewell.types.configuration.ProfileScreenConfig;
import com.talvario.drivewell.types.configuration.TabsConfig;
import com.talvario.drivewell.types.configuration.WelcomeScreenConfig;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.CLog;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ClientConfigurationManager extends WorkManagerBaseConfig {
    public static final String TAG = "ClientConfigurationManager";
    /**
     * The configuration every lookup starts from; it is read and written only through the
     * synchronized accessors and useLatestConfig.
     */
    ClientConfiguration mActiveConfiguration;
    /**
     * useLatestConfig promotes this into the active slot when it is non-null.
     */
    ClientConfiguration mLastSynchedConfiguration;
    /**
     * Keyed by fully qualified class name; a BehaviorSubject replays its latest container to each
     * new subscriber, so late subscribers still get the current config.
     */
    HashMap<String, BehaviorSubject> mConfigurableComponentsMap;
    HashMap<ConfigType, ConfigProvider> mConfigProviders = new HashMap<>();
    final Context mContext;

    /**
     * The subjects are created up front so that postConfig and subscribe find an entry for the
     * seven known container classes.
     */
    public ClientConfigurationManager(Context context) {
        this.mActiveConfiguration = null;
        this.mLastSynchedConfiguration = null;
        this.mContext = context;
        this.mConfigurableComponentsMap = new HashMap<>();
        loadDynamicConfigs();
    }

    /**
     * Recursive fallback: a config holding the key is returned as is. Otherwise a non-embedded
     * config defers to the embedded provider's cached config, and the embedded one ends the chain
     * with null. For example, an active USER_CONFIG without key "x" and a cached embedded config
     * with "x" returns the embedded config. This needs an EMBEDDED_COMPANY_CONFIG provider to be
     * registered whenever the active config lacks a key.
     */
    private ClientConfiguration getApplicableConfig(ClientConfiguration clientConfiguration, String key) {
        if (clientConfiguration == null) {
            return null;
        }
        if (clientConfiguration.hasKey(key)) {
            return clientConfiguration;
        }
        if (clientConfiguration.getConfigType() != ConfigType.EMBEDDED_COMPANY_CONFIG) {
            return getApplicableConfig(getProvider(ConfigType.EMBEDDED_COMPANY_CONFIG).getCachedConfiguration(), key);
        }
        return null;
    }

    /**
     * Builds the one-shot fetch job whose start is delayed by the given number of seconds.
     */
    private OneTimeWorkRequest getOneTimeWorkRequest(long delaySeconds) {
        return getOneTimeWorkBuilder(FetchClientConfigService.class)
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS).build();
    }

    public ConfigType getActiveConfigType() {
        return getActiveConfiguration().getConfigType();
    }

    public synchronized ClientConfiguration getActiveConfiguration() {
        return this.mActiveConfiguration;
    }

    /**
     * Unlike the other getters, runtime errors from the config are logged and turned into null, so
     * callers cannot tell a bad value from a missing key.
     */
    public Boolean getBoolean(String key) {
        try {
            ClientConfiguration applicableConfig = getApplicableConfig(key);
            if (applicableConfig != null) {
                return applicableConfig.getBoolean(key);
            }
            return null;
        } catch (RuntimeException e) {
            CLog.e(TAG, "getBoolean error: " + e.getLocalizedMessage() + " for key: " + key);
            return null;
        }
    }

    /**
     * Both the key name and the fallback interval come from app resources. A server-provided value
     * under that key replaces the resource default.
     */
    public int getDefaultFetchIntervalSeconds() {
        String fetchIntervalKey = this.mContext.getResources().getString(2131887643);
        int fetchInterval = this.mContext.getResources().getInteger(2131493011);
        if (hasKey(fetchIntervalKey)) {
            fetchInterval = getInteger(fetchIntervalKey).intValue();
        }
        return fetchInterval;
    }

    @Override // com.talvario.drivewell.app.configuration.WorkManagerBaseConfig
    public Data getInputData(boolean isRepeating) {
        HashMap hashMap = new HashMap();
        hashMap.put("CONFIG_FETCH_IS_REPEAT_KEY", Boolean.valueOf(isRepeating));
        Data data = new Data(hashMap);
        Data.toByteArrayInternal(data);
        return data;
    }

    public Integer getInteger(String key) {
        ClientConfiguration applicableConfig = getApplicableConfig(key);
        if (applicableConfig != null) {
            return applicableConfig.getInteger(key);
        }
        return null;
    }

    public JSONObject getJSON(String key) {
        JSONObject json = null;
        ClientConfiguration applicableConfig = getApplicableConfig(key);
        if (applicableConfig != null) {
            json = applicableConfig.getJSON(key);
        }
        return json;
    }

    public String getKey(Class configClass) {
        return configClass.getName();
    }

    /**
     * Any exception from the config, checked ones included, is rethrown unchecked.
     */
    public Class getKeyPreferredType(String key) {
        try {
            ClientConfiguration applicableConfig = getApplicableConfig(key);
            if (applicableConfig != null) {
                return applicableConfig.getKeyPreferredType(key);
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized ClientConfiguration getLastSynchedConfiguration() {
        return this.mLastSynchedConfiguration;
    }

    public ConfigProvider getProvider(ConfigType configType) {
        return this.mConfigProviders.get(configType);
    }

    public String getString(String key) {
        String value = null;
        ClientConfiguration applicableConfig = getApplicableConfig(key);
        if (applicableConfig != null) {
            value = applicableConfig.getString(key);
        }
        return value;
    }

    public long getSynchTime() {
        return getActiveConfiguration().getSynchTime();
    }

    public boolean hasKey(String key) {
        boolean found = false;
        if (getApplicableConfig(key) != null) {
            found = true;
        }
        return found;
    }

    /**
     * Only these seven classes get a subject. postConfig or subscribe with any other class finds
     * no map entry and fails with a NullPointerException.
     */
    public void loadDynamicConfigs() {
        this.mConfigurableComponentsMap.put(getKey(WelcomeScreenConfig.class), BehaviorSubject.create());
        this.mConfigurableComponentsMap.put(getKey(AppConfig.class), BehaviorSubject.create());
        this.mConfigurableComponentsMap.put(getKey(DashboardConfig.class), BehaviorSubject.create());
        this.mConfigurableComponentsMap.put(getKey(MoreMenuConfig.class), BehaviorSubject.create());
        this.mConfigurableComponentsMap.put(getKey(ProfileScreenConfig.class), BehaviorSubject.create());
        this.mConfigurableComponentsMap.put(getKey(EditProfileConfig.class), BehaviorSubject.create());
        this.mConfigurableComponentsMap.put(getKey(TabsConfig.class), BehaviorSubject.create());
    }

    /**
     * The lookup uses the container's runtime class, so a subclass of a registered config class
     * does not match its parent's subject.
     */
    public <T extends ConfigurableContainer> ClientConfigurationManager postConfig(T container) {
        this.mConfigurableComponentsMap.get(getKey(container.getClass())).onNext(container);
        return this;
    }

    /**
     * Completing every subject first sends onComplete to current subscribers. The fresh subjects
     * that follow start empty, and old subscribers must subscribe again to see later containers.
     */
    public void resetDynamicConfig() {
        for (String key : this.mConfigurableComponentsMap.keySet()) {
            this.mConfigurableComponentsMap.get(key).onComplete();
        }
        this.mConfigurableComponentsMap.clear();
        loadDynamicConfigs();
    }

    /**
     * A USER_CONFIG is also pushed to the shared DataCache; other types only replace the active
     * reference.
     */
    public synchronized ClientConfigurationManager setActiveConfiguration(ClientConfiguration clientConfiguration) {
        this.mActiveConfiguration = clientConfiguration;
        if (clientConfiguration.getConfigType() == ConfigType.USER_CONFIG) {
            DataCache.get().post(clientConfiguration);
        }
        return this;
    }

    public ClientConfigurationManager setConfigProvider(ConfigType configType, ConfigProvider configProvider) {
        this.mConfigProviders.put(configType, configProvider);
        return this;
    }

    /**
     * Returns false when the provider has no cached config, leaving the active config unchanged.
     * It throws only when no provider is registered for the type.
     */
    public boolean tryRestoreCachedConfigToActive(ConfigType configType) {
        boolean restored;
        ConfigProvider configProvider = this.mConfigProviders.get(configType);
        if (configProvider != null) {
            ClientConfiguration cachedConfiguration = configProvider.getCachedConfiguration();
            if (cachedConfiguration != null) {
                setActiveConfiguration(cachedConfiguration);
                restored = true;
            } else {
                restored = false;
            }
            return restored;
        }
        throw new IllegalArgumentException("There is no provider defined for: " + configType.name());
    }

    /**
     * A null last-synched config leaves the active one in place, so calling this early is a no-op.
     */
    public synchronized ClientConfigurationManager useLatestConfig() {
        if (this.mLastSynchedConfiguration != null) {
            this.mActiveConfiguration = this.mLastSynchedConfiguration;
        }
        return this;
    }

    private ClientConfiguration getApplicableConfig(String key) {
        return getApplicableConfig(getActiveConfiguration(), key);
    }

    /**
     * The one-shot delay is the time left until the cached config's age reaches the interval.
     * Synch time is in milliseconds and the interval in seconds. Example: synced at T ms, interval
     * 3600 s, now T+1000000 ms gives (3600000 - 1000000) / 1000 = 2600 s. An overdue config gives
     * a negative value that is clamped to 0. With no cache the fetch starts at once.
     */
    public void scheduleFetch(ConfigType configType, int intervalSeconds) {
        ClientConfiguration cachedConfiguration = getProvider(configType).getCachedConfiguration();
        // Records the type that the worker will fetch, since WorkManager constructs the worker
        // itself and only the input data is passed to it.
        FetchClientConfigService.setFetchConfigType(configType);
        // One-off fetch when the cached configuration's interval runs out, plus the periodic refresh
        int secondsFromNow = 0;
        if (cachedConfiguration != null) {
            secondsFromNow = (int) ((cachedConfiguration.getSynchTime() + intervalSeconds * 1000 - System.currentTimeMillis()) / 1000L);
        }
        scheduleFetch(Math.max(0, secondsFromNow), false);
        scheduleFetch(intervalSeconds, true);
    }

    public void scheduleFetch() {
        scheduleFetch(getDefaultFetchIntervalSeconds());
    }

    public void scheduleFetch(ConfigType configType) {
        scheduleFetch(configType, getDefaultFetchIntervalSeconds());
    }

    /**
     * The type comes from the active configuration, which must already be set.
     */
    public void scheduleFetch(int intervalSeconds) {
        scheduleFetch(this.mActiveConfiguration.getConfigType(), intervalSeconds);
    }

    public <T extends ConfigurableContainer> Disposable subscribe(Class<T> configClass, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return this.mConfigurableComponentsMap.get(getKey(configClass)).subscribe(onNext, onError, onComplete);
    }

    public <T extends ConfigurableContainer> Disposable subscribe(Class<T> configClass, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(configClass, onNext, onError, Functions.EMPTY_ACTION);
    }

    /**
     * Each kind of job has a fixed unique name and uses REPLACE, so a new call cancels any pending
     * job of the same kind and only the latest schedule stands.
     */
    public void scheduleFetch(long seconds, boolean isRepeating) {
        String key;
        if (isRepeating) {
            key = FetchClientConfigService.REPEATING_JOB_NAME;
        } else {
            key = FetchClientConfigService.ONE_SHORT_JOB_NAME;
        }
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this.mContext);
        if (isRepeating) {
            workManager.enqueueUniquePeriodicWork(key, ExistingPeriodicWorkPolicy.REPLACE, getPeriodicWork(FetchClientConfigService.class, seconds));
        } else {
            workManager.enqueueUniqueWork(key, ExistingWorkPolicy.REPLACE, getOneTimeWorkRequest(seconds));
        }
        CLog.i(TAG, "Scheduled to fetch client config with tag " + key + " secondsFromNow: " + seconds);
    }

    /**
     * Same per-class subject lookup as above, so the class must be one of the seven registered
     * containers.
     */
    public <T extends ConfigurableContainer> void subscribe(Class configClass, Observer authorizeSubscriber) {
        this.mConfigurableComponentsMap.get(getKey(configClass)).subscribe(authorizeSubscriber);
    }
}
