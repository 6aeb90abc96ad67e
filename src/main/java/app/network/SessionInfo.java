package app.network;

import app.sensor.Checks;
import app.support.DataClassHelpers;

/**
 * Both ids are required non-null, so hashCode can dereference them directly.
 */
public final class SessionInfo {
    public final String deviceId;
    public final String driverId;

    public SessionInfo(String deviceId, String driverId) {
        Checks.checkParameterNotNull(deviceId, "deviceId");
        Checks.checkParameterNotNull(driverId, "driverId");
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
        if (!Checks.areEqual(this.deviceId, sessionInfo.deviceId)) {
            return false;
        }
        return Checks.areEqual(this.driverId, sessionInfo.driverId);
    }

    @Override
    public final int hashCode() {
        // Example: hash = deviceId.hashCode() * 31 + driverId.hashCode(); swapping the ids changes
        // the value.
        return this.driverId.hashCode() +
                        (this.deviceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionInfo(deviceId=");
        sb.append(this.deviceId);
        sb.append(", driverId=");
        return DataClassHelpers.finishWithString(sb, this.driverId, ')');
    }
}
