/*
 * Runs the SDK's server sync. Callers post sync, poke or device-settings messages, and a single
 * lazily created background handler thread processes them one at a time. A full sync refreshes
 * auth state, pushes the profile, fetches vehicles and tags when a tag drive detector is active,
 * uploads device settings with pending device events, refreshes config and updates the country
 * monitor. Each path reports through SyncCallback.finished, whose argument is true when the work
 * should be retried. A successful full sync stores a randomized timestamp in shared preferences
 * that makes later pokes skip until it passes. WorkManager requests for one-time and four-hourly
 * runs of SyncWorker are also built here.
 */
package com.talvario.sdk;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.work.WorkManager;
import androidx.work.Data;
import androidx.work.BackoffPolicy;
import androidx.work.WorkRequest;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;

import com.talvario.sdk.clog.CLogUploader;
import com.talvario.sdk.cms.CmsProvider;
import com.talvario.sdk.internal.types.EnqueuedWorkRequest;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.NotificationPermissionState;
import com.talvario.sdk.tuple.DeviceTuple;
import com.talvario.sdk.types.Device;
import com.talvario.sdk.types.DeviceSettingsRequest;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.TripState;
import com.talvario.sdk.types.TripSummary;
import com.talvario.sdk.util.ConcurrentUtils;
import com.talvario.sdk.util.MathUtil;
import com.talvario.sdk.util.PermissionUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class Syncher implements WorkEnqueuer {
    /**
     * One hour in milliseconds (3,600,000), which fits in an int; the poke hold-off is randomized
     * from it.
     */
    final static int HOUR_MS = (int)TimeUnit.HOURS.toMillis(1);

    private final CoreEnv env;
    private final ConfigFetcher configFetcher;
    private final CLogUploader logUploader;
    private final DriveDb driveDb;
    private final AuthStateManager authStateManager;
    private final NonStartManager nonStartManager;
    private final DeviceStatusProvider deviceStatusProvider;
    private final CmsProvider cmsProvider;
    private final CountryMonitor countryMonitor;

    /**
     * Process-wide instance created by get; the public constructor also allows building one with
     * other collaborators.
     */
    private static Syncher instance = null;
    /**
     * Guards only the lazy creation of handler in getHandler.
     */
    private final Object handlerLock = new Object();
    private SyncHandler handler;
    /**
     * Most recent request from either scheduling method, returned by getLastWorkRequest; null
     * until one is scheduled.
     */
    private EnqueuedWorkRequest lastWorkRequest = null;

    /**
     * Builds the instance on the first call from that call's context, sharing one DefaultCoreEnv
     * among the log uploader, auth, non-start, device-status and country collaborators. Later
     * calls ignore their context and return the same object; synchronized so concurrent first
     * calls cannot build two.
     */
    public static synchronized Syncher get(Context context) {
        if (instance == null) {
            final DefaultCoreEnv env = new DefaultCoreEnv(context);
            instance = new Syncher(env,
                    ConfigFetcher.get(context),
                    new CLogUploader(env),
                    DriveDb.get(context),
                    AuthStateManager.get(env),
                    NonStartManager.get(env),
                    DeviceStatusProvider.get(env),
                    new CmsProvider(context),
                    CountryMonitor.get(env));
        }
        return instance;
    }

    public Syncher(CoreEnv env, ConfigFetcher fetcher, CLogUploader logUploader, DriveDb driveDb,
                      AuthStateManager authStateManager, NonStartManager nonStartManager,
                      DeviceStatusProvider dsp, CmsProvider cmsProvider, CountryMonitor countryMonitor) {
        this.env = env;
        this.configFetcher = fetcher;
        this.logUploader = logUploader;
        this.driveDb = driveDb;
        this.authStateManager = authStateManager;
        this.nonStartManager = nonStartManager;
        deviceStatusProvider = dsp;
        this.cmsProvider = cmsProvider;
        this.countryMonitor = countryMonitor;
    }

    /**
     * Runs on the looper of the thread made in getHandler, so queued sync, poke and device-event
     * messages are handled one after another. Each message's obj must be a SyncCallback.
     */
    public class SyncHandler extends Handler {
        private static final int MSG_SYNC = 1000;
        private static final int MSG_POKE = 1001;
        private static final int MSG_DEVICEEVENT_FINISH = 1002;

        public SyncHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            SyncCallback callback = (SyncCallback) msg.obj;

            switch (msg.what) {
                case MSG_DEVICEEVENT_FINISH:
                    finishSyncCheck(callback);
                    break;
                case MSG_SYNC:
                    processSync(callback);
                    break;
                case MSG_POKE:
                    long now = Clock.now();
                    // this is only set when a sync finishes successfully
                    long allowTs = env.getSp().getLong(SP_ALLOW_POKE_TS, now);
                    // Skips only when the hold-off lies in the future by at most one day. With no
                    // stored value the default is now, so now < allowTs is false and the poke
                    // syncs. Example: allowTs 2,700,000 ms (45 minutes) ahead skips; a value more
                    // than 86,400,000 ms ahead, e.g. after the clock moved back, is ignored and
                    // the sync runs.
                    if ((now < allowTs) &&
                            (Math.abs(now - allowTs) <= TimeUnit.DAYS.toMillis(1))) {
                        CLog.i(TAG, "Poke, skipped because done recently");
                        // false reports that no retry is needed.
                        callback.finished(false);
                        break;
                    }
                    processSync(callback);
                    break;
                default:
                    // No callback is called for an unknown message type.
                    CLog.w(TAG, "Unexpected message Type " + msg.what);
                    break;
            }
        }
    }

    private static final String TAG = "Syncher";
    private static final String SP_ALLOW_POKE_TS = "syncher_allow_poke_ts";

    /**
     * Queues a sync that the handler drops if a recent successful sync set a hold-off; the
     * callback runs on the handler thread.
     */
    public void poke(SyncCallback callback) {
        CLog.v(TAG, "poke: start");
        Message msg = Message.obtain();
        msg.what = SyncHandler.MSG_POKE;
        msg.obj = callback;
        getHandler().sendMessage(msg);
    }

    /**
     * Uploads device settings and pending events without a full sync. The network is checked
     * before queuing, so with no network or while roaming the callback runs at once on the
     * caller's thread.
     */
    public void sendDeviceSettings(SyncCallback callback) {
        CLog.v(TAG, "sendDeviceSettings: start");
        // check if we have a network
        if (!env.getConnectionManager().isAnyNetworkAvailable() || env.getConnectionManager().isRoaming()) {
            CLog.v(TAG, "sendDeviceSettings: no network");
            callback.finished(true); // cause retry
            return;
        }

        Message msg = Message.obtain();
        msg.what = SyncHandler.MSG_DEVICEEVENT_FINISH;
        msg.obj = callback;
        getHandler().sendMessage(msg);
    }

    /**
     * Queues an unconditional full sync; unlike poke it ignores the hold-off.
     */
    public void sync(SyncCallback callback) {
        CLog.v(TAG, "sync: start");
        Message msg = Message.obtain();
        msg.what = SyncHandler.MSG_SYNC;
        msg.obj = callback;
        getHandler().sendMessage(msg);
    }

    /**
     * Creates the handler thread once under handlerLock; every later call returns the same
     * handler, so all messages share one queue and one thread.
     */
    public SyncHandler getHandler() {
        synchronized (handlerLock) {
            if (handler == null) {
                CLog.v(TAG, "creating handler");
                ConcurrentUtils.MonitoredHandlerThread handlerThread = new ConcurrentUtils.MonitoredHandlerThread(TAG, true);
                handlerThread.start();
                handler = new SyncHandler(handlerThread.getLooper());
            }
            return handler;
        }
    }

    /**
     * Synchronized on this, so a direct call from another thread cannot overlap one running on the
     * handler thread. Steps needing a signed-in user are skipped when not authenticated, and
     * skipped steps count as success; the config fetch and country update run regardless and never
     * affect the result.
     */
    public synchronized void processSync(SyncCallback callback) {
        CLog.v(TAG, "process " + callback);

        boolean allThingsGo = true;

        // Read once, so every step below sees the same auth state.
        boolean isAuthenticated = (env.getUserManager().isAuthenticated());

        if (isAuthenticated) {
            authStateManager.refresh();
        }

        // profile and related updates
        if (isAuthenticated && !runServerTask(new AppServerProfileTask(env))) {
            allThingsGo = false;
        }

        // fetch vehicles and tags when a tag drive detector is active
        if (env.getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG
                || env.getConfiguration().getActiveDriveDetector() == DriveDetectorType.EXTERNAL_WITH_TAG) {

            if (isAuthenticated
                    && !runServerTask(new AppServerGetVehiclesTask(env.getContext()))) {
                allThingsGo = false;
            }

            if (isAuthenticated
                    && !runServerTask(new AppServerGetTagsTask(env.getContext()))) {
                allThingsGo = false;
            }
        }

        if (isAuthenticated && !sendDeviceEvents()) {
            allThingsGo = false;
        }

        // update config
        if (configFetcher.isFetchNeeded()) {
            CLog.i(TAG, "fetching config");
            configFetcher.fetch();
        } else {
            CLog.v(TAG, "already fetched config");
        }

        countryMonitor.update(env.getContext());

        if (allThingsGo) {
            // on success, hold off pokes for half an hour to an hour and a half
            long allowPokeTs = Clock.now() + HOUR_MS/2 + MathUtil.getRandom().nextInt(HOUR_MS);
            CLog.v(TAG, "Setting allowPokeTs=" + allowPokeTs);
            env.getSp().edit().putLong(SP_ALLOW_POKE_TS, allowPokeTs).apply();
        }

        // true when any step failed, requesting a retry.
        callback.finished(!allThingsGo);
    }

    /**
     * Returns true on SUCCESS and also on any code from 400 to 499, so permanently rejected
     * requests are not retried; any other failure returns false. Example: code 404 gives true,
     * code 503 gives false.
     */
    private boolean runServerTask(AppServerTask task) {
        NetworkResultStatus result = task.makeRequest();
        if (result == NetworkResultStatus.SUCCESS) {
            CLog.v(TAG, task.getTag() + " OK");
            return true;
        } else {
            // 4xx responses are "permanent failure" type things - don't retry these either
            if ((task.getCode() >= 400) && (task.getCode() < 500)) {
                CLog.w(TAG, task.getTag() + " post rejected code=" + task.getCode());
                return true; // this is handled, so don't consider it a problem
            } else {
                CLog.v(TAG, task.getTag() + " post failed code=" + task.getCode());
                return false; // rerun me later
            }
        }
    }

    /**
     * Handler side of sendDeviceSettings. Unauthenticated users finish with false, so no retry is
     * requested for them.
     */
    private void finishSyncCheck(SyncCallback callback) {
        if (!env.getUserManager().isAuthenticated()) {
            // we've nothing to do here at the moment.
            callback.finished(false);
            return;
        }

        callback.finished(!sendDeviceEvents());

    }

    /**
     * Builds the settings request from current state plus all pending device events and posts it.
     * A null event list is logged as 0 events.
     */
    private boolean sendDeviceEvents() {

        List events = env.getEventsManager().getPendingEvents();
        int nEvents = ( events == null ? 0 : events.size() );
        CLog.i(TAG, "Sending update_device_settings with " + nEvents + " device events");

        // send settings
        AppServerSendDeviceSettingsTask postTask =
                new AppServerSendDeviceSettingsTask(env, buildDeviceSettingsRequest(events));
        boolean success = runServerTask(postTask);
        CLog.v(TAG, "postDeviceSettings, success=" + success);

        // Removal depends on postTask.isSuccess(), not on the returned flag: after a 4xx rejection
        // runServerTask returns true so no retry is requested, yet the events stay pending for the
        // next upload.
        if ( postTask.isSuccess() ) {
            // If post successful, remove sent events.
            env.getEventsManager().removeEvents(events);
            CLog.d(TAG, "Success: sent update_device_settings with " + nEvents + " device events");
        } else {
            CLog.w(TAG, "Failed: update_device_settings received code " + postTask.getCode() + " for upload with "
                    + nEvents + " device events");
        }

        return success;


    }

     /**
      * Gathers push preferences (enabled when unset), the local push token (null if none),
      * permission states, counts of trips and log files waiting for upload, device and non-start
      * info, and the given events into one request, reading current state on each call.
      */
     public DeviceSettingsRequest buildDeviceSettingsRequest(List events) {
        String pushToken = env.getSp().getString("push_token_local", null);
        boolean pushNewResults = env.getSp().getBoolean("pref_push_new_results", true);
        boolean pushFriendRequests = env.getSp().getBoolean("pref_push_friend_requests", true);
        boolean pushBadge = env.getSp().getBoolean("pref_push_new_badge", true);
        NotificationPermissionState notificationPermissionState = PermissionUtils.getNotificationPermissionState(env.getContext());

        boolean hasGyro = env.getSp().getBoolean("pref_has_gyroscope", DeviceSettingsConstants.PREF_HAS_GYROSCOPE_DEFAULT);

        /**
         * Calculate count of trips waiting for upload
         */
        int waitingTripsCount = 0;
        // Only WAITING_FOR_UPLOAD summaries are counted; e.g. three pending summaries with two
        // waiting gives 2.
        for (TripSummary t : driveDb.getPendingDriveSummaries()) {
            if (t.tripState == TripState.WAITING_FOR_UPLOAD) {
                waitingTripsCount++;
            }
        }

        // Starts from the permission state, then reports SYSTEM_DISABLED when the location service
        // is missing or location is turned off, overriding a granted permission.
        Device.LocationPermissionState locationPermissionState = PermissionUtils.getGpsPermissionState(env.getContext());
        LocationManager locationManager = (LocationManager) env.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null ) {
            locationPermissionState = Device.LocationPermissionState.SYSTEM_DISABLED;
        } else if (!PermissionUtils.isLocationEnabled(env.getContext())) {
            locationPermissionState = Device.LocationPermissionState.SYSTEM_DISABLED;
        }
        CLog.v(TAG, "locationPermissionState=" + locationPermissionState.toString());

        DeviceSettingsRequest request = new DeviceSettingsRequest(
                pushToken,
                pushNewResults,
                pushFriendRequests,
                pushBadge,
                notificationPermissionState,
                env.getConfiguration().isUploadOnWifiOnly(),
                hasGyro,
                env.getContext().getPackageName(),
                waitingTripsCount,
                logUploader.getPendingFileCount(),
                new DeviceTuple(cmsProvider),
                nonStartManager.getNonStartReasons(),
                locationPermissionState,
                deviceStatusProvider.getDeviceStatus(),
                events);

        CLog.d(TAG, "sending " + request);

        return request;
    }

    /** Enqueue a workrequest fo sync.
     *
     * @param sync whether to schedule the recurring sync instead of a one-time sync
     */
    public EnqueuedWorkRequest scheduleSync(boolean sync) {

        // true delegates to scheduleRecurring; everything below builds a one-time request.
        if (sync) {
            return scheduleRecurring();
        }

        CLog.i(TAG, "schedule");

        final WorkManager workManager =
                WorkManager.getInstance(env.getContext());

        WorkRequest.Builder requestBuilder =
                new OneTimeWorkRequest.Builder(SyncWorker.class);
        // Exponential backoff starting at 30 seconds when the worker asks for a retry.
        requestBuilder.addTag(TAG)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS);

        NetworkType networkType = NetworkType.CONNECTED;

        // The work waits until any connected network is available.
        requestBuilder.setConstraints(
                new Constraints.Builder().setRequiredNetworkType(networkType).build()
        );

        // Marks the request as one-time under IS_RECURRING in its input data; the periodic request
        // stores true.
        Map<String, Object> map = new HashMap();
        map.put("IS_RECURRING", false);
        final Data data = new Data.Builder().putAll(map).build();
        requestBuilder.setInputData(data);

        OneTimeWorkRequest request = (OneTimeWorkRequest) requestBuilder.build();

        // Unique name TAG with KEEP: if unfinished work under that name exists, WorkManager keeps
        // it and does not add this request, so repeated calls do not stack one-time syncs. The
        // name differs from the periodic one, so the two never replace each other.
        Operation operation = workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, request);

        lastWorkRequest = new EnqueuedWorkRequest(request.getId(), operation);

        return lastWorkRequest;
    }

    /**
     * Schedules SyncWorker every four hours under the unique name TAG-recurring with REPLACE, so
     * each call swaps out the existing periodic schedule instead of adding a second one.
     */
    private EnqueuedWorkRequest scheduleRecurring() {

        CLog.i(TAG, "scheduleRecurring");

        // runs every four hours

        final WorkManager workManager =
                WorkManager.getInstance(env.getContext());

        PeriodicWorkRequest.Builder requestBuilder =
                new PeriodicWorkRequest.Builder(SyncWorker.class, 4, TimeUnit.HOURS);
        // Linear backoff from 30 seconds, unlike the exponential backoff of the one-time request.
        requestBuilder.addTag(TAG + "-recurring")
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS);

        NetworkType networkType = NetworkType.CONNECTED;

        requestBuilder.setConstraints(
                new Constraints.Builder().setRequiredNetworkType(networkType).build()
        );

        Map<String, Object> map = new HashMap();
        map.put("IS_RECURRING", true);
        final Data data = new Data.Builder().putAll(map).build();
        requestBuilder.setInputData(data);

        PeriodicWorkRequest request = requestBuilder.build();

        Operation operation = workManager.enqueueUniquePeriodicWork(TAG + "-recurring", ExistingPeriodicWorkPolicy.REPLACE, request);

        // Overwrites whatever the one-time path stored.
        lastWorkRequest = new EnqueuedWorkRequest(request.getId(), operation);
        return lastWorkRequest;
    }

    /**
     * Returns the request from the most recent scheduling call of either kind, or null if none was
     * made on this instance.
     */
    @Override
    public EnqueuedWorkRequest getLastWorkRequest() {
        return lastWorkRequest;
    }
}
