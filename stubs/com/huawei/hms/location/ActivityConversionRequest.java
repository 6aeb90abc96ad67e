/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

public class ActivityConversionRequest {
    private List<ActivityConversionInfo> activityConversions = new ArrayList<>();

    public void setActivityConversions(List<ActivityConversionInfo> activityConversions) {
        this.activityConversions = activityConversions;
    }

    public List<ActivityConversionInfo> getActivityConversions() {
        return activityConversions;
    }
}
