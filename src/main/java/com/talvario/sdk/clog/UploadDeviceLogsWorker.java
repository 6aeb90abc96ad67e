/*
 * WorkManager job that uploads pending device logs. It returns Retry while the circuit breaker is
 * open or while files remain, returns success once the directory is drained, and returns Failure
 * on any exception.
 */
package com.talvario.sdk.clog;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talvario.sdk.CLog;
import com.talvario.sdk.CircuitBreaker;
import com.talvario.sdk.CoreEnv;
import com.talvario.sdk.DefaultCoreEnv;

public class UploadDeviceLogsWorker extends Worker {
    public static final String UPLOAD_DEVICE_LOGS_COMMAND = "upload_device_logs";
    private static final String TAG = "UploadDeviceLogsWorker";

    public UploadDeviceLogsWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override // androidx.work.Worker
    public ListenableWorker.Result doWork() {
        try {
            CLog.i(TAG, "doWork: Executing WorkManager worker id=" + getId());
            // A fresh CoreEnv is built from the application context, because the worker can run
            // without any other SDK state in memory.
            CoreEnv coreEnv = new DefaultCoreEnv(getApplicationContext());
            // An open circuit skips uploading and returns Retry, so WorkManager runs the job again
            // later under its backoff.
            if (!CircuitBreaker.get(coreEnv.getInternalConfiguration()).isCircuitClosed()) {
                CLog.i(TAG, "doWork complete: CircuitBreaker is open");
                return new ListenableWorker.Result.Retry();
            }
            boolean shouldRetry = new CLogUploader(coreEnv).uploadWaitingLogs();
            CLog.i(TAG, "doWork complete: retry=" + shouldRetry);
            // uploadWaitingLogs returns true when files remain, which is mapped to Retry so the
            // leftovers are tried again.
            return shouldRetry ? new ListenableWorker.Result.Retry() : ListenableWorker.Result.success();
        } catch (Exception e) {
            CLog.e(TAG, e.toString(), e);
            // Exceptions end in Failure, which WorkManager does not retry.
            return new ListenableWorker.Result.Failure();
        }
    }

    @Override // androidx.work.Worker, androidx.work.ListenableWorker
    public void onStopped() {
        super.onStopped();
        CLog.w(TAG, "Upload device logs worker stopped.  Work id=" + getId());
    }
}
