/*
 * Decorates another GeofenceMonitor: requests go to the delegate, and each value its flow emits is
 * handed to a MappingCollector built around this recorder before passing downstream. The sink and
 * mapper are kept as public fields alongside the delegate.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.location.GeofencingRequest;
import com.dratetec.mobilesdk.sensorengine.internal.MappingCollector;


public final class GeofenceRecorder implements GeofenceMonitor {
    public final GeofenceMonitor delegate;
    public final PayloadSink recorderSink;
    public final GeofencingEventMapper converter;

    public GeofenceRecorder(GeofenceMonitor geofenceMonitor, PayloadSink payloadSink, GeofencingEventMapper geofencingEventMapper) {
        Intrinsics.checkNotNullParameter(geofenceMonitor, "delegate");
        Intrinsics.checkNotNullParameter(payloadSink, "recorderSink");
        Intrinsics.checkNotNullParameter(geofencingEventMapper, "converter");
        this.delegate = geofenceMonitor;
        this.recorderSink = payloadSink;
        this.converter = geofencingEventMapper;
    }

    /**
     * Returns the delegate's geofence flow after passing it through MappingCollector, which
     * receives this recorder.
     */
    @Override
    public kotlinx.coroutines.flow.Flow monitorGeofences(GeofencingRequest geofencingRequest) {
        Intrinsics.checkNotNullParameter(geofencingRequest, "requests");
        kotlinx.coroutines.flow.Flow flowMonitorGeofences = this.delegate.monitorGeofences(geofencingRequest);
        // A fresh collector is made per call, so separate requests never share one.
        MappingCollector geofenceFlow =
                new MappingCollector(this);
        // onEach runs emit on every element before passing it on, so a slow emit delays downstream
        // collectors; nothing runs until the returned flow is collected.
        return kotlinx.coroutines.flow.FlowKt.onEach(flowMonitorGeofences, (kotlin.jvm.functions.Function2<SnapshotSource, kotlin.coroutines.Continuation, Object>) geofenceFlow::emit);
    }
}
