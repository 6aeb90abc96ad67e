/*
 * Immutable pair of flags with value equality over both fields.
 */
package app.network;


public final class EnhancedTripRecordingState {
    public final boolean isAvailable;
    public final boolean isEnabledForDevice;

    public EnhancedTripRecordingState(boolean isAvailable, boolean isEnabledForDevice) {
        this.isAvailable = isAvailable;
        this.isEnabledForDevice = isEnabledForDevice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnhancedTripRecordingState)) {
            return false;
        }
        EnhancedTripRecordingState enhancedTripRecordingState = (EnhancedTripRecordingState) other;
        // Equal only when both flags match; any other type, including null, gives false.
        return this.isAvailable == enhancedTripRecordingState.isAvailable && this.isEnabledForDevice == enhancedTripRecordingState.isEnabledForDevice;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, so isAvailable=true,
        // isEnabledForDevice=false gives 1237 + 1231*31 = 39398.
        return Boolean.hashCode(this.isEnabledForDevice) +
                        (Boolean.hashCode(this.isAvailable) * 31);
    }

    @Override
    public final String toString() {
        // The printed name differs from this class's simple name, so logs show
        // SensorEngineEnhancedTripRecordingState.
        StringBuilder sb = new StringBuilder("SensorEngineEnhancedTripRecordingState(isAvailable=");
        sb.append(this.isAvailable);
        sb.append(", isEnabledForDevice=");
        return sb.append(this.isEnabledForDevice).append(')').toString();
    }
}
