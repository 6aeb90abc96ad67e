/*
 * Replays recorded payloads by routing each one to the playback source for its type. execute tests
 * the payload's class, converts it with that source's own converter where one exists, and emits
 * the result into the source's flow. The getters hand out the same sources under their interface
 * types, so readers of those sources see what execute emits. All sources come from the constructor
 * and are never replaced.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.Payload;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedActivityRecognitionResultData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedDisplayStateData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedGeofencingEventData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedPhoneData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedSensorData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedTriggerEventData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedUnknownData;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaybackRecordDispatcher implements SensorEngineComponents, PlaybackExecutor {
    public final SharedFlowSource sensorProvider;
    public final ConverterFlowSource locationManager;
    public final ChannelDataSource activityRecognition;
    public final ConvertingEventBuffer triggerSensor;
    public final GeofenceEventChannel geofencingClient;
    public final DataFlowSource phoneWrapper;
    public final ConvertingSharedFlow displayWrapper;
    public final SampleFlowSource screenStateWrapper;
    public final LongFlowSource audioStateWrapper;

    /**
     * Every source is required, so a missing one fails at construction rather than on the first
     * payload that needs it.
     */
    public PlaybackRecordDispatcher(SharedFlowSource sharedFlowSource, ConverterFlowSource converterFlowSource, ChannelDataSource channelDataSource, ConvertingEventBuffer convertingEventBuffer, GeofenceEventChannel geofenceEventChannel, DataFlowSource dataFlowSource, ConvertingSharedFlow convertingSharedFlow, SampleFlowSource sampleFlowSource, LongFlowSource audioStateSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedFlowSource, "playbackSensorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(converterFlowSource, "playbackLocationManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelDataSource, "playbackActivityRecognition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(convertingEventBuffer, "playbackTriggerSensor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geofenceEventChannel, "playbackGeofencingClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataFlowSource, "playbackPhoneWrapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(convertingSharedFlow, "playbackDisplayWrapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sampleFlowSource, "playbackScreenStateWrapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioStateSource, "playbackAudioStateWrapper");
        this.sensorProvider = sharedFlowSource;
        this.locationManager = converterFlowSource;
        this.activityRecognition = channelDataSource;
        this.triggerSensor = convertingEventBuffer;
        this.geofencingClient = geofenceEventChannel;
        this.phoneWrapper = dataFlowSource;
        this.displayWrapper = convertingSharedFlow;
        this.screenStateWrapper = sampleFlowSource;
        this.audioStateWrapper = audioStateSource;
    }

    /**
     * Returns the screen state source under the ActivityUpdateSource type. Like every getter here,
     * it exposes a constructor argument unchanged.
     */
    @Override
    public final ActivityUpdateSource getSensorConfig() {
        return this.screenStateWrapper;
    }

    @Override
    public final Object execute(Payload payload, Continuation continuation) {
        // Each branch passes through COROUTINE_SUSPENDED when emit has to suspend, and the flow
        // resumes the continuation later; otherwise the branch returns Unit. Passing the marker
        // through is what lets execute wait without blocking a thread.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (payload instanceof RecordedSensorData) {
            SharedFlowSource sharedFlowSource = this.sensorProvider;
            android.hardware.SensorEvent event;
            // Building a SensorEvent from the recorded data can raise a checked reflective
            // exception. It is rethrown as IllegalStateException, so the failure reaches the
            // caller of execute and nothing is emitted.
            try {
                event = sharedFlowSource.converter.toSensorEvent((RecordedSensorData) payload);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            Object result = sharedFlowSource.sharedFlow.emit(event, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        } else if (payload instanceof RecordedLocationData) {
            // Location records are the only kind emitted as they are, with no converter step.
            Object result = this.locationManager.flow.emit((RecordedLocationData) payload, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        } else if (payload instanceof RecordedActivityRecognitionResultData) {
            ChannelDataSource channelDataSource = this.activityRecognition;
            Object result = channelDataSource.flow.emit(channelDataSource.converter.toModel((RecordedActivityRecognitionResultData) payload), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        } else if (payload instanceof RecordedTriggerEventData) {
            ConvertingEventBuffer convertingEventBuffer = this.triggerSensor;
            Object result = convertingEventBuffer.buffer.emit(convertingEventBuffer.converter.toTriggerEvent((RecordedTriggerEventData) payload), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        } else if (payload instanceof RecordedGeofencingEventData) {
            GeofenceEventChannel geofenceEventChannel = this.geofencingClient;
            Object result = geofenceEventChannel.flow.emit(geofenceEventChannel.converter.toModel((RecordedGeofencingEventData) payload), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        } else if (payload instanceof RecordedPhoneData) {
            DataFlowSource dataFlowSource = this.phoneWrapper;
            // The converter reduces the phone record to an int, which is boxed, so the phone flow
            // carries Integer values rather than the recorded object.
            int phoneState = dataFlowSource.converter.indexOf((RecordedPhoneData) payload);
            Object result = dataFlowSource.flow.emit(Integer.valueOf(phoneState), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        } else if (payload instanceof RecordedDisplayStateData) {
            ConvertingSharedFlow convertingSharedFlow = this.displayWrapper;
            Object result = convertingSharedFlow.channel.emit(convertingSharedFlow.converter.toDisplayState((RecordedDisplayStateData) payload), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        } else if (payload instanceof RecordedUnknownData) {
            return unit;
        } else {
            return unit;
        }
    }

    /**
     * The source handed out here is the same buffer that execute fills with converted trigger
     * events.
     */
    @Override
    public final SensorFlowSource getRecordingManager() {
        return this.triggerSensor;
    }

    /**
     * The audio state source is exposed as the event sink.
     */
    @Override
    public final LongFlowSource getEventSink() {
        return this.audioStateWrapper;
    }

    @Override
    public final SensorEventFlowSource getDispatcherProvider() {
        return this.sensorProvider;
    }

    @Override
    public final GeofenceMonitor getGeofenceMonitor() {
        return this.geofencingClient;
    }

    @Override
    public final SensorSettingsSource getActivityUpdates() {
        return this.activityRecognition;
    }

    @Override
    public final DisplayWrapper getVersionInfo() {
        return this.displayWrapper;
    }

    @Override
    public final CallStateFlowSource getNetworkClient() {
        return this.phoneWrapper;
    }

    @Override
    public final LocationFlowSource getJsonSerializer() {
        return this.locationManager;
    }
}
