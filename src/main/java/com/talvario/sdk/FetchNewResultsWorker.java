/*
 * Runs a WorkManager job that, once a network connection exists, fetches the drive list from the
 * server using the stored processing sequence. It merges the drives into the trip store, refreshes
 * geocodes, makes sure AWS tokens are cached and then downloads results. scheduleFetch enqueues
 * the job as unique work named by TAG. doWork stops for good if the SDK is not initialized, the
 * user is not authenticated or the server answers 4xx. Other failures return retry, so WorkManager
 * runs it again with backoff. The nested GetDriveListTask is the synchronous request object that
 * doWork drives directly.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talvario.sdk.internal.types.EnqueuedWorkRequest;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.AwsTokens;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.TripListResponse;
import com.talvario.sdk.util.AppServerUtil;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.TimeUnit;

public class FetchNewResultsWorker extends Worker {

    private static final String TAG = "FetchNewResultsWorker";

    public FetchNewResultsWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Returns the request id together with the enqueue Operation so a caller can track the work or
     * wait for the enqueue. Because REPLACE is used with the fixed unique name TAG, a new call
     * cancels and replaces any fetch that is still pending or running.
     */
    public static EnqueuedWorkRequest scheduleFetch(Context context) {
        CLog.i(TAG, "schedule");
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Exponential backoff from 30 seconds means each Result.retry() roughly doubles the wait,
        // for example 30 s, then 60 s, then 120 s.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(FetchNewResultsWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                        30L,
                        TimeUnit.SECONDS)
                .build();
        Operation operation = WorkManager.getInstance(context).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                workRequest);

        return new EnqueuedWorkRequest(workRequest.getId(), operation);
    }

    @Override
    public Result doWork() {
        // Checked before any model access. Returning failure rather than retry means this request
        // is not rerun until scheduleFetch is called again.
        if (!Sdk.isInitialized()) {
            Log.w(TAG, "SDK is not initialized");
            return Result.failure();
        }
        CLog.i(TAG, "doWork with Worker: " + getId());
        FetchNewResultsModel model = new FetchNewResultsModel(getApplicationContext());

        if (!UserManager.get(getApplicationContext()).isAuthenticated()) {
            CLog.w(TAG, "onStartJob NOAUTH");
            return Result.failure();
        }

        AppServerTask<Void, TripListResponse> driveListTask = new GetDriveListTask(getApplicationContext());
        NetworkResultStatus status = driveListTask.makeRequest();
        // The status code decides between a permanent and a temporary failure. For example, 401 or
        // 404 ends the work with failure, while 503 or any other non-4xx code returns retry.
        if (status != NetworkResultStatus.SUCCESS) {
            int code = driveListTask.getCode();
            if (code >= 400 && code < 500) {
                CLog.w(TAG, "server rejected code=" + code + " for Worker id: " + getId());
                return Result.failure();
            }
            CLog.w(TAG, "server error code=" + code + " for Worker id: " + getId());
            return Result.retry();
        }
        TripListResponse response = driveListTask.getResponse();

        // The drives are merged using the server's processing sequence first, so the geocode pass
        // that follows also sees the newly stored trips.
        model.getTripManager().updateDriveList(response.drives, response.processingSequence, TAG);
        model.getTripManager().getGeocodeManager().updateGeocodes();

        DefaultCoreEnv env = new DefaultCoreEnv(getApplicationContext());
        AppServerTask<Void, AwsTokens> awsTokensTask = new AppServerAwsTokensTask(env);
        // Tokens are requested only when none are cached. A failed token request retries the whole
        // job, which repeats the drive-list request on the next run.
        if (AwsTokens.get() == null) {
            status = awsTokensTask.makeRequest();
            if (status != NetworkResultStatus.SUCCESS) {
                CLog.w(TAG, "Failed to refresh AWS tokens");
                return Result.retry();
            }
        }

        CLog.i(TAG, "Downloaded new results response: " + model.getTripManager().getResultsDownloader().downloadResults());

        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        CLog.i(TAG, "Work stopped for Worker: " + getId());
    }

    /**
     * handleResult only reports success, so doWork reads the parsed body through getResponse()
     * itself.
     */
    public static class GetDriveListTask extends AppServerTask<Void, TripListResponse> {

        private static final String TAG = FetchNewResultsWorker.TAG;

        public GetDriveListTask(Context context) {
            super(context, null, null, new TypeToken<TripListResponse>(){}.getType(), TAG);

            // The sequence is read once, when the task is constructed. The async GetDriveListTask
            // instead reads it right before its request.
            long sequenceNumber = AppServerUtil.getSequenceNumber("com.talvario.drivewell.DRIVE_LIST_SEQUENCE");

            addParameter("processing_sequence", "" + sequenceNumber);
        }

        @Override
        public String getPath() {
            return "/mobile/v3/get_drive_list";
        }

        @Override
        public String getTag() {
            return TAG;
        }

        /**
         * Network errors are only logged here; doWork's retry-or-fail choice comes from
         * makeRequest's status and getCode().
         */
        @Override
        public void handleNetworkError(NetworkException e) {
            CLog.v(TAG, "handleNetworkError");
        }

        @Override
        public NetworkResultStatus handleResult(TripListResponse response) {
            CLog.v(TAG, "handleResult");
            return NetworkResultStatus.SUCCESS;
        }
    }

}
