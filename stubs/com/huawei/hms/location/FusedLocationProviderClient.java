/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hms.location;

import android.app.PendingIntent;
import android.location.Location;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return Task.unavailable("getLastLocation");
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        return Task.unavailable("requestLocationUpdates");
    }

    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        return Task.unavailable("removeLocationUpdates");
    }
}
