package com.talvario.sdk;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.talvario.sdk.internal.di.DaggerSdkComponent;
import com.talvario.sdk.types.ServiceConfiguration;

/**
 * Entry point of the SDK: the host application calls {@link #init} once from its onCreate with the
 * backend settings it supplies; everything else checks {@link #isInitialized()} first.
 */
public final class Sdk {
    private static volatile ServiceConfiguration serviceConfiguration;

    private Sdk() {
    }

    public static synchronized void init(Context context, ServiceConfiguration configuration) {
        if (serviceConfiguration != null) {
            CLog.w("Sdk", "init called again, ignored");
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        serviceConfiguration = configuration;
        // The SDK's object graph, built from this context and configuration; initialize starts
        // its listeners (auth state, configuration, sensor engine, tuple sink, ...). It comes
        // before CLog.init: the log thread's first written line (CLog.init queues one itself)
        // opens the log file with a session marker that reads the component.
        SdkComponentImpl.initialize(DaggerSdkComponent.factory().create(app, configuration));
        CLog.init(app);
        CLog.i("Sdk", "init " + configuration);
        scheduleBackgroundWork(app);
    }

    /** The configuration fetch now, and the four-hourly sync (profile, vehicles, tags, device settings). */
    private static void scheduleBackgroundWork(Context context) {
        try {
            WorkManager.getInstance(context).enqueueUniqueWork("ConfigFetchWorker", ExistingWorkPolicy.KEEP,
                    new OneTimeWorkRequest.Builder(ConfigFetchWorker.class)
                            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                            .build());
            Syncher.get(context).scheduleSync(true);
        } catch (IllegalStateException e) {
            CLog.w("Sdk", "WorkManager not initialized, background work not scheduled");
        }
    }

    public static boolean isInitialized() {
        return serviceConfiguration != null;
    }

    public static void throwIfNotInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Sdk.init has not been called");
        }
    }

    public static ServiceConfiguration getServiceConfiguration() {
        throwIfNotInitialized();
        return serviceConfiguration;
    }
}
