/*
 * Deprecated WorkManager worker that reports success right away and performs no work.
 */
package com.talvario.sdk;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

@Deprecated
public class PhoneIsIdleWorker extends Worker {
    public PhoneIsIdleWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        return ListenableWorker.Result.success(); // do nothing
    }
};
