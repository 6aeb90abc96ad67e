/*
 * Moves recorded tick files from the sensor engine to upload, either at once on one background
 * handler thread or later through a WorkManager job. The public entry points only post Messages to
 * the lazily created TickHandler, so file rotation, trip bookkeeping and uploads run one at a time
 * in posting order. A trip start closes the current file and marks the handler as in a trip. A
 * trip stop closes the file again, registers it with TickStore under the drive id and queues a
 * sync. syncNow uploads, sends notifications only after a successful upload, and falls back to a
 * scheduled unique work request when something is left pending.
 */
package com.talvario.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Keep;
import androidx.work.WorkManager;
import androidx.work.BackoffPolicy;
import androidx.work.WorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;

import com.talvario.sdk.internal.tickuploader.SensorEngineTickFileUploadManagerWrapper;
import com.talvario.sdk.internal.types.EnqueuedWorkRequest;
import com.talvario.sdk.internal.types.FilterEngineException;
import com.talvario.sdk.tuple.NetworkActivityTuple;
import com.talvario.sdk.tuple.StartStopTuple;
import com.talvario.sdk.util.ConcurrentUtils;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A shared instance lives in the static field below, but the constructor is public, so another
 * instance can be built and installed with set.
 */
class TickUploader {
    static final String TAG = "TickUploader";
    private final CoreEnv coreEnv;
    private final TickStore tickStore;
    private final SensorEngineTickFileUploadManagerWrapper tickFileUploader;
    private static TickUploader instance;

    // handler stuff, lets us run code on background handler and switch threads
    static final int ROTATE = 1000;// request file rotation
    /**
     * These are the what codes handled by TickHandler. arg1 and arg2 carry booleans as 1 or 0, and
     * obj carries a SyncCallback, a trip id or a TripStopRequest.
     */
    static final int END_TRIP = 1001;// upload ticks now, after a trip stops
    static final int SYNC = 1002;// upload ticks now
    static final int START_TRIP = 1003;// rotates file at trip start
    static final int INTERRUPTED_TRIP = 1004;// upload trip
    /**
     * Created on the first getHandler call under handlerLock and reused afterwards, so every
     * message for this uploader goes through one looper.
     */
    private TickHandler handler;
    private final Object handlerLock = new Object();

    /**
     * Pairs the stop tuple with its callback so both can travel in a single Message.obj to the
     * END_TRIP case.
     */
    public static class TripStopRequest {
        final StartStopTuple tuple;
        final SyncCallback callback;

        public TripStopRequest(StartStopTuple tuple, SyncCallback callback) {
            this.tuple = tuple;
            this.callback = callback;
        }
    }

    /**
     * The first call to either get builds the shared instance. Later calls return it and ignore
     * their argument until set replaces it. Both get methods and set lock on the class, so
     * concurrent first calls still build only one instance.
     */
    public static synchronized TickUploader get(Context context) {
        if (instance == null) {
            instance = new TickUploader(new DefaultCoreEnv(context), SdkComponentImpl.getInstance().getTickFileUploader());
        }
        return instance;
    }

    public static synchronized TickUploader get(CoreEnv coreEnv) {
        if (instance == null) {
            instance = new TickUploader(coreEnv, SdkComponentImpl.getInstance().getTickFileUploader());
        }
        return instance;
    }

    /**
     * Replaces the shared instance. After set(null), the next get builds a fresh one.
     */
    public static synchronized void set(TickUploader u) {
        instance = u;
    }

    /**
     * Enqueues a one-shot TickUploadWorker whose unique name is the same as its tag. Failed runs
     * retry with exponential backoff starting at 30 seconds. The returned object pairs the new
     * request's id with the enqueue Operation.
     */
    @Keep
    public EnqueuedWorkRequest scheduleTickUpload(String trigger) {
        WorkManager workManager = WorkManager.getInstance(coreEnv.getContext());
        WorkRequest.Builder tickUploadRequestBuilder = new OneTimeWorkRequest.Builder(TickUploadWorker.class);

        NetworkType networkType = NetworkType.NOT_REQUIRED;
        String tag;
        // The Wi-Fi-only setting requires an unmetered network; otherwise any connection will do.
        // The tag follows that choice, so the two kinds of request are queued under separate
        // names.
        if (coreEnv.getConfiguration().isUploadOnWifiOnly()) {
            networkType = NetworkType.UNMETERED;
            tag = "TickUploader-UNMETERED";
        } else {
            networkType = NetworkType.CONNECTED;
            tag = "TickUploader-CONNECTED";
        }

        ((OneTimeWorkRequest.Builder) tickUploadRequestBuilder.addTag(tag)).setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                30L,
                TimeUnit.SECONDS);

        CLog.i(TAG, "schedule, trigger=" + trigger + " tag=" + tag);

        tickUploadRequestBuilder.setConstraints(new Constraints.Builder().setRequiredNetworkType(networkType).build());

        OneTimeWorkRequest request = (OneTimeWorkRequest) tickUploadRequestBuilder.build();
        // With KEEP, a request already pending under the same name stays, and this one is not
        // added, so there is at most one pending request per tag.
        Operation tickOp = workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, request);
        return new EnqueuedWorkRequest(request.getId(), tickOp);
    }

    /**
     * Cancels both tags, not just the one the current setting would pick, so a request queued
     * before the Wi-Fi-only setting changed is cancelled too.
     */
    @Keep
    public void cancelTickUpload(String trigger) {
        WorkManager workManager = WorkManager.getInstance(coreEnv.getContext());
        CLog.i(TAG, "cancelling any existing Worker, trigger=" + trigger);

        workManager.cancelAllWorkByTag("TickUploader-UNMETERED");
        workManager.cancelAllWorkByTag("TickUploader-CONNECTED");
    }

    /**
     * inTrip is read and written only inside handleMessage, which runs on this handler's looper
     * thread, so the flag is not locked.
     */
    public class TickHandler extends ConcurrentUtils.MonitoredHandler {
        private boolean inTrip = false;

        public TickHandler(Looper looper) {
            super("CmtTickUploader", looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case ROTATE: {
                    setEvent("ROTATE");
                    // While a trip is recording, its file is left open so the file closed at
                    // END_TRIP covers the whole trip. The sync below still runs in both branches.
                    if (inTrip) {
                        CLog.w(TAG, "Skipping rotate while recording trip");
                    } else {
                        String path = closeFile();
                        CLog.v(TAG, "Rotated ticks now, file=" + path);
                    }
                    // arg1 == 1 asks for a WorkManager fallback if anything stays pending. ROTATE
                    // never requests a log upload.
                    syncNow(message.arg1 == 1, false, (SyncCallback) message.obj);
                    break;
                }
                case START_TRIP: {
                    setEvent("START_TRIP");
                    // Closing the file here starts a new one at the trip boundary, so the file
                    // closed at END_TRIP holds this trip's ticks.
                    inTrip = true;
                    String path = closeFile();
                    CLog.v(TAG, "Rotated ticks at trip start, file=" + path);
                    break;
                }
                case END_TRIP: {
                    setEvent("END_TRIP");
                    // The flag is cleared before handleTripStop, so it is already false even if
                    // closing the file throws.
                    inTrip = false;
                    TripStopRequest request = (TripStopRequest) message.obj;
                    handleTripStop(request);
                    break;
                }
                case SYNC: {
                    setEvent("SYNC");
                    syncNow(message.arg1 == 1, message.arg2 == 1, (SyncCallback) message.obj);
                    break;
                }
                case INTERRUPTED_TRIP: {
                    setEvent("INTERRUPTED_TRIP");
                    handleInterruptedTrip((String) message.obj);
                    break;
                }
                default: {
                    CLog.w(TAG, "Message type " + message);
                    break;
                }
            }
        }
    }

    /**
     * Reports through callback.finished, so callback must be non-null. It passes false when the
     * user is not authenticated, true when there is no network, and otherwise needsReschedule.
     * Example: the upload succeeds but sendNotifications returns false, so needsReschedule is
     * true; with scheduleUpload set, a worker is enqueued and finished(true) is called.
     */
    public void syncNow(boolean scheduleUpload, boolean syncLogs, SyncCallback callback) {
        if (!coreEnv.getUserManager().isAuthenticated()) {
            callback.finished(false); // don't need to come back quickly
            return;
        }
        CLog.d(TAG, callback.id+" syncNow start");
        // Without a network no upload is tried. The inner branch only chooses which reason to log.
        if (!coreEnv.getConnectionManager().isNetworkAvailable()) {
            if (coreEnv.getConfiguration().isUploadOnWifiOnly() &&
                    !coreEnv.getConnectionManager().isWiFiConnected()) {
                CLog.i(TAG, callback.id+" deferring ticks upload because upload via wifi only is set to " +
                        "true and there is no wifi available");
            } else {
                CLog.i(TAG, callback.id+" deferring ticks upload because no network is available");
            }
            if (scheduleUpload) {
                CLog.v(TAG, "scheduling trip upload");
                scheduleTickUpload("TickUploader-syncNow");
            }
            callback.finished(true);
            return;
        }

        boolean ticksUploaded = tickFileUploader.upload();
        boolean notificationsSent;
        if (ticksUploaded) {
            // Sending this only if ticks upload succeeded.
            // If it failed for whatever reason then sending notification is ineffective.
            notificationsSent = tickStore.sendNotifications();
            if (notificationsSent) {
                tickStore.commitNotifications();
            }
        } else {
            notificationsSent = false;
        }
        NetworkActivityTuple tuple = NetworkActivityTuple.getTuple();
        if (tuple == null) {
            CLog.d(TAG, callback.id+" NetworkActivityTuple was null");
        }
        // The tuple is recorded even when it is null; the null case is only logged above.
        coreEnv.getTupleWriter().record(tuple);
        // True if either step failed. A failed upload always counts, because notificationsSent is
        // then false without a send being tried.
        boolean needsReschedule = !ticksUploaded || !notificationsSent;
        CLog.i(TAG, callback.id+" sync ended needsReschedule=" + needsReschedule + " pendingUploads=" + !ticksUploaded + " pendingNotifications=" + !notificationsSent);

        if (needsReschedule && scheduleUpload) {
            CLog.v(TAG, "scheduling trip upload");
            scheduleTickUpload("TickUploader-syncNow");
        }

        // Log upload is requested whatever the result of the tick sync.
        if (syncLogs) {
            CLog.v(TAG, "uploading device logs");
            CLog.scheduleUpload();
        }

        callback.finished(needsReschedule);
    }

    /**
     * Closes the trip's file first, whether or not the trip is a phantom. For a real trip, the
     * file is registered under the drive id, which must be non-null or requireNonNull throws. A
     * SYNC with rescheduling and log upload is then posted; it runs on this same handler after the
     * current message finishes.
     */
    private void handleTripStop(TripStopRequest request) {
        StartStopTuple tuple = request.tuple;
        SyncCallback callback = request.callback;

        String path = closeFile();
        CLog.v(TAG, "closeFile "+path);

        if (tuple.isPhantom()) {
            // we don't upload phantoms now, it'll happen whenever we try next
            CLog.i(TAG, "Postponing upload of phantom " + tuple);
            callback.finished(false);
        } else {
            String driveId = tuple.getDriveId();
            Objects.requireNonNull(driveId);
            tickStore.addTripFile(path, driveId);
            sync(callback, true, true);
        }
    }

    /**
     * Like a real trip stop, but upload is left to WorkManager instead of a handler sync, and
     * there is no callback to notify.
     */
    private void handleInterruptedTrip(String tripId) {
        String path = closeFile();
        CLog.v(TAG, "onInterruptedTrip: closeFile "+path);
        tickStore.addTripFile(path, tripId);
        scheduleTickUpload("TickUploader-onInterruptedTrip");
    }

    /**
     * Rotation returns the path of the closed file. Any failure is logged and rethrown wrapped in
     * FilterEngineException, which ends handling of the current message.
     */
    private String closeFile() {
        try {
            return tickFileUploader.rotate();
        } catch (Exception e) {
            CLog.e(TAG, "exception thrown when trying to close filterengine file: " + e.getMessage());
            throw new FilterEngineException(e);
        }
    }

    /**
     * Lazily starts one background thread and its handler. The lock makes concurrent first callers
     * share them. The thread is started before its looper is requested for TickHandler.
     */
    public TickHandler getHandler() {
        synchronized (handlerLock) {
            if (handler == null) {
                CLog.v(TAG, "creating handler");
                ConcurrentUtils.MonitoredHandlerThread background = new ConcurrentUtils.MonitoredHandlerThread("CmtTickUploader", true);
                background.start();
                handler = new TickHandler(background.getLooper());
            }
            return handler;
        }
    }

    /**
     * This and the entry points below only post a Message, so callers return at once and the work
     * runs in posting order on the handler thread.
     */
    public void uploadInterruptedTrip(String tripId) {
        Message msg = Message.obtain();
        msg.what = INTERRUPTED_TRIP;
        msg.obj = tripId;
        getHandler().sendMessage(msg);
    }

    public void onTripStart() {
        getHandler().sendEmptyMessage(START_TRIP);
    }

    public void onTripStop(StartStopTuple tuple, SyncCallback callback) {
        Message msg = Message.obtain();
        msg.what = END_TRIP;
        msg.obj = new TripStopRequest(tuple, callback);
        getHandler().sendMessage(msg);
    }

    /**
     * A null callback is rejected here, on the caller's thread, since syncNow later dereferences
     * it on the handler thread.
     */
    public void rotate(SyncCallback callback, boolean needsReschedule) {
        if (callback == null) {
            throw new IllegalArgumentException("rotate called with null callback");
        }

        CLog.d(TAG, callback.id+" rotate");

        Message msg = Message.obtain();
        msg.what = ROTATE;
        msg.arg1 = needsReschedule ? 1 : 0;
        msg.obj = callback;
        getHandler().sendMessage(msg);
    }

    /**
     * Plain sync: no WorkManager fallback and no log upload.
     */
    public void sync(SyncCallback callback) {
        CLog.d(TAG, callback.id+" sync");
        sync(callback, false, false);
    }

    /**
     * Uses the same encoding as rotate: arg1 for rescheduling and arg2 for log upload, each 1 or
     * 0.
     */
    public void sync(SyncCallback callback, boolean needsReschedule, boolean syncLogs) {
        CLog.d(TAG, callback.id+" sync");

        Message msg = Message.obtain();
        msg.what = SYNC;
        msg.arg1 = needsReschedule ? 1 : 0;
        msg.arg2 = syncLogs ? 1 : 0;
        msg.obj = callback;
        getHandler().sendMessage(msg);
    }

    /**
     * TickStore is looked up from coreEnv rather than passed in; only the file uploader is
     * injected.
     */
    @SuppressLint("UnsafeOptInUsageWarning")
    public TickUploader(CoreEnv coreEnv, SensorEngineTickFileUploadManagerWrapper tickFileUploader) {
        this.coreEnv = coreEnv;
        this.tickStore = TickStore.get(coreEnv);
        this.tickFileUploader = tickFileUploader;
    }
}
