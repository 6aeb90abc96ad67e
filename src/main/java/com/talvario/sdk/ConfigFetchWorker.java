/*
 * Runs one configuration fetch as a WorkManager job. It refuses to run before the SDK is
 * initialized, asks the shared fetcher for a fetch, and turns the outcome into WorkManager's
 * success or retry result.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ConfigFetchWorker extends Worker {

    public ConfigFetchWorker(
        Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Failure, unlike retry, ends this work request without rescheduling it, so an
        // uninitialized SDK is not retried.
        if (!Sdk.isInitialized()) {
            Log.w("ConfigFetchWorker", "SDK is not initialized");
            return ListenableWorker.Result.failure();
        }
        // A missing input flag reads as false, so a request without it counts as single-shot. The
        // value is only used in the log line.
        boolean singleShot = !getInputData().getBoolean("CONFIG_FETCH_IS_REPEATING_KEY", false);
        CLog.i("ConfigFetchWorker", "doWork singleshot = " + singleShot + " with Work id = " + getId());
        // handling config fetch work request
        ConfigFetcher configFetcher = ConfigFetcher.get(getApplicationContext());
        ConfigFetchResult result = configFetcher.fetch();
        CLog.v("ConfigFetchWorker", "Config fetch result: " + result.toString());
        if (result.success) {
            return ListenableWorker.Result.success();
        } else {
            return ListenableWorker.Result.retry();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        CLog.i("ConfigFetchWorker", "stopped Worker with id = " + getId());
    }
}
