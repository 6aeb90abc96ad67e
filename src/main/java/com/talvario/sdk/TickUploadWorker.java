/*
 * Runs one TickUploader sync in a WorkManager job, blocking the worker thread until the sync's
 * callback fires, and maps the callback's flag to a retry or a success result.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WorkManager job that TickUploader.scheduleTickUpload queues: runs TickUploader's sync on its
 * handler, waits for it, and retries while tick files or notifications are left to send.
 */
public class TickUploadWorker extends Worker {
    public TickUploadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Failure rather than Retry, so WorkManager does not run this job again.
        if (!Sdk.isInitialized()) {
            Log.w("TickUploadWorker", "SDK is not initialized");
            return new ListenableWorker.Result.Failure();
        }
        CoreEnv env = new DefaultCoreEnv(getApplicationContext());
        if (!env.getUserManager().isAuthenticated()) {
            CLog.v("TickUploadWorker", "NOAUTH");
            return new ListenableWorker.Result.Failure();
        }

        final AtomicBoolean retry = new AtomicBoolean(false);
        // sync reports through a callback, so the latch holds doWork until finished has set the
        // retry flag.
        final CountDownLatch done = new CountDownLatch(1);
        TickUploader.get(env.getContext()).sync(new SyncCallback() {
            @Override
            public void finished(boolean b) {
                retry.set(b);
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            CLog.w("TickUploadWorker", "interrupted before the sync ended");
            // An interrupted wait asks WorkManager to run the job again later.
            return new ListenableWorker.Result.Retry();
        }

        // finished(true) means work was left over.
        if (retry.get()) {
            CLog.i("TickUploadWorker", "Upload done: will retry");
            return new ListenableWorker.Result.Retry();
        } else {
            CLog.i("TickUploadWorker", "Upload done: success");
            return ListenableWorker.Result.success();
        }
    }
}
