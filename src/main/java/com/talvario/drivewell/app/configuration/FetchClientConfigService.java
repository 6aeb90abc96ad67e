/*
 * A WorkManager worker that the configuration manager enqueues as a one-shot job and as a periodic
 * one. It reads the repeat flag from its input data only to label its log line. It then runs a
 * blocking fetch with the provider registered for the statically recorded ConfigType and hands the
 * resulting JSON to the hard-braking data store. A fetched configuration yields success, while a
 * null result yields retry so WorkManager runs the job again later.
 */
package com.talvario.drivewell.app.configuration;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.features.hardbrakingalert.data.local.HardBrakeDataStoreManager;
import com.talvario.sdk.CLog;

public class FetchClientConfigService extends Worker {
    public static final String CONFIG_FETCH_IS_REPEAT_KEY = "CONFIG_FETCH_IS_REPEAT_KEY";
    public static final String ONE_SHORT_JOB_NAME = "FetchClientConfigService_SINGLE";
    public static final String REPEATING_JOB_NAME = "FetchClientConfigService_REPEATING";
    public static final String TAG = "FetchClientConfigService";
    private final HardBrakeDataStoreManager hardBrakeDataStoreManager;
    private final WorkerParameters mWorkParams;

    public FetchClientConfigService(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.mWorkParams = workerParameters;
        this.hardBrakeDataStoreManager = HardBrakeDataStoreManager.get(context);
    }

    /**
     * Shared by every worker run. It starts as the embedded company type until setFetchConfigType
     * records another one before jobs are enqueued.
     */
    static ConfigType mRequestedConfigConfiguration = ConfigType.EMBEDDED_COMPANY_CONFIG;

    static public void setFetchConfigType(ConfigType type) {
        synchronized(mRequestedConfigConfiguration) {
            mRequestedConfigConfiguration = type;
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        String refreshKind;
        // A missing flag counts as a one-shot run.
        boolean isRepeating = this.mWorkParams.getInputData().getBoolean(CONFIG_FETCH_IS_REPEAT_KEY, false);
        if (isRepeating) {
            refreshKind = "periodic refresh";
        } else {
            refreshKind = "immediate refresh";
        }
        CLog.i(TAG, "Work initiated to fetch client config: " + refreshKind);

        boolean result = false;
        synchronized(mRequestedConfigConfiguration) {
            if (mRequestedConfigConfiguration != null) {
                // The blocking fetch runs on WorkManager's background thread, so providers whose
                // fetch must not run on the main thread work here.
                ClientConfiguration clientConfiguration = DwApplication.mClientConfigManager.getProvider(mRequestedConfigConfiguration).fetchConfiguration();
                if (clientConfiguration != null) {
                    // The cast requires the registered provider to return a
                    // JSONClientConfiguration; any other ClientConfiguration type throws here.
                    hardBrakeDataStoreManager.updateServerConfig(((JSONClientConfiguration) clientConfiguration).mConfigData);
                    result = true;
                    CLog.i(TAG, "Successfully received configuration");
                } else {
                    CLog.i(TAG, "Unable to get configuration");
                }
            }
        }
        if (result) {
            return ListenableWorker.Result.success();
        }
        // Retry makes WorkManager run the job again after its backoff delay, unlike failure, which
        // would stop it.
        return ListenableWorker.Result.retry();
    }
}
