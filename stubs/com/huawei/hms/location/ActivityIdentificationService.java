/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hms.location;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;

public class ActivityIdentificationService {
    public Task<Void> createActivityIdentificationUpdates(long detectionIntervalMillis, PendingIntent pendingIntent) {
        return Task.unavailable("createActivityIdentificationUpdates");
    }

    public Task<Void> deleteActivityIdentificationUpdates(PendingIntent pendingIntent) {
        return Task.unavailable("deleteActivityIdentificationUpdates");
    }

    public Task<Void> createActivityConversionUpdates(ActivityConversionRequest request, PendingIntent pendingIntent) {
        return Task.unavailable("createActivityConversionUpdates");
    }

    public Task<Void> deleteActivityConversionUpdates(PendingIntent pendingIntent) {
        return Task.unavailable("deleteActivityConversionUpdates");
    }
}
