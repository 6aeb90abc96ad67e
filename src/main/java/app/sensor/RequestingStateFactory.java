/*
 * Builds a new recorder state named UBI_REQUESTING each time a handler is requested. It assembles
 * a fixed set of collection criteria and drops those the sensor checker does not accept. It then
 * pairs the remaining criteria with a fixed set of processing settings and the caller's
 * parameters. Finally it attaches a transition callback that refers back to this factory's
 * nextState method.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.util.LongHashing;

import com.dratetec.mobilesdk.sensorengine.internal.StateFunctionReference;

import java.util.Set;

public final class RequestingStateFactory implements HandlerFactory {

    public final SensorChecker sensorChecker;
    public final LocationProvider geofenceLocationHolder;

    public RequestingStateFactory(SensorChecker sensorChecker, LocationProvider geofenceLocationHolder) {
        Intrinsics.checkNotNullParameter(sensorChecker, "sensorChecker");
        Intrinsics.checkNotNullParameter(geofenceLocationHolder, "geofenceLocationHolder");
        this.sensorChecker = sensorChecker;
        this.geofenceLocationHolder = geofenceLocationHolder;
    }

    @Override
    public RecorderState createHandler(CollectorParams collectorParams) {
        Intrinsics.checkNotNullParameter(collectorParams, "params");
        // Filtering runs on every call, so a criterion is included only if the sensor checker
        // accepts it at the moment this state is created.
        Set asList = LongHashing.filterSupported(kotlin.collections.SetsKt.setOf(new Criterion[]{new ActivityRecognitionConfiguration(true, 1), new LocationConfiguration(0.0d, 0, 0.0d, 0.0d, 511), new ScreenConfiguration(false, 7), NoOpHandler.INSTANCE, DefaultCriterion.instance, new StartStopTupleConfiguration(), new WifiInfoTupleConfig(), new WifiScanListConfiguration()}), this.sensorChecker);
        // Only the data finalization setting depends on the parameters; it takes the enhanced trip
        // recording flag.
        return new RecorderState("UBI_REQUESTING", asList, kotlin.collections.SetsKt.setOf(new SdkResult[]{DefaultStateConfig.INSTANCE, new DownsamplingConfig(0.0d, false, false, 3327), DefaultEventConfig.INSTANCE, new DataFinalizationConfig(collectorParams.isEnhancedTripRecording()), NullCollectorState.INSTANCE, DefaultInstance.INSTANCE, DefaultPolicy.INSTANCE, new SensorEventModeConfig(0, true)}), collectorParams, false, true, true, new StateFunctionReference(1, this, RequestingStateFactory.class, "nextState", "nextState(Lcom/dratetec/mobilesdk/sensorengine/internal/collectors/model/BaseData;)Lcom/dratetec/mobilesdk/sensorengine/internal/coordinator/StateTransition;", 0));
    }
}
