/*
 * Schedules refreshes of marketing materials through WorkManager, either once right away or on a
 * twelve-hour period, using a lazily created singleton. Both paths get their requests from
 * builders inherited from WorkManagerBaseConfig and enqueue them as unique work with KEEP. When
 * work with the same name is already queued, the new request is dropped. PeriodicRefreshWorker
 * reads the repeat flag from its input data only to pick a log message, then starts
 * MarketingMaterialsManager's background fetch.
 */
package com.talvario.drivewell.app;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.talvario.drivewell.app.configuration.WorkManagerBaseConfig;
import com.talvario.sdk.CLog;

import java.util.HashMap;
import java.util.Map;

public class ServerContentRefreshService extends WorkManagerBaseConfig {

    static final String TAG = "ServerContentRefreshService";

    //periodic timer
    private static final long PERIODIC_TIMER_WINDOW_START_SECONDS = 60 * 60 * 12L; //12 hours
    /**
     * Input-data key the worker reads to tell periodic runs from immediate ones.
     */
    private static final String CONTENT_REFRESH_IS_REPEAT_KEY = "SERVER_CONTENT_REFRESH_IS_REPEATING_KEY";

    private static ServerContentRefreshService mServerContentRefreshService;

    private ServerContentRefreshService() {
    }

    public static ServerContentRefreshService getInstance() {
        // Created on the first call and reused after that.
        if (mServerContentRefreshService == null) {
            mServerContentRefreshService = new ServerContentRefreshService();
        }
        return mServerContentRefreshService;
    }

    @Override
    public Data getInputData(boolean isRepeat) {
        Map<String, Object> map = new HashMap<>();
        // The worker reads this flag back with false as its default.
        map.put(CONTENT_REFRESH_IS_REPEAT_KEY, isRepeat);

        Data data = new Data(map);
        Data.toByteArrayInternal(data);

        return data;
    }

    public void refreshNow(Context context) {
        OneTimeWorkRequest.Builder workerBuilder = getOneTimeWorkBuilder(PeriodicRefreshWorker.class);
        if (workerBuilder == null) {
            CLog.e(TAG, "workerBuilder is null. Unable to refresh content. RETURNING!!!");
            return;
        }
        // The unique name is TAG plus "isNow", separate from the periodic work's name TAG, so an
        // immediate refresh can be queued while the periodic one exists. With KEEP, a second
        // refreshNow while one is still pending is ignored.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(TAG + "isNow", ExistingWorkPolicy.KEEP, workerBuilder.build());
        CLog.v(TAG, "refreshNow: scheduled");
    }

    public void refreshPeriodic(Context context) {
        // Passes 12 hours in seconds (60 × 60 × 12 = 43,200) to the inherited builder.
        PeriodicWorkRequest workRequest = getPeriodicWork(PeriodicRefreshWorker.class, PERIODIC_TIMER_WINDOW_START_SECONDS);
        if (workRequest == null) {
            CLog.e(TAG, "PeriodicWorkRequest is null. RETURNING!!!");
            return;
        }
        // KEEP leaves an existing periodic schedule untouched, so calling this again does not
        // restart the 12-hour timer.
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, workRequest);
        CLog.v(TAG, "refreshPeriodic: scheduled " + PERIODIC_TIMER_WINDOW_START_SECONDS);
    }

    /**
     * triggers a refresh of all marketing materials.
     */
    public static class PeriodicRefreshWorker extends Worker {
        private final WorkerParameters mWorkerParams;

        public PeriodicRefreshWorker(Context context, WorkerParameters params) {
            super(context, params);
            mWorkerParams = params;
        }

        @Override
        public ListenableWorker.Result doWork() {
            Data inputData = mWorkerParams.getInputData();
            // A missing key reads as false, so a request built without this input data is logged
            // as an immediate refresh.
            boolean repeat = inputData.getBoolean(CONTENT_REFRESH_IS_REPEAT_KEY, false);
            if (repeat) CLog.i(TAG, "doWork: periodic refresh of marketing materials");
            else CLog.i(TAG, "doWork: immediate refresh of marketing materials");
            MarketingMaterialsManager.get(this.getApplicationContext())
                    .fetchOnBackgroundThread();
            // Reports success once fetchOnBackgroundThread returns, without checking the outcome
            // of the fetch.
            return ListenableWorker.Result.success();
        }
    }
}
