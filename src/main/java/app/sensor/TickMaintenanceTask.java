/*
 * Implements TickTask by handing each tick-file job to a TaskRunner. The jobs are uploading all
 * files, purging, and a third job built from TickFilePurgeTask. Each job object is bound to this
 * instance, so it can reach the uploader and purger fields, and the runner decides when the job
 * actually runs. Every method returns COROUTINE_SUSPENDED when the runner suspends and Unit
 * otherwise, so the runner's own result never reaches the caller.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.InitializerRunner;
import com.dratetec.mobilesdk.sensorengine.internal.TickFilePurgeLambda;
import com.dratetec.mobilesdk.sensorengine.internal.TickFilePurgeTask;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TickMaintenanceTask implements TickTask {
    public final UploadTrigger allTickFilesUploader;
    public final TaskRunner prioritizer;
    public final TickFilePurgeHandler tickFilePurger;

    public TickMaintenanceTask(UploadTrigger allTickFilesUploader, TickFilePurgeHandler tickFilePurger, TaskRunner prioritizer) {
        Intrinsics.checkNotNullParameter(allTickFilesUploader, "allTickFilesUploader");
        Intrinsics.checkNotNullParameter(tickFilePurger, "tickFilePurger");
        Intrinsics.checkNotNullParameter(prioritizer, "prioritizer");
        this.allTickFilesUploader = allTickFilesUploader;
        this.tickFilePurger = tickFilePurger;
        this.prioritizer = prioritizer;
    }

    @Override
    public final Object uploadAllTickFiles(kotlin.coroutines.Continuation continuation) {
        // InitializerRunner receives this instance and a null second argument. The value the
        // runner returns is discarded unless it signals suspension.
        Object object = prioritizer.execute(new InitializerRunner(this, null), continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object purgeTickFiles(kotlin.coroutines.Continuation continuation) {
        // The purge job is passed to execute, just like the upload job.
        Object object = prioritizer.execute(new TickFilePurgeLambda(this), continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object prioritizeTickFiles(kotlin.coroutines.Continuation continuation) {
        // Unlike the other two methods, this one goes through executeSafely. The task's invoke
        // method is passed as a Function1 that takes the continuation.
        Object object = prioritizer.executeSafely((kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object>) new TickFilePurgeTask(this)::invoke, continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return kotlin.Unit.INSTANCE;
    }
}
