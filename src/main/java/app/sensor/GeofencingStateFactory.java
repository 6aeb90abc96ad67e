/*
 * Builds the recorder state for geofencing mode from collector parameters. It gathers the sensor
 * criteria to request, filters them through the sensor checker, adds a fixed set of base configs
 * and wraps everything in a RecorderState named UBI_GEOFENCING.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.BatteryEventClassifier;

import app.util.LongHashing;

import java.util.LinkedHashSet;
import java.util.Set;

public final class GeofencingStateFactory implements HandlerFactory {
    public final SensorChecker sensorChecker;

    public GeofencingStateFactory(SensorChecker sensorChecker) {
        Intrinsics.checkNotNullParameter(sensorChecker, "sensorChecker");
        this.sensorChecker = sensorChecker;
    }

    @Override
    public final RecorderState createHandler(CollectorParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Insertion-ordered set: criteria that are equal by equals collapse to one entry, and the
        // accelerometer entry, when present, stays first.
        LinkedHashSet<Criterion> sensors = new LinkedHashSet<>();
        if (params.isEnhancedTripRecording()) {
            // Requested only when enhanced trip recording is on.
            sensors.add(new AccelerometerConfiguration(50.0));
        }
        // The location entry depends on whether location was requested. Mask 511 sets bits 1, 2, 4
        // and 16, so every argument is replaced by its default (hertz 1.11111, priority 100,
        // fastestHz 0.0, maxWaitHz 1.0). Mask 488 has none of those bits, so 0.016667, 105, 0.1
        // and 0.016667 are kept. ActivityRecognitionConfiguration(true, 1) keeps passiveOnly true
        // because bit 2 is clear.
        kotlin.collections.CollectionsKt.addAll(sensors, new Criterion[]{
                new ActivityRecognitionConfiguration(true, 1),
                IdleTrigger.INSTANCE,
                new GeofenceConfiguration(),
                params.locationRequest.isLocationRequested
                        ? new LocationConfiguration(0.0, 0, 0.0, 0.0, 511)
                        : new LocationConfiguration(0.016667, 105, 0.1, 0.016667, 488),
                new ScreenConfiguration(false, 7),
                NoOpHandler.INSTANCE,
                DefaultCriterion.instance,
                new StartStopTupleConfiguration(),
                new WifiInfoTupleConfig(),
                new WifiScanListConfiguration()
        });
        Set<Criterion> checkedSensors = LongHashing.filterSupported(sensors, this.sensorChecker);

        DownsamplingConfig downsamplingConfig = new DownsamplingConfig(0.0, false, false, 3327);
        DataFinalizationConfig finalizationConfig = new DataFinalizationConfig(params.isEnhancedTripRecording());
        SensorEventModeConfig sensorEvent = new SensorEventModeConfig(0, true);
        Set<SdkResult> baseConfigs = kotlin.collections.SetsKt.setOf(new SdkResult[]{
                EmptySdkResult.INSTANCE,
                downsamplingConfig,
                DefaultEventConfig.INSTANCE,
                finalizationConfig,
                NullCollectorState.INSTANCE,
                DefaultInstance.INSTANCE,
                DefaultPolicy.INSTANCE,
                sensorEvent});

        return new RecorderState("UBI_GEOFENCING", checkedSensors, baseConfigs, params, false, false, false, new BatteryEventClassifier(1, this, GeofencingStateFactory.class, "nextState",
                "nextState(Lcom/dratetec/mobilesdk/sensorengine/internal/collectors/model/BaseData;)Lcom/dratetec/mobilesdk/sensorengine/internal/coordinator/StateTransition;", 0));
    }
}
