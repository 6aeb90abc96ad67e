package app.sensor;

/**
 * Maps a collected event to a tick using the recorder state, the V2 support flag and the vehicle
 * state holder.
 */
public interface SensorModeMapping2 {
    public DispatchedTick mapEvent(
        CollectedEvent event,
        AttitudeState recorderState,
        boolean isV2Supported,
        DrivingSessionDetector vehicleStateHolder
    );
}
