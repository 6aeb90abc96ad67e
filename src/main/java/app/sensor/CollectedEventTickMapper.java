/*
 * Declares how a collected event, with attitude state, V2 flag and session detector, becomes a
 * dispatched tick.
 */
package app.sensor;

public interface CollectedEventTickMapper {
    public DispatchedTick mapEvent(
        CollectedEvent event,
        AttitudeState recorderState,
        boolean isV2Supported,
        DrivingSessionDetector vehicleStateHolder
    );
}
