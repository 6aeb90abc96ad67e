package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;

import text.IntHashCombiner;

import app.sensor.CloseableUtils;
import common.ObjectChecks;

/**
 * Identifies who and what an upload belongs to; all three ids are required and compared by value.
 */
public final class UploadSession {
    private final String deviceId;
    private final String driverId;
    private final String installId;

    public UploadSession(String deviceId, String driverId, String installId) {
        // All three ids are rejected when null, which is why hashCode can call hashCode on each
        // one without a check.
        ObjectChecks.checkNotNullParameter(deviceId, "deviceId");
        ObjectChecks.checkNotNullParameter(driverId, "driverId");
        ObjectChecks.checkNotNullParameter(installId, "installId");
        this.deviceId = deviceId;
        this.driverId = driverId;
        this.installId = installId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDriverId() {
        return this.driverId;
    }

    public final String getInstallId() {
        return this.installId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadSession)) {
            return false;
        }
        UploadSession session = (UploadSession) o;
        if (!ObjectChecks.areEqual(this.deviceId, session.deviceId)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.driverId, session.driverId)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.installId, session.installId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Field order matches equals: deviceId, then driverId, then installId.
        int iHashCode = CloseableUtils.combineHash(this.deviceId.hashCode() * 31, this.driverId);
        return this.installId.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return IntHashCombiner.buildWithString(new StringBuilder("UploadSession(deviceId=").append(this.deviceId).append(", driverId=")
                .append(this.driverId).append(", installId="), this.installId, ')');
    }
}
