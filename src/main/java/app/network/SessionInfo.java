/*
 * Immutable pair of non-null device and driver ids with value equality.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
    public final String deviceId;
    public final String driverId;

    public SessionInfo(String deviceId, String driverId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Both ids are checked, so hashCode can call hashCode() on them without guards.
        Intrinsics.checkNotNullParameter(driverId, "driverId");
        this.deviceId = deviceId;
        this.driverId = driverId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) other;
        if (!Intrinsics.areEqual(this.deviceId, sessionInfo.deviceId)) {
            return false;
        }
        // The device id is compared first, and both ids must match.
        return Intrinsics.areEqual(this.driverId, sessionInfo.driverId);
    }

    @Override
    public final int hashCode() {
        // deviceId "a" (97) and driverId "b" (98) give 98 + 97*31 = 3105; large values wrap in int
        // arithmetic.
        return this.driverId.hashCode() +
                        (this.deviceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints as SessionInfo(deviceId=..., driverId=...).
        StringBuilder sb = new StringBuilder("SessionInfo(deviceId=");
        sb.append(this.deviceId);
        sb.append(", driverId=");
        return sb.append(this.driverId).append(')').toString();
    }
}
