/*
 * Starts and stops trips on request when the configured drive detector is an external one.
 * startTrip and stopTrip enqueue a TripRequest on a static queue. One thread, started by the
 * singleton's constructor, takes the requests in order and runs process(), which chooses a path:
 * report an error, start the service first, stop the current trip first, or start or stop
 * directly. Each path registers a one-shot local broadcast receiver, sends an intent, and waits up
 * to 30 seconds on a latch before answering the callback, so one request finishes before the next
 * begins. The note writers push JSON to the filter engine on the caller's thread.
 */
package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talvario.sdk.internal.engine.FilterEngineInterface;
import com.talvario.sdk.internal.types.FilterEngineException;
import com.talvario.sdk.internal.types.TagStatus;
import com.talvario.sdk.tuple.StartStopTuple;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.DriveStartStopMethod;
import com.talvario.sdk.types.ExternalTripCallback;
import com.talvario.sdk.types.InvalidDriveIdException;
import com.talvario.sdk.types.RecordingLevel;
import com.talvario.sdk.util.ConcurrentUtils;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.StringUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Handles starting and stopping of External trips. The requests are processed one at a time
 * on a single thread.
 */
public final class ExternalTripManager {
    private static final String TAG = "ExternalTripManager";

    /**
     * The queue is unbounded, so add() in startTrip and stopTrip never blocks the caller.
     */
    private static final LinkedBlockingQueue<TripRequest> tripQueue = new LinkedBlockingQueue<>();

    private final Context appContext;
    private final Configuration configuration;
    private final UserManager userManager;
    private final LocalBroadcastManager localBroadcastManager;
    private final TagStatusManager tagStatusManager;
    /**
     * Created lazily by get() under the class lock, which makes the constructor, and so the
     * processor thread, run once.
     */
    private static ExternalTripManager instance;

    /**
     * An inner class because its constructor reads the enclosing manager's configuration.
     */
    public class TripRequest {
        final boolean startRequested;
        final String driveId;
        final ExternalTripCallback callback;
        final DriveDetectorType detectorType;
        final String logTag;

        public TripRequest(boolean startRequested, String driveId, ExternalTripCallback callback) {
            this.startRequested = startRequested;
            this.driveId = driveId;
            this.callback = callback;
            // The detector type is captured when the request is enqueued, and process() checks
            // that value, not the one current at processing time.
            this.detectorType = configuration.getActiveDriveDetector();
            // A null callback is still queued (its identity hash is 0); answering it fails in
            // process(), which the processor logs.
            this.logTag = "ExtTrip-" + System.identityHashCode(callback);
        }
    }

    public class TripProcessor implements Runnable {
        private TripProcessor() {
        }

        @Override
        public void run() {
            // Loops until interrupted; a runtime exception thrown from process() is logged and the
            // next request is handled.
            for (;;) {
                try {
                    // Blocks until a request arrives, so the thread idles without polling.
                    TripRequest request = tripQueue.take();
                    process(request);
                } catch (InterruptedException e) {
                    CLog.w(TAG, "ExternalTripProcessor interrupted");
                    return;
                } catch (RuntimeException e) {
                    CLog.e(TAG, "ExternalTripProcessor request failed", e);
                }
            }
        }
    }

    private void process(final TripRequest request) {
        CLog.i(request.logTag, "process");
        // Both start and stop requests are rejected unless the captured type is EXTERNAL_ONLY or
        // EXTERNAL_WITH_TAG.
        if (request.detectorType != DriveDetectorType.EXTERNAL_ONLY && request.detectorType != DriveDetectorType.EXTERNAL_WITH_TAG) {
            reportError(request, "ExternalTripManager requires EXTERNAL type drive detector");
            return;
        }

        if (request.startRequested) {
            // Only start requests need drive detection to be active; stop requests skip this
            // check.
            if (!userManager.isDriveDetectionActive()) {
                reportError(request, "Drive detection is not active");
                return;
            }
            boolean serviceIsRunning = CmtService.isRunning();
            boolean isInDrive = CmtService.isInDrive();
            CLog.i(request.logTag, "process, startTrip isServiceRunning=" + serviceIsRunning + " isInDrive=" + isInDrive);
            // Running and in a drive leads to stop then start; not running leads to starting the
            // service first, e.g. isRunning=false with isInDrive=true takes this second path;
            // running but not in a drive starts directly.
            if (serviceIsRunning && isInDrive) {
                stopTripThenStartTrip(request);
            } else if (!serviceIsRunning) {
                startServiceThenStartTrip(request);
            } else {
                startTripInternal(request);
            }
        } else {
            stopTripInternal(request);
        }
    }

    private void reportError(final TripRequest request, final String errorString) {
        CLog.e(request.logTag, errorString);
        // With a null callback this throws a NullPointerException, which the processor loop
        // catches and logs as a failed request.
        request.callback.onError(errorString);
    }

    private void startServiceThenStartTrip(final TripRequest request) {
        CLog.i(request.logTag, "startServiceThenStartTrip");
        final CountDownLatch latch = new CountDownLatch(1);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talvario.action.ACTION_SERVICE_RUNNING");

        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                CLog.i(TAG, "startServiceThenStartTrip: service started");
                getBroadcastManager(ExternalTripManager.this).unregisterReceiver(this);
                latch.countDown();
            }
        };
        // The receiver is registered before the service is started so that a quick
        // ACTION_SERVICE_RUNNING broadcast is not missed; the receiver unregisters itself on the
        // first one it gets.
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        Intent serviceIntent = new Intent("com.talvario.action.ACTION_TRIP_START_DETECTED");
        serviceIntent.putExtra("com.talvario.EXTRA_TRIP_START_DETECTED_BELIEF", DetectorBelief.ND.getValue());
        AuthStateManager.get(appContext).startService(serviceIntent);

        try {
            // Once the wait returns, or is interrupted and logged, the trip start goes ahead
            // whether or not the service announced itself.
            ConcurrentUtils.timedAwait(latch, request.logTag, "startServiceThenStartTrip", 30, TimeUnit.SECONDS, false);
        } catch (InterruptedException e) {
            CLog.e(request.logTag, "startServiceThenStartTrip", e);
        }
        startTripInternal(request);
    }

    private void startTripInternal(final TripRequest request) {
        CLog.i(request.logTag, "startTripInternal");
        final CountDownLatch latch = new CountDownLatch(1);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talvario.action.RECORDING_STATE_CHANGE");

        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Any RECORDING_STATE_CHANGE releases the latch; unlike the stop paths, the
                // recording level is not inspected here.
                getBroadcastManager(ExternalTripManager.this).unregisterReceiver(this);
                latch.countDown();
            }
        };
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        StartStopTuple tuple = StartStopTuple.getExternalTripStart(request.driveId);
        Intent intent = new Intent("com.talvario.action.START_STOP_CHANGE");
        intent.putExtra("com.talvario.extra.START_STOP_CHANGE", tuple);
        // Only EXTERNAL_WITH_TAG trips carry the tag status as JSON; if it is unavailable, the
        // trip still starts without that extra.
        if (request.detectorType == DriveDetectorType.EXTERNAL_WITH_TAG) {
            TagStatus status = tagStatusManager.getTagStatus();
            if (status != null) {
                intent.putExtra("com.talvario.extra.TAG_STATUS", GsonHelper.getGson().toJson(status));
            } else {
                CLog.w(TAG, "Starting EXTERNAL_WITH_TAG trip but TagStatus is not available");
            }
        }
        localBroadcastManager.sendBroadcast(intent);

        try {
            ConcurrentUtils.timedAwait(latch, request.logTag, "startTripInternal", 30, TimeUnit.SECONDS, false);
        } catch (InterruptedException e) {
            CLog.e(request.logTag, "startTripInternal", e);
        }
        CLog.i(TAG, "startTripInternal: trip started");
        // Success is reported after the wait even when it ended by interruption.
        request.callback.onSuccess();
    }

    private void stopTripThenStartTrip(final TripRequest request) {
        CLog.i(request.logTag, "stopTripThenStartTrip");
        final CountDownLatch latch = new CountDownLatch(1);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talvario.action.RECORDING_STATE_CHANGE");

        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                getBroadcastManager(ExternalTripManager.this).unregisterReceiver(this);
                final RecordingLevel level = intent.getParcelableExtra("com.talvario.extra.RECORDING_STATE_CHANGE_DATA");
                // LOW is taken as the trip having stopped; any other level is logged as an error
                // but still releases the latch.
                if (level == RecordingLevel.LOW) {
                    CLog.i(request.logTag, "stopTripThenStartTrip: trip stopped");
                }else {
                    CLog.e(request.logTag, "stopTripThenStartTrip: unexpectedly received trip started");
                }
                latch.countDown();
            }
        };
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        // The running trip is stopped as a MANUAL stop before the requested external trip is
        // started.
        StartStopTuple tuple = StartStopTuple.getStop(DriveStartStopMethod.MANUAL);
        Intent intent = new Intent("com.talvario.action.START_STOP_CHANGE");
        intent.putExtra("com.talvario.extra.START_STOP_CHANGE", tuple);
        localBroadcastManager.sendBroadcast(intent);

        try {
            ConcurrentUtils.timedAwait(latch, request.logTag, "stopTripThenStartTrip", 30, TimeUnit.SECONDS, false);
        } catch (InterruptedException e) {
            CLog.e(request.logTag, "stopTripThenStartTrip", e);
        }
        startTripInternal(request);
    }


    private void stopTripInternal(final TripRequest request) {
        CLog.i(request.logTag, "stopTripInternal");
        // With no trip in progress, the callback gets success at once and no stop broadcast is
        // sent.
        if (!CmtService.isInDrive()) {
            CLog.w(request.logTag, "No trip is in process");
            request.callback.onSuccess();
            return;
        }

        final CountDownLatch latch = new CountDownLatch(1);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talvario.action.RECORDING_STATE_CHANGE");

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getBroadcastManager(ExternalTripManager.this).unregisterReceiver(this);
                final RecordingLevel level = intent.getParcelableExtra("com.talvario.extra.RECORDING_STATE_CHANGE_DATA");
                if (level == RecordingLevel.LOW) {
                    CLog.i(request.logTag, "stopTripInternal: trip stopped");
                }else {
                    CLog.e(request.logTag, "stopTripInternal: unexpectedly received trip started");
                }
                latch.countDown();
            }
        };
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        StartStopTuple tuple = StartStopTuple.getStop(DriveStartStopMethod.MANUAL);
        Intent intent = new Intent("com.talvario.action.START_STOP_CHANGE");
        intent.putExtra("com.talvario.extra.START_STOP_CHANGE", tuple);
        localBroadcastManager.sendBroadcast(intent);

        try {
            ConcurrentUtils.timedAwait(latch, request.logTag, "stopTripInternal", 30, TimeUnit.SECONDS, false);
        } catch (InterruptedException e) {
            CLog.e(request.logTag, "stopTripInternal", e);
        }
        // Success is reported after the wait, even if the level received was not LOW.
        request.callback.onSuccess();
    }

    private ExternalTripManager(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold the caller's
        // context.
        this.appContext = context.getApplicationContext();
        this.configuration = AppConfiguration.getConfiguration(appContext);
        this.userManager = UserManager.get(appContext);
        this.localBroadcastManager = LocalBroadcastManager.getInstance(appContext);
        this.tagStatusManager = TagStatusManager.get(new DefaultCoreEnv(appContext));

        // Start our request processor running
        Thread processor = new Thread(new TripProcessor(), "ExternalTripProcessor");
        processor.start();
    }

    /**
     * Used by the receivers to unregister themselves through this manager's broadcast manager.
     */
    public static LocalBroadcastManager getBroadcastManager(ExternalTripManager extTripMgr) {
        return extTripMgr.localBroadcastManager;
    }

    public static Configuration getConfiguration(ExternalTripManager extTripMgr) {
        return extTripMgr.configuration;
    }

    public static LinkedBlockingQueue getTripQueue() {
        return tripQueue;
    }

    /**
     * Runs process() directly on the caller's thread, outside the queue and alongside the
     * processor thread.
     */
    public static void dispatch(ExternalTripManager mgr, TripRequest tripRequest) {
        mgr.process(tripRequest);
    }

    public static synchronized ExternalTripManager get(Context context) {
        if (instance == null) {
            // Runs only when the instance is first created; later calls return the existing
            // instance without this check.
            Sdk.throwIfNotInitialized();
            instance = new ExternalTripManager(context);
        }
        return instance;
    }

    /**
     * Start an external trip. To stop the trip call stopTrip().
     *
     * An error is reported through the callback if the active drive detector is not an external
     * one or drive detection is not currently active. If a trip is already in progress, it is
     * stopped before the new trip is started.
     * @param driveId optional drive ID
     * @param callback receives the result of the request
     * @throws InvalidDriveIdException if a drive ID is passed while custom drive IDs are not
     * enabled, or the drive ID is invalid
     */
    public synchronized void startTrip(String driveId, ExternalTripCallback callback) {
        try {
            CLog.i(TAG, "startTrip starting RecordingDrive");
            String errorMessage = null;
            // A null driveId skips both checks. If both checks fail, the invalid-id message is
            // kept because it is assigned second.
            if (driveId != null) {
                if (!configuration.isCustomDriveIdEnabled()) {
                    errorMessage = "Custom drive ID not enabled";
                }

                if (!DriveId.isValid(driveId)) {
                    errorMessage = "Passed invalid driveId " + driveId;
                }
            }

            if (null != errorMessage) {
                CLog.w(TAG, errorMessage);
                throw new InvalidDriveIdException(errorMessage);
            }

            // The method only enqueues here; the callback is answered later on the processor
            // thread.
            tripQueue.add(new TripRequest(true, driveId, callback));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, rethrowing the original throwable unchanged, and the
            // throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stop an external trip previously started by startTrip().
     *
     * If there is no trip currently active, the callback reports success. If stopTrip is called
     * while the trip is still starting up (based on the startTrip() API call), it will wait until
     * the trip is fully started and then stop it.
     * @param callback receives the result of the request
     */
    public synchronized void stopTrip(ExternalTripCallback callback) {
        CLog.i(TAG, "stopTrip");
        // Stop requests carry no drive id and queue behind any pending start, so a stop issued
        // during start-up runs only after that start has finished.
        tripQueue.add(new TripRequest(false, null, callback));
    }

    /**
     * Writes a list of notes for the current external-mode trip to the filter engine.
     * @param json array of JSON objects. The internal fields of these are opaque to Filter Engine
     */
    public void writeTripNoteMany(String json) {
        writeJson("external_note_many", json);
    }

    /**
     * Writes a single note for the current external-mode trip to the filter engine.
     * @param json JSON object. The internal fields of this are opaque to Filter Engine
     */
    public void writeTripNoteSingle(String json) {
        writeJson("external_note_single", json);
    }

    private void writeJson(final String key, final String json) {
        final FilterEngineInterface feInterface = Fe.get(appContext);
        // Parsing first means malformed JSON makes Gson throw before anything is pushed to the
        // engine.
        Object obj_obj = new com.google.gson.Gson().fromJson(json, Object.class);
        if (new Object().equals(obj_obj)) {
            CLog.w(TAG, "writeJson: equals empty object");
        }
        // Only a shortened form of the JSON goes into log lines.
        String keyAndValueString = "[k=" + key + " v=" + StringUtils.getShortenedString(json,4) + "]";
        if (feInterface != null) {
            try {
                // A push failure is logged and rethrown as FilterEngineException, which skips the
                // size logging below.
                feInterface.pushJSONListEntry(key, json);
            } catch (Exception exception) {
                CLog.e(TAG, "exception thrown when trying to push " + key + " json entry to filterengine: "
                        + exception.getMessage());
                throw new FilterEngineException(exception);
            }

            // Notes longer than 1,000,000 characters log a warning; smaller ones log at verbose
            // level.
            if(json.length()>1000000){
                CLog.w(TAG,"writeJson: "+keyAndValueString+" Large note being written bytes=" + json.length());
            }
            else {
                CLog.v(TAG, "writeJson: " + keyAndValueString);
            }
        } else {
            // With no engine, the note is dropped and only a warning is logged.
            CLog.w(TAG, "writeJson: FE unavailable "+keyAndValueString);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown unwrapped
        // while callers need not declare checked exceptions.
        throw (T) thrown;
    }
}
