/*
 * Immutable session state for an ongoing drive, holding the drive id and start timestamp, with
 * value-based equality, hashing and text form.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public final class DrivingSession extends SessionState {
    public final String driveId;
    public final long startTimestamp;

    public DrivingSession(String driveId, long startTimestamp) {
        super();
        Intrinsics.checkNotNullParameter(driveId, "driveId");
        this.driveId = driveId;
        this.startTimestamp = startTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrivingSession)) {
            return false;
        }
        DrivingSession drivingSession = (DrivingSession) obj;
        return Intrinsics.areEqual(this.driveId, drivingSession.driveId) && this.startTimestamp == drivingSession.startTimestamp;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the id hash plus the timestamp hash, using the same two fields that
        // equals compares, so equal sessions hash equally.
        return Long.hashCode(this.startTimestamp) + (this.driveId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints as Driving(driveId=..., startTimestamp=...), without the full class name.
        StringBuilder sb = new StringBuilder("Driving(driveId=");
        sb.append(this.driveId);
        sb.append(", startTimestamp=");
        return sb.append(this.startTimestamp).append(')').toString();
    }
}
