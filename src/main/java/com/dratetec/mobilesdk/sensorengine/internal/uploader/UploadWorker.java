package com.dratetec.mobilesdk.sensorengine.internal.uploader;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.dratetec.mobilesdk.sensorengine.internal.UploadWorkerBody;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.SupervisorKt;

/**
 * WorkManager job that uploads the recorded sensor data (UploadScheduler enqueues it under the
 * unique name "UploadWorker"); UploadWorkerBody does the work and picks the result.
 */
public final class UploadWorker extends CoroutineWorker {
    public UploadWorker(Context context, WorkerParameters params) {
        super(context, params);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public Object doWork(Continuation continuation) {
        return SupervisorKt.supervisorScope(new UploadWorkerBody(), continuation);
    }
}
