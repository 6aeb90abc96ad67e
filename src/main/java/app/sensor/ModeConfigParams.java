/*
 * Bundles a requested mode, an enhanced trip recording state, a GPS state and a standby flag into
 * an immutable value with field-wise equality, hashing and text. The constructor rejects null for
 * each of the three object fields.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.GpsState;

public final class ModeConfigParams {
    public final SdkEvent requestedMode;
    public final app.network.EnhancedTripRecordingState enhancedTripRecordingState;
    public final GpsState gpsState;
    public final boolean isInStandby;

    public ModeConfigParams(SdkEvent requestedMode, app.network.EnhancedTripRecordingState enhancedTripRecordingState,
            GpsState gpsState, boolean isInStandby) {
        Intrinsics.checkNotNullParameter(requestedMode, "requestedMode");
        Intrinsics.checkNotNullParameter(enhancedTripRecordingState, "enhancedTripRecordingState");
        Intrinsics.checkNotNullParameter(gpsState, "gpsState");
        this.requestedMode = requestedMode;
        this.enhancedTripRecordingState = enhancedTripRecordingState;
        this.gpsState = gpsState;
        this.isInStandby = isInStandby;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModeConfigParams)) {
            return false;
        }
        ModeConfigParams other = (ModeConfigParams) o;
        if (!Intrinsics.areEqual(requestedMode, other.requestedMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(enhancedTripRecordingState, other.enhancedTripRecordingState)) {
            return false;
        }
        // gpsState is compared by reference, unlike the other two object fields, which go through
        // areEqual.
        if (gpsState != other.gpsState) {
            return false;
        }
        return isInStandby == other.isInStandby;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. For example, field hashes 1, 2
        // and 3 with isInStandby false give ((1*31+2)*31+3)*31+1237 = 33043. With large hashes the
        // int arithmetic wraps silently.
        int hashCode = requestedMode.hashCode() * 31;
        int hashCode1 = (enhancedTripRecordingState.hashCode() + hashCode) * 31;
        int hashCode2 = (gpsState.hashCode() + hashCode1) * 31;
        return Boolean.hashCode(isInStandby) + hashCode2;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ModeConfigParams(requestedMode=").append(requestedMode)
                .append(", enhancedTripRecordingState=").append(enhancedTripRecordingState).append(", gpsState=").append(gpsState)
                .append(", isInStandby=").append(isInStandby).append(')').toString();
    }
}
