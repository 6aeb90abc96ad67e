/*
 * Runs the step that saves a downloaded model as a WorkManager coroutine job. doWork delegates to
 * ModelSaveWorkerLambda within a coroutine scope. parseSaveRequest reads the model identity, the
 * download's temporary directory, the destination directory and the file name from the input Data.
 * toWorkerResult maps the save outcome onto success, retry or failure.
 */
package com.dratetec.mobilesdk.sensorengine.internal.modeldownload;

import app.sensor.ModelSaveRequest;
import app.sensor.ModelInfo;

import kotlinx.coroutines.CoroutineScopeKt;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.dratetec.mobilesdk.sensorengine.internal.ModelSaveResult;
import com.dratetec.mobilesdk.sensorengine.internal.ModelSaveWorkerLambda;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

public final class ModelSaveWorker extends CoroutineWorker {
    public ModelSaveWorker(final Context context, final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(final Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(new ModelSaveWorkerLambda(this), continuation);
    }

    public static final ModelSaveRequest parseSaveRequest(final ModelSaveWorker worker, final Data data) {
        // "Id" falls back to 0 when absent. The five string keys below are mandatory, and a
        // missing one, including "DownloadTempDirectory", throws IllegalArgumentException.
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
        String downloadTempDirectory = data.getString("DownloadTempDirectory");
        if (downloadTempDirectory == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String destinationDirectory = data.getString("DestinationDirectory");
        if (destinationDirectory == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String fileName = data.getString("FileName");
        if (fileName == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return new ModelSaveRequest(id, new ModelInfo(modelType, modelName, modelVersion), downloadTempDirectory, destinationDirectory, fileName);
    }

    /**
     * The mapping uses the enum's ordinal: 0 gives success with no output, 1 gives retry and 2
     * gives failure. Reordering or adding ModelSaveResult constants changes or breaks it, and any
     * other ordinal throws NoWhenBranchMatchedException.
     */
    public static final ListenableWorker.Result toWorkerResult(final ModelSaveWorker worker, final ModelSaveResult modelSaveResult) {
        ListenableWorker.Result result;
        switch (modelSaveResult.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 2: {
                result = ListenableWorker.Result.failure();
                return result;
            }
            case 1: {
                result = ListenableWorker.Result.retry();
                return result;
            }
            case 0: {
                result = ListenableWorker.Result.success();
                return result;
            }
        }
    }
}
