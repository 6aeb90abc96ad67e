/*
 * Keeps crash-impact alerts in two priority queues, a main queue and a retry queue, plus a list of
 * impacts whose verification is in flight. Each of the three is mirrored to its own JSON file
 * through the data cache so it survives a restart. The single instance loads config first, then
 * reloads the cached queues and drops impacts older than the configured expiration. New impacts
 * enter through offerImpact or addImpact, which notify subscribers of impactListener. A user
 * response goes to verifyImpact, which schedules WorkManager jobs that call updateImpact to PATCH
 * the server. The retry-notification count and last notification time live in shared preferences.
 */
package com.talvario.drivewell.api.impact;

import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.UserContactsService;
import com.talvario.drivewell.app.configuration.CrashAssistOptInOutConfig;
import com.talvario.drivewell.managers.DataCacheManager;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.util.Sp;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;


import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

public class ImpactManager {
    private static final String TAG = "ImpactManager";
    /**
     * Each collection has its own cache file, read in the constructor and rewritten in full after
     * each change to that collection.
     */
    private static final String CACHE_FILE_NAME = "impacts.json";
    private static final String RETRY_CACHE_FILE_NAME = "retry_impacts.json";
    private static final String PROCESSING_CACHE_FILE_NAME = "processing_impacts.json";
    /**
     * Shared-preference keys holding the retry-notification count and the last notification time
     * as a DateTime string; resetRetries clears both.
     */
    private static final String PREF_IMPACT_RETRY_NOTIFICATION_COUNT = "PREF_IMPACT_RETRY_NOTIFICATION_COUNT";
    private static final String PREF_LAST_IMPACT_RETRY_NOTIFICATION = "PREF_LAST_IMPACT_RETRY_NOTIFICATION";
    private static final String IMPACT_ENDPOINT = "/api/v1/crash_alerts";
    private final DataCacheManager cacheManager;
    /**
     * Emits true each time addImpact queues an impact; as a PublishSubject it replays nothing to
     * subscribers that arrive later.
     */
    private final Subject<Boolean> impactSubject = PublishSubject.create();
    /**
     * Both queues order by ImpactComparator, so peek returns the impact that sorts first, which is
     * the one isHigherPriority treats as higher.
     */
    private final PriorityQueue<Impact> queue;
    private final PriorityQueue<Impact> retryQueue;
    private static ImpactManager instance;
    private ImpactConfig config;
    /**
     * Impacts whose verification has been scheduled; wrapped as a synchronized list, which still
     * needs a manual lock while iterating.
     */
    private final List<Impact> processingImpacts;
    private final WorkManager workManager;
    /**
     * Initial backoff in minutes for verification retries; with the exponential policy each later
     * retry waits roughly twice as long, e.g. 30, 60, 120.
     */
    private static final int BACKOFF_DELAY_MIN = 30;

    /**
     * Returns the ImpactManager singleton.
     *
     * @param context application context
     * @return the impact manager instance.
     */
    public static ImpactManager getInstance(Context context) {
        // Created on the first call; the context passed on later calls is ignored.
        if(instance == null) {
            instance = new ImpactManager(context);
        }

        return instance;
    }

    private ImpactManager(Context context) {
        queue = new PriorityQueue<>(1, new ImpactComparator());
        retryQueue = new PriorityQueue<>(1, new ImpactComparator());
        processingImpacts = Collections.synchronizedList(new ArrayList<>());
        cacheManager = DataCacheManager.getDataCacheManagerInstance(context);
        workManager = WorkManager.getInstance(context);

        // Config must be loaded before the queues, because loadQueue filters with isExpiredImpact,
        // which reads the expiration from config.
        setConfig(context);
        loadQueue(queue, CACHE_FILE_NAME);
        loadQueue(retryQueue, RETRY_CACHE_FILE_NAME);
        loadProcessingImpacts();
        // Registers the inner subscriber on the event bus so that a deregistration clears the
        // queues.
        BusProvider.getInstance().register(new Subscriber());
    }

    /**
     * Returns true if the impact parameter is not expired, false otherwise.
     *
     * @param impact an impact object
     */
    private boolean isUnexpired(Impact impact) {
        return !isExpiredImpact(impact);
    }

    /**
     * Reset queue
     * @param manager The impact manager instance
     */
    private static void resetQueue(ImpactManager manager) {
        manager.clearQueue();
    }

    private synchronized void cacheImpacts() {
        // The copied list is in heap order rather than priority order; loadQueue rebuilds the
        // ordering when it re-adds the items.
        List<Impact> cache = new ArrayList<>(queue);

        try {
            // A JsonIOException is logged and swallowed, so callers never see a save failure.
            cacheManager.saveJsonData(new Gson().toJson(cache), CACHE_FILE_NAME);
        } catch (JsonIOException e) {
            CLog.e(TAG, "Failed to cache impacts", e);
        }
    }

    private synchronized void cacheProcessingImpacts() {
        try {
            cacheManager.saveJsonData(new Gson().toJson(processingImpacts), PROCESSING_CACHE_FILE_NAME);
        } catch (JsonIOException e) {
            CLog.e(TAG, "Failed to cache processing impacts", e);
        }
    }

    private synchronized void cacheRetryImpacts() {
        List<Impact> cache = new ArrayList<>(retryQueue);

        try {
            cacheManager.saveJsonData(new Gson().toJson(cache), RETRY_CACHE_FILE_NAME);
        } catch (JsonIOException e) {
            CLog.e(TAG, "Failed to cache retry impacts", e);
        }
    }

    /**
     * Processing impacts are kept here, so isExistingImpact still recognizes an impact whose
     * verification is running.
     */
    private void clearQueue() {
        queue.clear();
        retryQueue.clear();

        cacheImpacts();
        cacheRetryImpacts();
    }

    private ImpactConfig getConfigs(Context context) {
        // When parsing throws or yields null, impactConfig stays null and the full set of resource
        // defaults is used instead.
        String content = ConfigUtils.getConfigValue(context.getString(R.string.config_impacts), "");
        ImpactConfig impactConfig = null;

        try {
            impactConfig = new Gson().fromJson(content,
                    new TypeToken<ImpactConfig>() {
                    }.getType());
        } catch (Exception e) {
            CLog.e(TAG, "Unable to parse impact configs", e);
        }

        // Resource defaults are read up front because either branch below may need them.
        final boolean enabledDefault = context.getResources().getBoolean(R.bool.config_impact_enabled);
        final int intensityThresholdDefault = context.getResources().getInteger(R.integer.config_impact_intensity_threshold);
        final int expirationDefault = context.getResources().getInteger(R.integer.config_impact_expiration_default);
        final boolean notificationEnabledDefault = context.getResources().getBoolean(R.bool.config_impact_notification_enabled);
        final boolean impactMenuEnabledDefault = context.getResources().getBoolean(R.bool.config_impact_menu_enabled);
        final int[] retryIntervalDefaults = context.getResources().getIntArray(R.array.config_impact_notification_retry_intervals);
        final boolean enableCrashAssistDashCardDefault = context.getResources().getBoolean(R.bool.config_enable_crash_assist_card);
        final boolean isMoreMenuCrashAssistRequirementsEnabledDefault = context.getResources().getBoolean(R.bool.config_impact_menu_crash_assist_requirements_enabled);
        final boolean isDemoModeEnabledDefault = context.getResources().getBoolean(R.bool.config_impact_demo_mode_enabled);
        final int crashAssistCallBackTimerValueDefault = context.getResources().getInteger(R.integer.config_crash_assist_callback_timer);
        final boolean crashAssistSettingDefault = context.getResources().getBoolean(R.bool.config_crash_assist_setting_default);
        final String surveyConfig = context.getResources().getString(R.string.config_crash_assist_survey_config);
        final CrashAssistOptInOutConfig crashAssistSettingsDefault = new CrashAssistOptInOutConfig(crashAssistSettingDefault, surveyConfig);
        final boolean isTimerConfigEnabledDefault = context.getResources().getBoolean(R.bool.enable_crash_assist_timer_config);

        // Values missing from the config fall back to the resource defaults
        if (impactConfig == null) {
            ImpactConfig defaults = new ImpactConfig(enabledDefault,
                    intensityThresholdDefault,
                    expirationDefault,
                    notificationEnabledDefault,
                    impactMenuEnabledDefault,
                    enableCrashAssistDashCardDefault,
                    isMoreMenuCrashAssistRequirementsEnabledDefault,
                    isDemoModeEnabledDefault,
                    crashAssistCallBackTimerValueDefault,
                    crashAssistSettingsDefault,
                    isTimerConfigEnabledDefault,
                    null);
            // Default retry intervals come from an integer array resource, in the order the retry
            // count indexes them.
            for (int retryInterval : retryIntervalDefaults) {
                defaults.getRetryIntervalList().add(retryInterval);
            }
            return defaults;
        } else {
            // Each null field means that key was missing from the config JSON, so only that field
            // takes its resource default and the other remote values stay.
            if (impactConfig.getEnabled() == null) {
                impactConfig.setEnabled(enabledDefault);
            }

            if (impactConfig.getExpiration() == null) {
                impactConfig.setExpiration(expirationDefault);
            }

            if (impactConfig.getIntensityThreshold() == null) {
                impactConfig.setIntensityThreshold(intensityThresholdDefault);
            }

            if (impactConfig.getNotificationsEnabled() == null) {
                impactConfig.setNotificationsEnabled(notificationEnabledDefault);
            }

            if (impactConfig.getIsMoreMenuEnabled() == null) {
                impactConfig.setIsMoreMenuEnabled(impactMenuEnabledDefault);
            }

            if (impactConfig.getEnableCrashAssistDashCard() == null) {
                impactConfig.setEnableCrashAssistDashCard(enableCrashAssistDashCardDefault);
            }

            if (impactConfig.getIsMoreMenuCrashAssistRequirementsEnabled() == null) {
                impactConfig.setIsMoreMenuCrashAssistRequirementsEnabled(isMoreMenuCrashAssistRequirementsEnabledDefault);
            }

            if (impactConfig.getIsDemoModeEnabled() == null) {
                impactConfig.setIsDemoModeEnabled(isDemoModeEnabledDefault);
            }

            if (impactConfig.getCrashAssistCallbackTimerValue() == null) {
                impactConfig.setCrashAssistCallbackTimerValue(crashAssistCallBackTimerValueDefault);
            }

            if (impactConfig.getCrashAssistSettings() == null) {
                impactConfig.setCrashAssistSettings(crashAssistSettingsDefault);
            }

            if (impactConfig.getIsTimerLayoutEnabled() == null) {
                impactConfig.setIsTimerLayoutEnabled(isTimerConfigEnabledDefault);
            }

            // Intervals are filled only when the config supplied none, so a remote list, even a
            // short one, fully replaces the defaults.
            if (impactConfig.getRetryIntervalList().isEmpty() && retryIntervalDefaults.length != 0) {
                for (int retryInterval : retryIntervalDefaults) {
                    impactConfig.getRetryIntervalList().add(retryInterval);
                }
            }

            return impactConfig;
        }
    }

    private void loadQueue(PriorityQueue<Impact> queue, String fileName) {
        final String jsonData = cacheManager.readJsonData(fileName);

        // A missing or empty cache file means there is nothing to restore.
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }

        try {
            final List<Impact> impacts =
                    new Gson().fromJson(jsonData, new TypeToken<List<Impact>>() {
                    }.getType());

            if (impacts != null) {
                // Only add unexpired impacts
                List<Impact> unexpiredImpacts = StreamSupport.stream(impacts)
                        .filter(this::isUnexpired)
                        .collect(Collectors.toList());
                // Expired impacts are dropped here, but the file itself is not rewritten until the
                // next cache call.
                queue.addAll(unexpiredImpacts);
            }
        } catch (Exception e) {
            // Any parse error is logged and leaves the queue as it was, so a corrupt file does not
            // stop construction.
            CLog.e(TAG, "Failed to read cached impacts", e);
        }
    }

    private void loadProcessingImpacts() {
        final String jsonData = cacheManager.readJsonData(PROCESSING_CACHE_FILE_NAME);

        if (TextUtils.isEmpty(jsonData)) {
            return;
        }

        try {
            final List<Impact> impacts =
                    new Gson().fromJson(jsonData, new TypeToken<List<Impact>>() {
                    }.getType());

            if (impacts != null) {
                // Unlike loadQueue, no expiry filter is applied; entries leave this list only
                // through removeProcessingImpact.
                processingImpacts.addAll(impacts);
            }
        } catch (Exception e) {
            CLog.e(TAG, "Failed to read processing impacts", e);
        }
    }

    private void setConfig(Context context) {
        config = getConfigs(context);
    }

    public boolean showImpactId() {
        return config.getShowImpactId();
    }

    public UserContactsService.ContactInfo getContactInfo() {
        return config.getContactInfoConfig();
    }

    /**
     * This getter and those down to isCrashAssistSettingEnabled, plus isTimerLayoutEnabled, read
     * fields that getConfigs fills with resource defaults when the remote config lacks them.
     */
    public boolean isNotificationsEnabled() {
        return config.getNotificationsEnabled();
    }

    public boolean isDetectionEnabled() {
        return config.getEnabled();
    }

    public boolean isImpactMenuEnabled() {
        return config.getIsMoreMenuEnabled();
    }

    public boolean isCrashAssistDashCardEnabled() {
        return config.getEnableCrashAssistDashCard();
    }

    public boolean isMoreMenuCrashAssistRequirementsEnabled() {
        return config.getIsMoreMenuCrashAssistRequirementsEnabled();
    }

    public boolean isDemoModeEnabled() {
        return config.getIsDemoModeEnabled();
    }

    public int getCrashAssistCallbackTimerValue() {
        return config.getCrashAssistCallbackTimerValue();
    }

    public boolean isCrashAssistSettingEnabled() {
        return config.getCrashAssistSettings().getEnabled();
    }

    public String getSurveyConfig() {
        return config.getCrashAssistSettings().getSurveyConfig();
    }

    public void refreshConfig(Context context) {
        if(instance != null) {
            // Reparses the config on the singleton; impacts already queued are not re-checked
            // against a new expiration.
            instance.setConfig(context);
        }
    }

    public boolean isRetryEnabled() {
        return config.isRetryEnabled();
    }

    public void addImpact(Impact impact) {
        // Expired impacts are dropped silently; otherwise the impact is queued, the queue file
        // rewritten and listeners notified.
        if(!isExpiredImpact(impact)) {
            queue.offer(impact);
            cacheImpacts();
            impactSubject.onNext(true);
        }
    }

    public boolean offerImpact(Impact newImpact) {
        // Returns true only when newImpact ends up queued; an equal impact already processing,
        // waiting for retry or queued is refused.
        if(isExistingImpact(newImpact)) {
            // Skip if the new impact is an existing impact
            return false;
        }

        // Otherwise, grab the current impact, falling back to the retry queue.
        Impact oldImpact = queue.peek();
        if(oldImpact == null) {
            oldImpact = getRetryImpact();
        }

        // Replace the current impact unless it has higher priority.
        if(oldImpact != null) {
            // Example: if the queued impact sorts after the new one, or ties with it, this is
            // false, so both queues are wiped and only the new impact remains.
            if(!isHigherPriority(oldImpact, newImpact)) {
                clearQueue();
                addImpact(newImpact);
                return true;
            }

            return false;
        }

        // Otherwise, clear the queues and queue the new impact.
        clearQueue();
        addImpact(newImpact);
        return true;
    }

    public boolean isHigherPriority(Impact a, Impact b) {
        // True only when a sorts strictly before b; a tie counts as not higher.
        return new ImpactComparator().compare(a, b) < 0;
    }

    public Impact getPriorityImpact() {
        return queue.peek();
    }

    public boolean hasImpact() {
        return !queue.isEmpty();
    }

    public boolean hasRetryImpact() {
        return !retryQueue.isEmpty();
    }

    public void removeImpact(Impact impact) {
        if (impact != null && !queue.isEmpty()) {
            // PriorityQueue.remove matches by equals, so an equal copy of a queued impact is also
            // removed.
            queue.remove(impact);
            cacheImpacts();
        }
    }

    public int getCurrentRetryIntervalMinutes() {
        List<Integer> retryIntervals = config.getRetryIntervalList();
        int retryCount = getNotificationRetryCount();

        // The stored count indexes the interval list: with intervals [5, 15, 60], a count of 1
        // gives 15 minutes and a count of 3 or more gives -1, meaning no retries remain.
        if (retryCount >= retryIntervals.size()) {
            return -1;
        }

        return retryIntervals.get(retryCount);
    }

    public int getNotificationRetryCount() {
        SharedPreferences sharedPreferences = Sp.get();

        if (sharedPreferences == null) {
            // -1 signals that preferences are unavailable, which reachedMaxRetries treats as
            // exhausted.
            return -1;
        }

        return sharedPreferences.getInt(PREF_IMPACT_RETRY_NOTIFICATION_COUNT, 0);
    }

    public DateTime getLastImpactNotificationTime() {
        SharedPreferences sharedPreferences = Sp.get();
        String lastTime;

        if (sharedPreferences == null) {
            return null;
        }

        lastTime = sharedPreferences.getString(PREF_LAST_IMPACT_RETRY_NOTIFICATION, "");

        // resetRetries stores an empty string, which reads back as null; otherwise the stored
        // DateTime.toString value is parsed back.
        if (!lastTime.isEmpty()) {
            return DateTime.parse(lastTime);
        }

        return null;
    }

    public boolean reachedMaxRetries() {
        int retryCount = getNotificationRetryCount();
        List<Integer> retryIntervals = config.getRetryIntervalList();

        // Example: with three intervals, counts of 3 and above are maxed, and unavailable
        // preferences also count as maxed.
        return retryCount == -1 || retryCount >= retryIntervals.size();
    }

    public void updateRetryCount() {
        SharedPreferences sharedPreferences = Sp.get();

        if (sharedPreferences == null) {
            return;
        }

        int retryCount = sharedPreferences.getInt(PREF_IMPACT_RETRY_NOTIFICATION_COUNT, 0);
        // Advances the count that getCurrentRetryIntervalMinutes uses as the next interval index.
        sharedPreferences.edit().putInt(PREF_IMPACT_RETRY_NOTIFICATION_COUNT, ++retryCount).apply();
    }

    public void resetRetries() {
        SharedPreferences sharedPreferences = Sp.get();

        if (sharedPreferences == null) {
            return;
        }

        // Clears both the count and the last time, so the next retry cycle starts at the first
        // interval.
        sharedPreferences.edit().putInt(PREF_IMPACT_RETRY_NOTIFICATION_COUNT, 0).apply();
        sharedPreferences.edit().putString(PREF_LAST_IMPACT_RETRY_NOTIFICATION, "").apply();
    }

    public void setLastImpactNotificationTime(DateTime time) {
        SharedPreferences sharedPreferences = Sp.get();

        if (sharedPreferences == null) {
            return;
        }

        // Stored as the ISO string from DateTime.toString, which DateTime.parse in
        // getLastImpactNotificationTime reads back.
        String timestamp = time.toString();
        sharedPreferences.edit().putString(PREF_LAST_IMPACT_RETRY_NOTIFICATION, timestamp).apply();
    }

    public Impact getRetryImpact() {
        return retryQueue.peek();
    }

    public Impact retryImpact() {
        // Moves the head of the retry queue into the main queue unless an equal impact is already
        // there. If it has expired, addImpact skips it, so it leaves the retry queue without
        // entering the main queue and is still returned.
        final Impact impact = retryQueue.peek();
        if (impact != null && !queue.contains(impact)) {
            addImpact(impact);
            retryQueue.remove(impact);
            cacheRetryImpacts();
            return impact;
        }

        return null;
    }

    public void addRetryImpact(Impact impact) {
        // Duplicates are ignored; otherwise the impact moves from the main queue to the retry
        // queue and both cache files are rewritten.
        if (!retryQueue.contains(impact)) {
            retryQueue.add(impact);
            cacheRetryImpacts();
            removeImpact(impact);
        }
    }

    /**
     * Checks processing impacts, then the retry queue, then the main queue, each by equals;
     * offerImpact uses this to refuse duplicates.
     */
    public boolean isExistingImpact(Impact impact) {
        // Check if impact is processing
        if(processingImpacts.contains(impact)) {
            return true;
        }

        // Check if impact is in retry queue
        if(retryQueue.contains(impact)) {
            return true;
        }

        // Check if impact is in the queue
        if(queue.contains(impact)) {
            return true;
        }

        return false;
    }

    public boolean isExpiredImpact(Impact impact) {
        BaseDateTime impactTime = impact.getTimeStampAsDateTime();
        // An impact with no usable timestamp counts as expired.
        if(impactTime == null) {
            return true;
        }

        DateTime now = DateTime.now();
        // Minutes are truncated: with expiration 60, an impact 60 min 59 s old is kept and one 61
        // min old expires. A timestamp in the future gives a negative elapsed time and is kept.
        long msElapsed = now.getMillis() - impactTime.getMillis();

        // Expire if more than the expiration time minutes elapsed
        return TimeUnit.MILLISECONDS.toMinutes(msElapsed) > config.getExpiration();
    }

    public boolean isTimerLayoutEnabled() {
        return config.getIsTimerLayoutEnabled();
    }

    public Impact impactFromJson(String json) {
        try {
            // Returns null on malformed JSON rather than throwing, so callers must check for null.
            return new Gson().fromJson(json, new TypeToken<Impact>() {
            }.getType());
        } catch (Exception e) {
            CLog.e(TAG, "Unable to deserialize impact", e);
            return null;
        }
    }

    public boolean isValidImpact(Impact impact) {
        // Requires an explicit verified true and an intensity at least the threshold: with
        // threshold 3, intensity 3 passes and 2 fails.
        return (impact != null)
                && (impact.getVerified() != null)
                && (impact.getVerified())
                && (impact.getIntensity() >= config.getIntensityThreshold());
    }

    public Observable impactListener() {
        return impactSubject;
    }

    public boolean updateImpact(Context context, long impactId, boolean verified, String timestamp) {
        try {
            final PassThruRequester requester = new PassThruRequester(context);
            final Uri uri = Uri.parse(IMPACT_ENDPOINT);

            final Uri.Builder builder = uri.buildUpon();
            // Appends the id as a path segment: id 42 gives /api/v1/crash_alerts/42.
            final String path = builder.appendPath(String.valueOf(impactId))
                    .build()
                    .toString();

            // The body is the JSON of ImpactVerificationResponse, carrying the verified flag and
            // the response time.
            final ImpactVerificationResponse response = new ImpactVerificationResponse(verified, timestamp);
            final String content = new Gson().toJson(response);

            PassThruRequester.SynchronousResponse sr = requester.synchronousRequest(
                    PassThruRequester.REQUEST_METHOD.PATCH,
                    path,
                    null,
                    null,
                    content,
                    true);

            // Only the exact success code for PATCH counts; any other code or an exception returns
            // false, which makes the verification worker retry.
            if (sr.httpCode == PassThruRequester.REQUEST_METHOD.PATCH.getSuccessHttpResponseCode()) {
                return true;
            } else {
                CLog.e(TAG, "Failed to verify impact. HTTP error: " + sr.httpCode);
                return false;
            }
        } catch (Exception e) {
            CLog.e(TAG, "Failed to verify impact", e);
            return false;
        }
    }

    /**
     * Schedules impact verification syncing via WorkManager.
     *
     * @param impact an impact object
     * @param response true if verified, false otherwise
     */
    public void verifyImpact(Impact impact, boolean response) {
        final long id = impact.getId();
        // The response time is taken now, in UTC as an ISO string, and sent later in the PATCH
        // body.
        final String timestamp = org.joda.time.DateTime.now().toDateTime(DateTimeZone.UTC).toString();

        final HashMap<String, Object> inputData = new HashMap<>();
        inputData.put(ImpactVerificationWorker.IMPACT_ID_ARG, id);
        inputData.put(ImpactVerificationWorker.IMPACT_RESPONSE_ARG, response);
        inputData.put(ImpactVerificationWorker.IMPACT_RESPONSE_DATE_ARG, timestamp);

        final Data data = new Data.Builder().putAll(inputData).build();

        NetworkType networkType = NetworkType.NOT_REQUIRED;

        Set contentUriTrigger = new LinkedHashSet<>();
        NetworkType requiredNetworkType = NetworkType.CONNECTED;

        // The verification job waits for a network connection, starts no sooner than 15 seconds,
        // and backs off exponentially from 30 minutes when it asks to retry.
        Constraints constraints0 = new Constraints.Builder().setRequiredNetworkType(requiredNetworkType).build();

        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ImpactVerificationWorker.class);
        requestBuilder = requestBuilder.addTag(String.valueOf(id));
        requestBuilder = requestBuilder.setConstraints(constraints0);


        OneTimeWorkRequest.Builder request = requestBuilder.setInitialDelay(15, TimeUnit.SECONDS);

        OneTimeWorkRequest.Builder builder = request.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_DELAY_MIN, TimeUnit.MINUTES);

        final OneTimeWorkRequest worker = builder.setInputData(data).build();
        final OneTimeWorkRequest.Builder cleaner = new OneTimeWorkRequest.Builder(ImpactCleanupWorker.class);
        // As the next step in the chain, the cleanup job runs only after the verification job
        // succeeds, then waits a further 10 minutes.
        final OneTimeWorkRequest cleanUpWorker = cleaner.setInitialDelay(10, TimeUnit.MINUTES).build();
        final WorkManager workManager = this.workManager;
        String name = String.valueOf(id);

        List<OneTimeWorkRequest> requests = Collections.singletonList(worker);
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }

        // The unique work is named by impact id with REPLACE, so a second response for the same
        // impact cancels the pending chain and starts a new one.
        workManager.beginUniqueWork(name, ExistingWorkPolicy.REPLACE, requests)
                .then(Collections.singletonList(cleanUpWorker)).enqueue();

        // Marking the impact as processing makes offerImpact refuse it while the worker runs; both
        // queues are then emptied.
        addProcessingImpact(impact);
        clearQueue();
    }

    public void addProcessingImpact(Impact impact) {
        // Deduplicated by equals; the file is rewritten only when an impact is actually added.
        if(!processingImpacts.contains(impact)) {
            processingImpacts.add(impact);
            cacheProcessingImpacts();
        }
    }

    public void removeProcessingImpact(long impactId) {
        // Iterating a synchronized list requires holding its lock; every impact with a matching id
        // is removed.
        synchronized (processingImpacts) {
            ListIterator<Impact> iterator = processingImpacts.listIterator();

            while (iterator.hasNext()) {
                Impact s = iterator.next();
                if (s.getId() == impactId) {
                    iterator.remove();
                }
            }
        }

        // The file is rewritten even if no impact matched.
        cacheProcessingImpacts();
    }

    /**
     * Subscriber class for listening to auth deregistration events.
     */
    public class Subscriber {
        private Subscriber() {
        }

        @Subscribe
        public void onAuthStateChange(AuthStateChange state) {
            // Only deregistration clears the queues; processing impacts and retry preferences are
            // left as they are.
            if (state == AuthStateChange.DEREGISTERED) {
                resetQueue(ImpactManager.this);
            }
        }
    }
}
