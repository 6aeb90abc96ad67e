package com.talvario.drivewell.app.configuration;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;

import com.talvario.sdk.CLog;

import java.util.concurrent.TimeUnit;

/**
 * An abstract class for WorkManager configurations.
 * Subclasses supply the input data; the constraints are shared
 * by the one-time and periodic work requests built here.
 */

public abstract class WorkManagerBaseConfig {

    private static final String TAG = "WorkManagerBaseConfig";
    private static final long ONE_TIME_BACKOFF_DELAY_SECONDS = 10;

    public long getBackOffDelay() {
        return ONE_TIME_BACKOFF_DELAY_SECONDS;
    }

    public abstract Data getInputData(boolean isPeriodicWork);

    /**
     * Creates an OneTimeWorkRequest from the provided Worker.
     * An example of how to use this method.
     *
     * <pre><code>
     * {@code
     *      OneTimeWorkRequest workRequest = workConfig.getOneTimeWorkBuilder(MyWorker.class).build();
     * }
     * </code></pre>
     *
     * @param workerClass This is the Worker class.
     * @param <T>         The Worker must descend from ListenableWorker
     * @return OneTimeWorkRequest.Builder that forms the WorkRequest.
     */
    public <T extends Worker> OneTimeWorkRequest.Builder getOneTimeWorkBuilder(Class<T> workerClass) {
        OneTimeWorkRequest.Builder workerBuilder = null;
        try {
            // The class is looked up again by name and narrowed to ListenableWorker to get the
            // type the builder wants.
            Class<? extends ListenableWorker> aClass = Class.forName(workerClass.getName()).asSubclass(ListenableWorker.class);
            workerBuilder = new OneTimeWorkRequest.Builder(aClass)
                    .setInputData(getInputData(false))
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, getBackOffDelay(),
                            TimeUnit.SECONDS)
                    .setConstraints(getWorkRequestConstraints());
        } catch (ClassNotFoundException e) {
            CLog.e(TAG, "ClassNotFoundException in OneTimeWorkBuilder. ", e);
        }
        return workerBuilder;
    }

    /**
     * Creates a PeriodicWorkRequest from the provided Worker and interval.
     * An example of how to use this method.
     *
     * <pre><code>
     * {@code
     *      PeriodicWorkRequest workRequest =
     *          workConfig.getPeriodicWork(MyWorker.class,
     *                interval_in_seconds);
     * }
     * </code></pre>
     *
     * @param workerClass     This is the Worker class.
     * @param repeatInterval, The periodic interval (in seconds).
     * @param <T>             The Worker must descend from ListenableWorker
     * @return the built PeriodicWorkRequest
     */
    public <T extends Worker> PeriodicWorkRequest getPeriodicWork(Class<T> workerClass,
                                                              long repeatInterval) {
        PeriodicWorkRequest syncDataRequest = null;
        try {
            Class<? extends ListenableWorker> aClass = Class.forName(workerClass.getName()).asSubclass(ListenableWorker.class);
            // The interval is in seconds; WorkManager raises intervals shorter than its 15-minute
            // minimum.
            syncDataRequest = new PeriodicWorkRequest.Builder(aClass,
                    repeatInterval, TimeUnit.SECONDS)
                    .setConstraints(getWorkRequestConstraints())
                    .setInputData(getInputData(true))
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                            30, TimeUnit.SECONDS)
                    .build();
        } catch (ClassNotFoundException e) {
            CLog.e(TAG, "ClassNotFoundException in PeriodicWorkRequest. ", e);
        }
        return syncDataRequest;
    }

    /**
     * Common constraints are applied here so that all
     * work requests adhere to the same set of constraints.
     * Override this method if the default constraints
     * are not appropriate.
     */
    public Constraints getWorkRequestConstraints() {
        // The default requires only a connected network of any kind.
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
    }
}
