package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.location.GeofencingRequest;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Playback geofencing client: the recorded geofencing events, converted back by the converter,
 * are emitted into one shared flow that every geofence request observes.
 */
public final class GeofenceEventChannel implements GeofenceMonitor {
    public final GeofencingEventMapper converter;
    public final MutableSharedFlow flow;

    public GeofenceEventChannel(GeofencingEventMapper converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.converter = converter;
        // No replay and one buffer slot, like the other playback sources: a second pending emit
        // suspends instead of being dropped.
        this.flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    }

    /**
     * In playback the recorded events already belong to the recorded requests, so the request
     * only has to be non-null.
     */
    @Override
    public final Flow monitorGeofences(GeofencingRequest geofencingRequest) {
        Intrinsics.checkNotNullParameter(geofencingRequest, "geofencingRequest");
        return this.flow;
    }
}
