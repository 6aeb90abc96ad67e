/*
 * WorkManager job that sends one user response to an impact through ImpactManager.updateImpact,
 * reading the impact id, verified flag and response time from its input data. It retries on
 * failure until the attempt limit, then drops the impact from the processing list.
 */
package com.talvario.drivewell.api.impact;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.Map;

public class ImpactVerificationWorker extends Worker {
    public static final String IMPACT_ID_ARG = "IMPACT_ID";
    public static final String IMPACT_RESPONSE_ARG = "IMPACT_RESPONSE";
    public static final String IMPACT_RESPONSE_DATE_ARG = "IMPACT_RESPONSE_DATE";
    private static final int MAX_REQUEST_ATTEMPT = 5;

    public ImpactVerificationWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        final Map<String, Object> inputData = getInputData().getKeyValueMap();
        // The id stays 0 if the input lacks a Long under the id key.
        long id = 0;

        if (inputData.get(IMPACT_ID_ARG) instanceof Long) {
            id = (long)inputData.get(IMPACT_ID_ARG);
        }

        final Context context = getApplicationContext();
        final ImpactManager manager = ImpactManager.getInstance(context);
        int numRetries = getRunAttemptCount();


        // The run attempt count starts at 0, so counts 0 through 5 send requests and the run with
        // count 6 gives up.
        if(numRetries > MAX_REQUEST_ATTEMPT){
            manager.removeProcessingImpact(id);
            return new Result.Failure();
        }

        boolean success = manager.updateImpact(context,
                id,
                getInputData().getBoolean(IMPACT_RESPONSE_ARG, true),
                getInputData().getString(IMPACT_RESPONSE_DATE_ARG));

        if(success) {
            HashMap<String, Object> outputData = new HashMap<>();
            outputData.put(IMPACT_ID_ARG, id);
            Data data = new Data.Builder().putAll(outputData).build();
            // The output id is passed on as input to the cleanup job chained after this one.
            return new Result.Success(data);
        }

        return new Result.Retry();
    }
}
