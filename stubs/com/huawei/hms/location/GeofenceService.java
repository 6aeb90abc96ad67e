/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hms.location;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;

public class GeofenceService {
    public Task<Void> createGeofenceList(GeofenceRequest request, PendingIntent pendingIntent) {
        return Task.unavailable("createGeofenceList");
    }

    public Task<Void> deleteGeofenceList(PendingIntent pendingIntent) {
        return Task.unavailable("deleteGeofenceList");
    }
}
