/*
 * WorkManager job that runs the SDK's periodic checks and then a Syncher sync, mapping the sync
 * result to a work result. It fails without running anything when the SDK is not initialized, and
 * fails after the anomaly and status checks when the user is not authenticated. Recurring runs
 * also schedule log and tick uploads and never ask for a retry.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicBoolean;

public class SyncWorker extends Worker {
    public SyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        if (!Sdk.isInitialized()) {
            Log.w("SyncWorker", "SDK is not initialized");
            return new ListenableWorker.Result.Failure();
        }
        CoreEnv env = new DefaultCoreEnv(getApplicationContext());
        AnomalyChecker anomalyChecker = AnomalyChecker.get(getApplicationContext());
        StatusChecker statusChecker = StatusChecker.get(env);
        Syncher syncher = Syncher.get(env.getContext());
        TickUploader tickUploader = TickUploader.get(env.getContext());

        boolean isRecurring = getInputData().getBoolean("IS_RECURRING",
                false);

        CLog.i("SyncWorker", "doWork isRecurring=" + isRecurring);

        anomalyChecker.checkNow("SyncWorker");
        statusChecker.check("SyncWorker");

        if (!env.getUserManager().isAuthenticated()) {
            CLog.v("SyncWorker", "NOAUTH");
            return new ListenableWorker.Result.Failure();
        }

        // The callback only records whether to retry; the flag is read once processSync returns,
        // so only a result reported by then counts.
        final AtomicBoolean retry = new AtomicBoolean(false);
        syncher.processSync(new SyncCallback() {
            @Override
            public void finished(boolean b) {
                CLog.v("SyncWorker", "SyncCallback start");
                if (isRecurring) {
                    // always return false (i.e. success) for recurring tasks
                    retry.set(false);
                } else {
                    retry.set(b);
                }
                CLog.v("SyncWorker", "SyncCallback end");
            }
        });

        // always schedule CLog/tick upload for recurring tasks
        if (isRecurring) {
            CLog.scheduleUpload();
            tickUploader.scheduleTickUpload("SyncWorker");
        }

        // A one-off run asks WorkManager to retry when the callback passed true; every other case
        // reports success.
        if (retry.get()) {
            CLog.i("SyncWorker", "Sync done: will retry. isRecurring=" + isRecurring);
            return new ListenableWorker.Result.Retry();
        } else {
            CLog.i("SyncWorker", "Sync done: success. isRecurring=" + isRecurring);
            return ListenableWorker.Result.success();
        }
    }
}
