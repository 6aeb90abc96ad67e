package com.talvario.mobilesdk.crash.internal;

import app.sensor.CloseableUtils;

import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Gets the triage manager from the CrashComponent companion instead of building one.
 */
public final class CrashTriageManagerFactory implements ComponentFactory {
    private final LazyProvider managerProvider;

    public static CrashTriageManagerFactory create(LazyProvider triageComponent) {
        return new CrashTriageManagerFactory(triageComponent);
    }

    public CrashTriageManagerFactory(LazyProvider triageComponent) {
        this.managerProvider = triageComponent;
    }

    public final CrashTriageManager createInstance() {
        // createInstance and get() share one path, so both register the result.
        return provideTriageManager(this.managerProvider);
    }

    public static CrashTriageManager provideTriageManager(LazyProvider triageComponent) {
        CrashTriageManager crashTriageManager = CrashComponent.Companion.getCrashTriageManager(triageComponent);
        CloseableUtils.register(crashTriageManager);
        return crashTriageManager;
    }

    @Override // di.ComponentFactory
    public final Object get() {
        return provideTriageManager(this.managerProvider);
    }
}
