/*
 * Builds the wakeup geofence settings from recorder state and widens them while driving.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class WakeupGeofenceConfigProvider implements EventFactory {
    @Override
    public final GeofenceConfiguration create(RecorderState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        boolean flag = state.isDriving;
        // While driving the radius is 200 and the response time 1000, otherwise 100 and 500; the
        // two id strings stay the same either way.
        float circularRadiusMeters = flag ? 200.0f : 100.0f;
        float notificationResponseTimeMs = flag ? 1000.0f : 500.0f;
        return new GeofenceConfiguration(circularRadiusMeters, notificationResponseTimeMs, "TMO_WAKEUP_GEOFENCE", "TMO_WAKEUP_GEOFENCE_BACKUP");
    }
}
