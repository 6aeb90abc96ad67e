/*
 * Runs a model download as a WorkManager coroutine job. doWork hands the work to
 * ModelDownloadWorkerAction inside a coroutine scope. The two static helpers turn the job's input
 * Data into a ModelDownloadRequest and turn the download outcome into a WorkManager Result. On
 * success, the output Data carries the temporary directory under "DownloadTempDirectory", the key
 * ModelSaveWorker.parseSaveRequest reads.
 */
package com.dratetec.mobilesdk.sensorengine.internal.modeldownload;

import app.sensor.SensorBase;
import app.sensor.PlaybackMode;
import app.sensor.ModelInfo;
import app.sensor.ModelDownloadRequest;
import app.sensor.TempDirectorySuccess;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.dratetec.mobilesdk.sensorengine.internal.ModelDownloadWorkerAction;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

public final class ModelDownloadWorker extends CoroutineWorker {
    public ModelDownloadWorker(final Context context, final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(final Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(new ModelDownloadWorkerAction(this), continuation);
    }

    public static final ModelDownloadRequest parseDownloadRequest(final ModelDownloadWorker worker, final Data data) {
        // A missing "Id" becomes 0. Each of the four string keys below is required, and a missing
        // one throws IllegalArgumentException out of the worker.
        final int id = data.getInt("Id", 0);
        String modelType = data.getString("ModelType");
        if (modelType == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String modelName = data.getString("ModelName");
        if (modelName == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String modelVersion = data.getString("ModelVersion");
        if (modelVersion == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String fileName = data.getString("FileName");
        if (fileName == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String destinationDirectory = data.getString("DestinationDirectory");
        if (destinationDirectory == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return new ModelDownloadRequest(id, new ModelInfo(modelType, modelName, modelVersion), destinationDirectory, fileName);
    }

    /**
     * The outcome is chosen by type and identity. TempDirectorySuccess gives success with output,
     * PlaybackMode.replayMode gives retry, and PlaybackMode.liveMode gives failure. Any other
     * value throws NoWhenBranchMatchedException.
     */
    public static final ListenableWorker.Result toWorkerResult(final ModelDownloadWorker worker, final SensorBase sensorBase) {
        ListenableWorker.Result result;
        if (sensorBase instanceof TempDirectorySuccess) {
            final HashMap map = new HashMap<>();
            map.put("DownloadTempDirectory", ((TempDirectorySuccess) sensorBase).tempDirectory);
            final Data data = new Data(map);
            // The output is serialized once and the bytes are discarded. WorkManager throws
            // IllegalStateException here if the Data exceeds its size limit, before the result is
            // built.
            Data.toByteArrayInternal(data);
            result = ListenableWorker.Result.success(data);
        }
        else {
            if (Intrinsics.areEqual(sensorBase, PlaybackMode.replayMode)) {
                result = ListenableWorker.Result.retry();
            }
            else {
                if (!Intrinsics.areEqual(sensorBase, PlaybackMode.liveMode)) {
                    throw new NoWhenBranchMatchedException();
                }
                result = ListenableWorker.Result.failure();
            }
        }
        return result;
    }
}
