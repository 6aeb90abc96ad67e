/*
 * Reports enhanced trip recording as a tri-state int from the manager's current state. It returns
 * 1 when available and enabled for the device and 0 when available but not enabled. It returns -1
 * whenever recording is unavailable, whatever the device flag says.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.EnhancedTripRecordingState;

public final class TripStateProvider implements CollectionState {

    public final UploadController enhancedTripManager;

    public TripStateProvider(UploadController enhancedTripManager) {
        Intrinsics.checkNotNullParameter(enhancedTripManager, "enhancedTripManager");
        this.enhancedTripManager = enhancedTripManager;
    }

    @Override
    public final int getState() {
        EnhancedTripRecordingState enhancedTripState = this.enhancedTripManager.getEnhancedTripState();
        boolean available = enhancedTripState.isAvailable;
        boolean enabledForDevice = enhancedTripState.isEnabledForDevice;
        return (available && enabledForDevice) ? 1 : (!available || enabledForDevice) ? -1 : 0;
    }

}
