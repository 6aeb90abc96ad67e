/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }

    public String getErrorString(int errorCode) {
        return errorCode == SUCCESS ? "SUCCESS" : "SERVICE_MISSING";
    }
}
