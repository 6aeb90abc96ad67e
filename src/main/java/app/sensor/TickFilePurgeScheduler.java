/*
 * Controls a periodic tick-file purge in WorkManager under the unique name "TickFilePurgeWorker".
 * start cancels the purge and stop schedules it, so purging runs only between a stop and the next
 * start.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;

import com.dratetec.mobilesdk.sensorengine.internal.tickuploader.TickFilePurgeWorker;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class TickFilePurgeScheduler implements TripController {

    public final androidx.work.WorkManager workManager;

    public TickFilePurgeScheduler(androidx.work.WorkManager workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    @Override
    public final void start() {
        this.workManager.cancelUniqueWork("TickFilePurgeWorker");
    }

    @Override
    public final void stop() {
        NetworkType network = NetworkType.NOT_REQUIRED;
        Intrinsics.checkNotNullParameter(network, "networkType");
        Set emptySet = kotlin.collections.CollectionsKt.toSet(new LinkedHashSet());

        // No network, charging, idle, battery or storage requirement and no content-URI triggers,
        // so only the period and backoff decide when the purge runs.
        androidx.work.Constraints constraints = new androidx.work.Constraints(network, false, false, false, false, -1L, -1L, emptySet);

        // Runs every 12 hours; a failed run retries with exponential backoff starting at one
        // minute.
        androidx.work.PeriodicWorkRequest workRequest = new androidx.work.PeriodicWorkRequest.Builder(TickFilePurgeWorker.class, 12L, TimeUnit.HOURS).setConstraints(constraints).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES).build();
        Map mapOf = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("workRequest", workRequest.getWorkSpec().toString()));
        String simpleName = TickFilePurgeScheduler.class.getSimpleName();
        SdkLogger.instance.logDebug(simpleName, "Enqueuing tick purge worker", mapOf, null);

        // KEEP leaves an already scheduled purge in place and drops this request, so repeated stop
        // calls do not reset the 12-hour period.
        this.workManager.enqueueUniquePeriodicWork("TickFilePurgeWorker", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }
}
