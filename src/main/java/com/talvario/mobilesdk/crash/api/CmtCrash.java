package com.talvario.mobilesdk.crash.api;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;
import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager;
import com.talvario.mobilesdk.crash.internal.CrashComponent2;

/**
 * Static entry point to the crash features. Each getter goes through CrashComponent2's component
 * every time and caches nothing here.
 */
public final class CmtCrash {
    public final static CmtCrash INSTANCE = new CmtCrash();

    private CmtCrash() {
    }

    public static final CrashManager getCrashManager() {
        // The manager comes from whatever component CrashComponent2 currently holds.
        return CrashComponent2.INSTANCE.getCrashComponent().getCrashManager();
    }

    public static final CrashTriageManager getCrashTriageManager() {
        return CrashComponent2.INSTANCE.getCrashComponent().getCrashTriageManager();
    }

    public static final RoadsideServiceManager getRoadsideServiceManager() {
        return CrashComponent2.INSTANCE.getCrashComponent().getRoadsideServiceManager();
    }

    public static final CrashSettingsManager getCrashSettingsManager() {
        return CrashComponent2.INSTANCE.getCrashComponent().getCrashSettingsManager();
    }
}
