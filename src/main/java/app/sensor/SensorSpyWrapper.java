/*
 * Bundles the nine sources the sensor engine reads, from location and sensor events to audio
 * state. One constructor stores given components as they are (kind 0). The other takes an existing
 * bundle and, for each source, asks a factory for a spy around the delegate's component, passing
 * the recorder sink to seven of them (kind 1). The getters return the matching field, casting to
 * the spy type when kind is 1, so a factory that returns another class fails when the getter is
 * called.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class SensorSpyWrapper implements SensorEngineComponents {
    // 0: wraps the given components directly, 1: wraps spies built around a delegate
    public final int kind;
    /**
     * Declared as Object because the two constructors store different types here: a
     * LocationFlowSource when kind is 0 and a RecordingFlowSource spy when kind is 1.
     */
    public final Object sensorSource;
    /**
     * Also Object for the same reason: a SensorEventFlowSource when kind is 0, a
     * ConvertingSensorSource spy when kind is 1.
     */
    public final Object locationSource;
    /**
     * These seven fields hold the same slot under both kinds; only the runtime class differs.
     */
    public final SensorSettingsSource activitySource;
    public final SensorFlowSource triggerSource;
    public final GeofenceMonitor geofenceSource;
    public final CallStateFlowSource phoneSource;
    public final DisplayWrapper displaySource;
    public final ActivityUpdateSource screenSource;
    public final LongFlowSource audioSource;

    /**
     * The slots cross over here: the location manager goes into sensorSource and the sensor
     * provider into locationSource. getJsonSerializer and getDispatcherProvider undo this, so read
     * those two fields only through the getters.
     */
    public SensorSpyWrapper(LocationFlowSource locationManager,
            SensorEventFlowSource sensorProvider,
            SensorSettingsSource activityRecognition,
            SensorFlowSource triggerSensor,
            GeofenceMonitor geofenceClientWrapper,
            CallStateFlowSource phoneWrapper,
            DisplayWrapper displayWrapper,
            ActivityUpdateSource screenStateWrapper,
            LongFlowSource audioStateWrapper) {
        // kind is final, so every getter takes the same branch for the whole life of the object.
        this.kind = 0;
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(activityRecognition, "activityRecognition");
        Intrinsics.checkNotNullParameter(triggerSensor, "triggerSensor");
        Intrinsics.checkNotNullParameter(geofenceClientWrapper, "geofenceClientWrapper");
        Intrinsics.checkNotNullParameter(phoneWrapper, "phoneWrapper");
        Intrinsics.checkNotNullParameter(displayWrapper, "displayWrapper");
        Intrinsics.checkNotNullParameter(screenStateWrapper, "screenStateWrapper");
        Intrinsics.checkNotNullParameter(audioStateWrapper, "audioStateWrapper");
        this.sensorSource = locationManager;
        this.locationSource = sensorProvider;
        this.activitySource = activityRecognition;
        this.triggerSource = triggerSensor;
        this.geofenceSource = geofenceClientWrapper;
        this.phoneSource = phoneWrapper;
        this.displaySource = displayWrapper;
        this.screenSource = screenStateWrapper;
        this.audioSource = audioStateWrapper;
    }

    /**
     * Each spy is built from the delegate's getter for the same slot; for example, the
     * sensor-manager factory gets getDispatcherProvider and the location-manager factory gets
     * getJsonSerializer. The screen-state and audio-state factories receive only their component,
     * without recorderSink. Passing another SensorSpyWrapper as delegate stacks spies, each layer
     * wrapping the one below.
     */
    public SensorSpyWrapper(SensorEngineComponents delegate,
            PayloadSink recorderSink,
            SensorManagerSpyFactory sensorManagerSpyFactory,
            LocationManagerSpyFactory locationManagerSpyFactory,
            StreamFactory activityRecognitionSpyFactory,
            PipelineFactory triggerSensorSpyFactory,
            GeofenceClientSpyFactory geofenceClientSpyFactory,
            ConvertingFlowSourceFactory phoneSpyFactory,
            DisplaySpyFactory displaySpyFactory,
            ScreenStateSpyFactory screenStateSpyFactory,
            ExitHandlerFactory audioStateSpyFactory) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(recorderSink, "recorderSink");
        Intrinsics.checkNotNullParameter(sensorManagerSpyFactory, "sensorManagerSpyFactory");
        Intrinsics.checkNotNullParameter(locationManagerSpyFactory, "locationManagerSpyFactory");
        Intrinsics.checkNotNullParameter(activityRecognitionSpyFactory, "activityRecognitionSpyFactory");
        Intrinsics.checkNotNullParameter(triggerSensorSpyFactory, "triggerSensorSpyFactory");
        Intrinsics.checkNotNullParameter(geofenceClientSpyFactory, "geofenceClientSpyFactory");
        Intrinsics.checkNotNullParameter(phoneSpyFactory, "phoneSpyFactory");
        Intrinsics.checkNotNullParameter(displaySpyFactory, "displaySpyFactory");
        Intrinsics.checkNotNullParameter(screenStateSpyFactory, "screenStateSpyFactory");
        Intrinsics.checkNotNullParameter(audioStateSpyFactory, "audioStateSpyFactory");
        // The result lands in sensorSource, the field that holds the location manager in kind 0;
        // getDispatcherProvider reads it back as a RecordingFlowSource.
        this.sensorSource = sensorManagerSpyFactory.createSession(delegate.getDispatcherProvider(), recorderSink);
        // Likewise, locationSource holds the location spy here, and getJsonSerializer reads it as
        // a ConvertingSensorSource.
        this.locationSource = locationManagerSpyFactory.create(delegate.getJsonSerializer(), recorderSink);
        this.activitySource = activityRecognitionSpyFactory.createStream(delegate.getActivityUpdates(), recorderSink);
        this.triggerSource = triggerSensorSpyFactory.createPipeline(delegate.getRecordingManager(), recorderSink);
        this.geofenceSource = geofenceClientSpyFactory.createSession(delegate.getGeofenceMonitor(), recorderSink);
        this.phoneSource = phoneSpyFactory.createProcessor(delegate.getNetworkClient(), recorderSink);
        this.displaySource = displaySpyFactory.createSpy(delegate.getVersionInfo(), recorderSink);
        this.screenSource = screenStateSpyFactory.createSpy(delegate.getSensorConfig());
        // getEventSink expects this result to be a DelegatingLongFlowSource.
        this.audioSource = audioStateSpyFactory.createExitHandler(delegate.getEventSink());
    }

    @Override
    public final LongFlowSource getEventSink() {
        // The cast only checks the type; a factory returning any other LongFlowSource makes it
        // throw ClassCastException. Every getter below follows the same pattern.
        if (this.kind != 0) {
            return (DelegatingLongFlowSource) this.audioSource;
        }
        return this.audioSource;
    }

    @Override
    public final LocationFlowSource getJsonSerializer() {
        // Kind 1 keeps the location spy in locationSource, while kind 0 keeps the location manager
        // in sensorSource, hence the two branches read different fields.
        if (this.kind != 0) {
            return (ConvertingSensorSource) this.locationSource;
        }
        return (LocationFlowSource) this.sensorSource;
    }

    @Override
    public final ActivityUpdateSource getSensorConfig() {
        if (this.kind != 0) {
            return (DelegatingActivitySource) this.screenSource;
        }
        return this.screenSource;
    }

    @Override
    public final SensorSettingsSource getActivityUpdates() {
        if (this.kind != 0) {
            return (RecordedSampleSource) this.activitySource;
        }
        return this.activitySource;
    }

    @Override
    public final SensorEventFlowSource getDispatcherProvider() {
        // Mirror of getJsonSerializer: the sensor-event source sits in sensorSource for kind 1 and
        // in locationSource for kind 0.
        if (this.kind != 0) {
            return (RecordingFlowSource) this.sensorSource;
        }
        return (SensorEventFlowSource) this.locationSource;
    }

    @Override
    public final CallStateFlowSource getNetworkClient() {
        if (this.kind != 0) {
            return (ConvertingFlowSource) this.phoneSource;
        }
        return this.phoneSource;
    }

    @Override
    public final GeofenceMonitor getGeofenceMonitor() {
        if (this.kind != 0) {
            return (GeofenceRecorder) this.geofenceSource;
        }
        return this.geofenceSource;
    }

    @Override
    public final SensorFlowSource getRecordingManager() {
        if (this.kind != 0) {
            return (TriggerSensorSpy) this.triggerSource;
        }
        return this.triggerSource;
    }

    @Override
    public final DisplayWrapper getVersionInfo() {
        if (this.kind != 0) {
            return (RecordingSourceDecorator) this.displaySource;
        }
        return this.displaySource;
    }
}
