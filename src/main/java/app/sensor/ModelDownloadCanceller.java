/*
 * Stoppable tied to model downloads. flush runs a LaunchCollectorsLambda given this object inside
 * a fresh coroutineScope. stop cancels WorkManager work by a fixed tag and logs at debug level.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import kotlin.Unit;

import com.dratetec.mobilesdk.sensorengine.internal.LaunchCollectorsLambda;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ModelDownloadCanceller implements Stoppable {
    public final ActivityStateSource modelDownloadTriggers;
    public final WorkManager workManager;

    public ModelDownloadCanceller(ActivityStateSource activityStateSource, WorkManager workManager) {
        Intrinsics.checkNotNullParameter(activityStateSource, "modelDownloadTriggers");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.modelDownloadTriggers = activityStateSource;
        this.workManager = workManager;
    }

    @Override // app.sensor.Stoppable
    public final Object flush(Continuation continuation) {
        // coroutineScope returns only after the lambda and every coroutine it launches have
        // finished. If one of them fails, the others are cancelled and the failure is rethrown to
        // the caller.
        Object withCollectors = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new LaunchCollectorsLambda(this, null), continuation);
        return withCollectors == CoroutineSingletons.COROUTINE_SUSPENDED ? withCollectors : Unit.INSTANCE;
    }

    @Override // app.sensor.Stoppable
    public final void stop() {
        // Cancels all work carrying the model-download request tag; WorkManager runs the
        // cancellation on its own task executor, not on the caller's thread.
        this.workManager.cancelAllWorkByTag("com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request");
        // This log is written right after the cancel request is queued, not after the work has
        // actually stopped.
        SdkLogger.instance.logDebug(ModelDownloadCanceller.class.getSimpleName(), "Cancelled model downloads", MapsKt.emptyMap(), null);
    }
}
