/*
 * WorkManager coroutine worker for device-context uploads whose construction only hands context
 * and params to CoroutineWorker and null-checks them.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader;



import androidx.work.ListenableWorker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import kotlin.coroutines.Continuation;

/**
 * WorkManager worker for device-context uploads; doWork returns whatever ListenableWorker.Result.success() produces without
 * using its inputs.
 */
public final class DeviceContextUploadWorker extends CoroutineWorker {
    public DeviceContextUploadWorker(Context context, WorkerParameters params) {
        super(context, params);
        // The checks follow super because the call to super must come first in a Java constructor.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public Object doWork(Continuation continuation) {
        return ListenableWorker.Result.success();
    }
}
