package com.talvario.drivewell.api.impact;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.o_2;

public class ImpactCleanupWorker extends Worker {

    public static final String IMPACT_ID_ARG = "IMPACT_ID";

    public ImpactCleanupWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Drops the processing mark for the impact id passed in the input data and always reports
     * success, so it is never retried.
     */
    @Override
    public o_2 doWork() {
        // A missing id argument falls back to 0.
        int impactId = getInputData().c(0, IMPACT_ID_ARG);
        ImpactManager impactManager = ImpactManager.getInstance(getApplicationContext());
        impactManager.removeProcessingImpact(impactId);
        return o_2.a();
    }
}
