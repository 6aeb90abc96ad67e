/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hms.location;

public class LocationRequest {
    private int priority;
    private long interval;
    private long fastestInterval;
    private float smallestDisplacement;
    private long expirationDuration;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float smallestDisplacement) {
        this.smallestDisplacement = smallestDisplacement;
        return this;
    }

    public LocationRequest setExpirationDuration(long expirationDuration) {
        this.expirationDuration = expirationDuration;
        return this;
    }
}
