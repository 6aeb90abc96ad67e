/*
 * Immutable value holding the three identifiers of an upload session, each of which must be
 * non-null at construction. equals, hashCode and toString cover all three in the order deviceId,
 * driverId, installId.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;


import kotlin.jvm.internal.Intrinsics;

public final class UploadSession {
    private final String deviceId;
    private final String driverId;
    private final String installId;

    /**
     * Throws before any field is set if any of the three arguments is null, which is what lets
     * hashCode call hashCode on the fields directly.
     */
    public UploadSession(String deviceId, String driverId, String installId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(driverId, "driverId");
        Intrinsics.checkNotNullParameter(installId, "installId");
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
        if (!Intrinsics.areEqual(this.deviceId, session.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driverId, session.driverId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installId, session.installId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = ((this.deviceId.hashCode() * 31) + java.util.Objects.hashCode(this.driverId)) * 31;
        return this.installId.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UploadSession(deviceId=").append(this.deviceId).append(", driverId=")
                .append(this.driverId).append(", installId=").append(this.installId).append(')').toString();
    }
}
