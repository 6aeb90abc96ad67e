package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a recorder state is built from: the transition that leads into it (its newState picks the
 * state factory), the configured recording mode, and whether location updates are requested.
 * Value class.
 */
public final class CollectorParams {
    public final StateTransition config;
    public final ConfiguredMode mode;
    public final LocationRequestState locationRequest;

    public CollectorParams(StateTransition config, ConfiguredMode mode, LocationRequestState locationRequest) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(locationRequest, "locationRequest");
        this.config = config;
        this.mode = mode;
        this.locationRequest = locationRequest;
    }

    /**
     * Enhanced trip recording (fast sampling and data finalization) runs when the device supports
     * it and it is enabled for this device.
     */
    public final boolean isEnhancedTripRecording() {
        app.network.EnhancedTripRecordingState state = this.mode.modeConfigParams.enhancedTripRecordingState;
        return state != null && state.isAvailable && state.isEnabledForDevice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectorParams)) {
            return false;
        }
        CollectorParams that = (CollectorParams) other;
        return Intrinsics.areEqual(this.config, that.config) && Intrinsics.areEqual(this.mode, that.mode)
                && Intrinsics.areEqual(this.locationRequest, that.locationRequest);
    }

    @Override
    public final int hashCode() {
        return (this.config.hashCode() * 31 + this.mode.hashCode()) * 31 + this.locationRequest.hashCode();
    }

    @Override
    public final String toString() {
        return "CollectorParams(config=" + this.config + ", mode=" + this.mode + ", locationRequest=" + this.locationRequest + ')';
    }
}
