/*
 * A background job that asks ImpactManager to remove the processing impact whose int id arrives in
 * the work input under IMPACT_ID_ARG.
 */
package com.talvario.drivewell.api.impact;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ImpactCleanupWorker extends Worker {

    public static final String IMPACT_ID_ARG = "IMPACT_ID";

    public ImpactCleanupWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // A missing key reads as 0, and removal is still attempted with that id. Success is
        // returned once the call returns.
        int impactId = getInputData().getInt(IMPACT_ID_ARG, 0);
        ImpactManager impactManager = ImpactManager.getInstance(getApplicationContext());
        impactManager.removeProcessingImpact(impactId);
        return Result.success();
    }
}
