/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hms.location;

public class Geofence {
    private final String uniqueId;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final int conversions;
    private final long validContinueTime;
    private final int notificationInterval;

    private Geofence(Builder builder) {
        this.uniqueId = builder.uniqueId;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.radius = builder.radius;
        this.conversions = builder.conversions;
        this.validContinueTime = builder.validContinueTime;
        this.notificationInterval = builder.notificationInterval;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public static class Builder {
        private String uniqueId;
        private double latitude;
        private double longitude;
        private float radius;
        private int conversions;
        private long validContinueTime;
        private int notificationInterval;

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setValidContinueTime(long validContinueTime) {
            this.validContinueTime = validContinueTime;
            return this;
        }

        public Builder setRoundArea(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setConversions(int conversions) {
            this.conversions = conversions;
            return this;
        }

        public Builder setNotificationInterval(int notificationInterval) {
            this.notificationInterval = notificationInterval;
            return this;
        }

        public Geofence build() {
            return new Geofence(this);
        }
    }
}
