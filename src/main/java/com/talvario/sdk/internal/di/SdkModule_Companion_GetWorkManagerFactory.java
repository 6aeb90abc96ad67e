/*
 * Obtains a WorkManager for a Context through SdkModule.Companion.getWorkManager. The Context is
 * resolved from its provider on each get(), and this factory keeps no WorkManager between calls.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class SdkModule_Companion_GetWorkManagerFactory implements Factory {
    /**
     * Its value is cast to Context on every get(). Any other type throws ClassCastException.
     */
    private final Provider contextProvider;

    @Override
    public WorkManager get() {
        return getWorkManager((Context) this.contextProvider.get());
    }

    public SdkModule_Companion_GetWorkManagerFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static SdkModule_Companion_GetWorkManagerFactory create(Provider contextProvider2) {
        return new SdkModule_Companion_GetWorkManagerFactory(contextProvider2);
    }

    /**
     * Usable with a Context already in hand. A null result from the Companion makes the following
     * check throw a NullPointerException.
     */
    public static WorkManager getWorkManager(Context context) {
        WorkManager workManager = SdkModule.Companion.getWorkManager(context);
        Preconditions.checkNotNullFromProvides(workManager);
        return workManager;
    }
}
