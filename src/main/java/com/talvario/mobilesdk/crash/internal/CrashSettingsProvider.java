/*
 * setComponent must be called before getCrashSettingsRefreshTask, which otherwise throws
 * UninitializedPropertyAccessException. Each get call asks the stored component for its task.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.UninitializedPropertyAccessException;

/**
 * Holds the crash component for static access to the settings refresh task.
 */
public final class CrashSettingsProvider {

    private static CrashComponent component;
    public static final CrashSettingsProvider INSTANCE = new CrashSettingsProvider();

    public static final CrashSettingsRefreshTask getCrashSettingsRefreshTask() {
        CrashComponent component = CrashSettingsProvider.component;
        if (component == null) {
            throw new UninitializedPropertyAccessException("lateinit property component has not been initialized");
        }
        return component.getCrashSettingsRefreshTask();
    }

    /**
     * Replaces any component set earlier. Passing null makes the next get call throw.
     */
    public final void setComponent(CrashComponent injector) {
        component = injector;
    }

    private CrashSettingsProvider() {}

    public static void reset() {}
}
