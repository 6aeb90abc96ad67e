/*
 * Controls one unique periodic WorkManager job named "DailyHeartbeat" that runs
 * DailyHeartbeatWorker: stop() enqueues it, start() cancels it, and each logs what it did at debug
 * level.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.heartbeat.DailyHeartbeatWorker;

import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;

public final class DailyHeartbeatScheduler implements DailyHeartbeatLifecycle {
    public final androidx.work.WorkManager workManager;

    public DailyHeartbeatScheduler(androidx.work.WorkManager workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    @Override
    public final void start() {
        // Cancels by unique name, so it reaches the job that stop() enqueued; with no such job it
        // has no effect.
        workManager.cancelUniqueWork("DailyHeartbeat");

        SdkLogger.instance.logDebug(DailyHeartbeatScheduler.class.getSimpleName(), "Scheduled daily heartbeats cancelled", MapsKt.emptyMap(), null);
    }

    @Override
    public final void stop() {
        // Period of 4 hours; failed runs retry with exponential backoff from a 1-minute base.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(DailyHeartbeatWorker.class, 4L, TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES)
                .build();
        // KEEP leaves an existing job of this name untouched, so repeated calls don't restart its
        // period.
        workManager.enqueueUniquePeriodicWork("DailyHeartbeat", ExistingPeriodicWorkPolicy.KEEP, request);
        SdkLogger.instance.logDebug(DailyHeartbeatScheduler.class.getSimpleName(), "Daily heartbeats scheduled", MapsKt.emptyMap(), null);
    }
}
