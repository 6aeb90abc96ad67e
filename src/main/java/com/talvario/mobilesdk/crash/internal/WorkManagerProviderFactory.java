package com.talvario.mobilesdk.crash.internal;

import E3.M_2;

import android.content.Context;

import androidx.work.B_2;

import i4.a_2;

import U3.c_2;

public final class WorkManagerProviderFactory implements c_2 {
    private final a_2 contextProvider;

    public WorkManagerProviderFactory(a_2 lazyProvider) {
        this.contextProvider = lazyProvider;
    }

    public static WorkManagerProviderFactory create(a_2 lazyProvider) {
        return new WorkManagerProviderFactory(lazyProvider);
    }

    @Override
    public B_2 get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static B_2 newInstance(Context context) {
        B_2 workManager = WorkManagerProvider.INSTANCE.getWorkManager(context);
        // Fails fast if the lookup returned null rather than handing null to consumers.
        M_2.m0(workManager);
        return workManager;
    }
}
