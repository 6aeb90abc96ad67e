/*
 * Settles a drive that DriveDb still holds as interrupted, at most once per instance. If the drive
 * is past the configured wait, it records an interrupted stop tuple, clears the stored id and then
 * records a TRIP_INTERRUPTED device event. Otherwise it keeps the id and schedules an
 * EndInterruptedTripWorker through WorkManager to run about 15 seconds after the wait runs out.
 * scheduleEndWorker and cancelEndWorker key their work on the same per-drive tag, so a new
 * schedule replaces a pending one and a cancel removes it.
 */
package com.talvario.sdk;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.BackoffPolicy;
import androidx.work.WorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;

import com.talvario.sdk.internal.tuplewriter.TupleWriter;
import com.talvario.sdk.internal.types.EnqueuedWorkRequest;
import com.talvario.sdk.tuple.DeviceEvent;
import com.talvario.sdk.tuple.StartStopTuple;
import com.talvario.sdk.util.StringUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

class InterruptedTripManager {
    private final DriveDb driveDb;
    private final TupleWriter tupleWriter;
    private final DeviceEventsManager deviceEventsManager;
    private final InternalConfiguration configuration;
    private final WorkManager workManager;

    /**
     * Process-wide instance, created lazily inside the class-locked get().
     */
    private static InterruptedTripManager instance;

    public static synchronized InterruptedTripManager get(Context context) {
        if (instance == null) {
            // The SDK initialization check runs before any dependency is built, and only on the
            // call that creates the instance.
            Sdk.throwIfNotInitialized();
            CLog.d("InterruptedTripManager", "get");
            instance = new InterruptedTripManager(DriveDb.get(context),
                    SdkComponentImpl.getInstance().getTupleWriter(),
                    DeviceEventsManager.getInstance(context),
                    InternalConfiguration.get(context),
                    WorkManager.getInstance(context));
        }
        return instance;
    }

    /**
     * Set before the lookup, so the check never repeats for this instance, even when a later step
     * throws.
     */
    private boolean tripCheckDone = false;

    public InterruptedTripManager(DriveDb db, TupleWriter tupleWriter, DeviceEventsManager deviceEventsManager, InternalConfiguration configuration, WorkManager workManager) {
        this.driveDb = db;
        this.tupleWriter = tupleWriter;
        this.deviceEventsManager = deviceEventsManager;
        this.configuration = configuration;
        this.workManager = workManager;
    }

    public void checkInterruptedTrip() {
        // Carries the timeout decision out of the synchronized block, so the device event is
        // recorded without holding this lock.
        boolean broadcast = false;

        synchronized (this) {
            if (tripCheckDone) {
                CLog.v("InterruptedTripManager", "already checked");
                return;
            }

            tripCheckDone = true;
            DriveId driveId = driveDb.getInterruptedDrive();
            if (driveId != null) {
                int waitMinutes = configuration.getInterruptedTripWaitMinutes();
                // Not restartable means the drive has waited longer than waitMinutes and is closed
                // here instead of resumed.
                if (!driveId.isRestartable(waitMinutes)) {
                    // record TRIP_INTERRUPTED once outside the lock
                    broadcast = true;
                    // previous trip has timed out
                    driveDb.setInterruptedDriveId(null);
                    // write an interrupted stop
                    tupleWriter.record(StartStopTuple.getInterruptedStop(driveId.id));
                } else {
                    long now = Clock.now();
                    long timeSinceLastUpdate = now - driveId.lastUpdateTime;
                    // remaining wait in seconds, plus 15 seconds
                    int secondsToWaitUntilExpiry = (int) ((60000 * waitMinutes - timeSinceLastUpdate + 15000L) / 1000L);

                    CLog.d("InterruptedTripManager", "Found restartable trip " + StringUtils.getShortenedString(driveId.id) + " waiting "+waitMinutes+"m");
                    CLog.d("InterruptedTripManager", "Time elapsed since last update="+timeSinceLastUpdate);

                    // Stores the same id again so DriveDb marks this drive as the one awaiting
                    // resume or expiry.
                    driveDb.setInterruptedDriveId(driveId.id);
                    scheduleEndWorker(driveId.id, secondsToWaitUntilExpiry);
                }
            } else {
                CLog.i("InterruptedTripManager", "No restartable trip found");
                driveDb.setInterruptedDriveId(null);
            }
        }

        // Runs after the lock is released, and only when the drive timed out above.
        if (broadcast) {
            deviceEventsManager.record(DeviceEvent.TRIP_INTERRUPTED);
        }
    }

    /**
     * Cancels anything under the drive's tag, then enqueues unique work named by that tag with
     * REPLACE, so one end worker per drive is pending. The worker first runs after delaySeconds.
     * Retries back off exponentially from 30 seconds. The drive id reaches the worker as input
     * data under DRIVE_ID_DATA_KEY. The returned request id and Operation let callers track the
     * enqueue.
     */
    public synchronized EnqueuedWorkRequest scheduleEndWorker(String driveId, int delaySeconds) {
        CLog.i("InterruptedTripManager", "schedule "+driveId + " delay="+delaySeconds);
        String jobTag = EndInterruptedTripWorker.logTag(driveId);

        workManager.cancelAllWorkByTag(jobTag);

        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(EndInterruptedTripWorker.class);
        builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
        builder.addTag(jobTag);
        builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS);

        HashMap<String, Object> map = new HashMap<>();
        map.put("DRIVE_ID_DATA_KEY", driveId);
        Data data = new Data.Builder().putAll(map).build();
        builder.setInputData(data);

        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builder.build();

        Operation operation = workManager.enqueueUniqueWork(jobTag, ExistingWorkPolicy.REPLACE, workRequest);

        return new EnqueuedWorkRequest(workRequest.getId(), operation);
    }

    /**
     * Uses the same tag as scheduleEndWorker, so it removes that drive's pending end worker.
     */
    public synchronized void cancelEndWorker(String driveId) {
        workManager.cancelAllWorkByTag(EndInterruptedTripWorker.logTag(driveId));
    }
}
