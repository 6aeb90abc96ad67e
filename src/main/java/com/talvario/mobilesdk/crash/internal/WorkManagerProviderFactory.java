/*
 * Dagger factory that looks up, through WorkManagerProvider, the WorkManager for the Context from
 * its provider on each get() call.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Preconditions;

import android.content.Context;

import androidx.work.WorkManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkManagerProviderFactory implements Factory {
    private final Provider contextProvider;

    public WorkManagerProviderFactory(Provider lazyProvider) {
        this.contextProvider = lazyProvider;
    }

    public static WorkManagerProviderFactory create(Provider lazyProvider) {
        return new WorkManagerProviderFactory(lazyProvider);
    }

    @Override
    public WorkManager get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static WorkManager newInstance(Context context) {
        WorkManager workManager = WorkManagerProvider.INSTANCE.getWorkManager(context);
        // Throws NullPointerException if the lookup returned null, so the graph never receives a
        // null WorkManager.
        Preconditions.checkNotNullFromProvides(workManager);
        return workManager;
    }
}
