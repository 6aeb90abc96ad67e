package com.talvario.mobilesdk.crash.api;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;
import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager;
import com.talvario.mobilesdk.crash.internal.CrashComponentHolder;

/**
 * Static entry point to the crash features. Each getter goes through CrashComponentHolder's component
 * every time and caches nothing here.
 */
public final class CmtCrash {
    public final static CmtCrash INSTANCE = new CmtCrash();

    private CmtCrash() {
    }

    public static final CrashManager getCrashManager() {
        // The manager comes from whatever component CrashComponentHolder currently holds.
        return CrashComponentHolder.INSTANCE.getCrashComponent().getCrashManager();
    }

    public static final CrashTriageManager getCrashTriageManager() {
        return CrashComponentHolder.INSTANCE.getCrashComponent().getCrashTriageManager();
    }

    public static final RoadsideServiceManager getRoadsideServiceManager() {
        return CrashComponentHolder.INSTANCE.getCrashComponent().getRoadsideServiceManager();
    }

    public static final CrashSettingsManager getCrashSettingsManager() {
        return CrashComponentHolder.INSTANCE.getCrashComponent().getCrashSettingsManager();
    }
}
