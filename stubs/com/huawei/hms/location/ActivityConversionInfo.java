/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hms.location;

public class ActivityConversionInfo {
    private final int activityType;
    private final int conversionType;

    public ActivityConversionInfo(int activityType, int conversionType) {
        this.activityType = activityType;
        this.conversionType = conversionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getConversionType() {
        return conversionType;
    }
}
