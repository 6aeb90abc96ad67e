/*
 * Reacts to sightings of SVR beacon tags by recording each in the filter engine and scheduling a
 * WorkManager upload, with a location fix when one can be had. handleTag suppresses repeat
 * sightings and, while busy is clear, starts one sighting at a time in startSvr. Without location
 * permission the upload is scheduled at once; otherwise startSvr listens for a local location
 * broadcast, requests updates from the CMS provider and sets a wake-up alarm that SvrReceiver
 * turns into handleTimeout. Whichever arrives first calls scheduleUpload, whose reset drops the
 * listener and clears busy.
 */
package com.talvario.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Looper;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.talvario.sdk.cms.CmsProvider;
import com.talvario.sdk.internal.types.EnqueuedWorkRequest;
import com.talvario.sdk.internal.types.FilterEngineException;
import com.talvario.sdk.internal.types.SvrBeaconType;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.PermissionUtils;
import com.talvario.sdk.util.Sp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class SvrTagHandler implements BeaconTagListener, WorkEnqueuer {

    private static final String TAG = "SvrTagHandler";
    private static SvrTagHandler instance;
    private final long locationTimeout;
    private final long suppressPeriod;
    /**
     * Maps a tag MAC address to the Clock.now() time of the last sighting of it that started an
     * SVR; handleTag writes it under the lock.
     */
    private final Map lastSeenByTag;
    /**
     * True from the start of a sighting until reset; while set, handleTag ignores every new
     * sighting, even of other tags.
     */
    private boolean busy;
    private BroadcastReceiver locationReceiver;
    private final CoreEnv coreEnv;
    private final CmsProvider cmsProvider;
    private EnqueuedWorkRequest lastWorkRequest;
    private ExecutorService executor;

    public static void triggerLocationRequest(SvrTagHandler svrTagHandler) {
        svrTagHandler.startLocationRequest();
    }

    public static synchronized SvrTagHandler getInstance(Context context) {
        if (instance == null) {
            instance = new SvrTagHandler(new DefaultCoreEnv(context), new CmsProvider(context));
        }
        return instance;
    }

    /**
     * Forgets all sightings, so the next sighting of any tag counts as new and is not suppressed.
     */
    public void clear() {
        lastSeenByTag.clear();
    }

    private void startSvr(final long ts, final String mac, final SvrBeaconType beaconType) {
        CLog.v(TAG, "startNewSvr ts=" + ts + " mac=" + mac + " beaconType=" + beaconType);
        int beaconTypeAsInt = SvrBeaconType.getBeaconTypeAsInt(beaconType);
        try {
            // The filter engine entry takes the sighting time in whole seconds, e.g. ts 90,500 ms
            // becomes 90 s.
            String jsonEntry = SvrBeaconType.getJson(mac, TimeUnit.MILLISECONDS.toSeconds(ts), beaconType);
            coreEnv.getFilterEngine().pushJSON("beacon", jsonEntry);
        } catch (Exception e) {
            CLog.e(TAG, "exception thrown when trying to push beacon json entry to filterengine: " + e.getMessage());
            // The failure is rethrown after logging and busy is cleared, so no upload or alarm is
            // scheduled for this sighting while later sightings are still handled.
            reset();
            throw new FilterEngineException(e);
        }
        // Without minimal GPS permission no fix is waited for and the upload goes out with a null
        // location.
        if (!PermissionUtils.hasMinimalGpsPermission(coreEnv.getContext())) {
            CLog.w(TAG, "startNewSvr ts=" + ts + " mac=" + mac + " beaconType=" + beaconType + ": no location permission");
            scheduleUpload(ts, mac, null, beaconType);
        } else {
            final IntentFilter filter = new IntentFilter();
            filter.addAction("com.talvario.cms.action.ACTION_LOCATION_RECEIVED");
            // Broadcasts without a location extra are ignored, leaving the alarm set below to
            // finish the sighting.
            locationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Location location =
                            (Location) intent.getParcelableExtra("location");
                    CLog.v(TAG, "onReceive " + location);
                    if (location != null) {
                        scheduleUpload(ts, mac, new com.talvario.sdk.tuple.Location(location), beaconType);
                    }
                }
            };
            coreEnv.getLocalBroadcastManager().registerReceiver(locationReceiver, filter);

            requestLocationUpdates();

            // create and schedule the timeout, which will be cancelled if we get a location
            AlarmManager am =
                    (AlarmManager) coreEnv.getContext().getSystemService(Context.ALARM_SERVICE);
            PendingIntent timeoutIntent = createTimeoutIntent("com.talvario.svr.action.ACTION_TIMEOUT", ts, mac, beaconTypeAsInt);
            // Every timeout intent has the same action, target and request code, so it matches any
            // earlier one; cancelling first clears an alarm left by a previous sighting before the
            // new one is set.
            am.cancel(timeoutIntent);

            // With the default two-minute timeout the alarm fires 120,000 ms of elapsed realtime
            // from now and wakes the device.
            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, Clock.elapsedRealtime() + locationTimeout, timeoutIntent);
        }
    }

    /**
     * Reads the mac, ts and beacon extras written by createTimeoutIntent and uploads without a
     * location. Any failure, such as missing extras, is logged and reset is called so busy does
     * not stay set and block later sightings.
     */
    public void handleTimeout(Intent intent) {
        try {
            String mac = intent.getExtras().getString("mac");
            long ts = intent.getExtras().getLong("ts");
            SvrBeaconType beaconType = SvrBeaconType.getBeaconType(intent.getExtras().getInt("beacon"));
            CLog.v(TAG, "onTimeout action=" + intent.getAction() + " ts=" + ts + " mac=" + mac + " beaconType=" + beaconType);
            scheduleUpload(ts, mac, null, beaconType);
        } catch (Exception e) {
            CLog.w(TAG, "onTimeout " + e);
            reset();
        }
    }

    /**
     * Builds and enqueues the upload job for one sighting and returns its id with the enqueue
     * operation. The finally block calls reset on every path, including a thrown exception, which
     * still reaches the caller.
     */
    public EnqueuedWorkRequest scheduleUpload(final long ts, final String mac, final com.talvario.sdk.tuple.Location location, final SvrBeaconType beaconType) {
        try {
            int beaconTypeAsInt = SvrBeaconType.getBeaconTypeAsInt(beaconType);

            // cancel any pending timeout pending intent
            AlarmManager am =
                    (AlarmManager) coreEnv.getContext().getSystemService(Context.ALARM_SERVICE);
            PendingIntent timeoutIntent = createTimeoutIntent("com.talvario.svr.action.ACTION_TIMEOUT", ts, mac, beaconTypeAsInt);
            // Needed when a location arrived first, so the pending timeout cannot trigger a second
            // upload for the same sighting.
            am.cancel(timeoutIntent);

            // schedule job
            Map data = new HashMap();
            data.put("mac", mac);
            data.put("ts", ts);
            data.put("beacon", beaconTypeAsInt);

            if (location != null) {
                Type locationType = new TypeToken<com.talvario.sdk.tuple.Location>() {
                }.getType();
                String locationString = GsonHelper.getGson().toJson(location, locationType);
                data.put("location", locationString);
            }

            Data inputData = new Data.Builder().putAll(data).build();


            // COnstraints require: at least 1 connection complete (either cell or wifi is fine)
            CLog.i(TAG, "scheduling ts=" + ts + " mac=" + mac + " loc=" + location + " beaconType=" + beaconType);

            WorkRequest.Builder builderActual = new OneTimeWorkRequest.Builder(SvrUploadWorker.class);

            builderActual = builderActual.setInputData(inputData);

            NetworkType defaultNetworkType = NetworkType.NOT_REQUIRED;
            LinkedHashSet contentTriggers = new LinkedHashSet();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            builderActual = builderActual.setConstraints(constraints);

            builderActual.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS);
            // Expedited only when an SvrNotificationProvider is set; if the expedited quota is
            // used up, the job runs as ordinary work instead.
            if (SvrNotification.shouldExpedite()) {
                builderActual.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
            }
            String uniqueName = uniqueWorkName(mac, ts);
            WorkManager workManager = WorkManager.getInstance(coreEnv.getContext());
            OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builderActual.build();
            // The unique name is built from mac and ts, so REPLACE swaps out a still-pending job
            // only for the same sighting, while jobs for other sightings run side by side.
            Operation operation = workManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, workRequest);

            lastWorkRequest = new EnqueuedWorkRequest(workRequest.getId(), operation);
            return lastWorkRequest;
        } finally {
            reset();
        }
    }

    /**
     * Example: mac m1 and ts 5000 give SvrTagHandlersvr-m1-5000.
     */
    public static String uniqueWorkName(String mac, long ts) {
        return TAG + "svr-" + mac + "-" + ts;
    }

    /**
     * FLAG_CANCEL_CURRENT replaces any matching intent so the new extras are used; from Android 12
     * a mutability flag must be given, hence FLAG_MUTABLE there.
     */
    private PendingIntent createTimeoutIntent(String action, long ts, String mac, int beaconTypeAsInt) {
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        return PendingIntent.getBroadcast(
                coreEnv.getContext(),
                0,
                new Intent(coreEnv.getContext(), SvrReceiver.class)
                        .setAction(action)
                        .putExtra("mac", mac)
                        .putExtra("ts", ts)
                        .putExtra("beacon", beaconTypeAsInt),
                flags);
    }

    public SvrTagHandler(CoreEnv coreEnv, CmsProvider cmsProvider) {
        this.lastSeenByTag = new HashMap();
        this.busy = false;
        // The defaults handed to the preference lookups are 15 minutes (900,000 ms) for the
        // suppress period and 2 minutes (120,000 ms) for the location timeout.
        long min15MS = 1000 * 60 * 15;
        this.suppressPeriod = Sp.getPreferenceAsLong(coreEnv.getSp(), min15MS, "svr_suppress_period", Long.toString(min15MS));
        long min2MS = 1000 * 60 * 2;
        this.locationTimeout = Sp.getPreferenceAsLong(coreEnv.getSp(), min2MS, "svr_location_timeout", Long.toString(min2MS));

        this.coreEnv = coreEnv;
        this.cmsProvider = cmsProvider;
    }

    /**
     * Ends the current sighting: drops the location listener, if any, and clears busy so handleTag
     * can start another.
     */
    public void reset() {
        if (locationReceiver != null) {
            coreEnv.getLocalBroadcastManager().unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
        synchronized(this) {
            busy = false;
        }
    }

    private void startLocationRequest() {
        requestLocationUpdates();
    }

    /**
     * Off the main thread the CMS provider is called directly and a failure is only logged. On the
     * main thread the call goes to a lazily created single-thread executor, which comes back here
     * through triggerLocationRequest on its worker thread and so takes the direct branch.
     */
    private void requestLocationUpdates() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                cmsProvider.requestLocationUpdates(1000L, 1000L, 0.0F, locationTimeout);
            } catch (Exception e) {
                CLog.w(TAG, "startNewSvr: failed to requestLocationUpdates " + e);
            }
        } else {
            // not allowed on the main thread: retry from a worker thread
            synchronized(this) {
                if (executor == null)
                    executor = Executors.newFixedThreadPool(1);
                executor.execute(() -> triggerLocationRequest(this));
            }
        }
    }

    @Override
    public EnqueuedWorkRequest getLastWorkRequest() {
        return lastWorkRequest;
    }

    @Override
    public void handleTag(BtScanRecord btScanRecord) {
        long now = Clock.now();
        // A tag never seen keeps period at Long.MAX_VALUE, so it always passes the suppress check.
        Long lastSeen = (Long)lastSeenByTag.get(btScanRecord.getTagMacAddress());
        long period = Long.MAX_VALUE;

        if (lastSeen != null) {
            period = now - lastSeen;
        }

        SvrBeaconType beaconType;
        byte[] scanRecord = btScanRecord.getScanRecord();
        // The byte at index 11 of the raw scan record selects the beacon type; any value other
        // than the three listed is treated as ACTIVE.
        switch(scanRecord[11]) {
            case -63:
                beaconType = SvrBeaconType.ACTIVE;
                break;
            case -62:
                beaconType = SvrBeaconType.PARKED;
                break;
            case -61:
                beaconType = SvrBeaconType.INACTIVE;
                break;
            default:
                beaconType = SvrBeaconType.ACTIVE; //do we want to set to active by default?
                break;
        }

        synchronized(this) {
            // Example with the 900,000 ms default: last start at 1,000,000 and now 1,600,000 gives
            // a period of 600,000, so this sighting is dropped.
            if (!busy && period > suppressPeriod) {
                busy = true;
                if (period == Long.MAX_VALUE)
                    CLog.i(TAG, "New tag " + btScanRecord.getTagMacAddress() + " beaconType="
                            + beaconType);
                else
                    CLog.i(TAG, "Existing tag " + btScanRecord.getTagMacAddress() + " but after period " + period + " > " + suppressPeriod);

                // The time is stored before startSvr, so a sighting whose filter-engine push
                // throws still suppresses that tag for the next period; the exception leaves
                // handleTag once the lock is released.
                lastSeenByTag.put(btScanRecord.getTagMacAddress(), now);
                startSvr(now, btScanRecord.getTagMacAddress(), beaconType);
            }
        }
    }
}
