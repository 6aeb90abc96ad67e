/*
 * Builds the recorder state named UBI_MOVING. It starts from a fixed criteria set, passes it
 * through the SDK configuration, the current SDK components and the sensor checker's support
 * filter, then pairs it with ten state configs whose timeout and sensor event mode come from the
 * SDK config map read at call time. The state's transition function is a reference to this
 * factory's nextState.
 */
package app.sensor;

import app.util.LongHashing;
import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.EventClassifier;

import java.util.Map;
import java.util.Set;


import org.jetbrains.annotations.NotNull;

public final class UbiMovingStateFactory implements HandlerFactory {
    public final SensorChecker sensorChecker;

    public final SdkComponentProvider currentConfigProvider;

    public final SdkConfigSource sdkConfiguration;

    public UbiMovingStateFactory(@NotNull SensorChecker sensorChecker, @NotNull SdkComponentProvider currentConfigProvider, @NotNull SdkConfigSource sdkConfiguration) {
        Intrinsics.checkNotNullParameter(sensorChecker, "sensorChecker");
        Intrinsics.checkNotNullParameter(currentConfigProvider, "currentConfigProvider");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        this.sensorChecker = sensorChecker;
        this.currentConfigProvider = currentConfigProvider;
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override // app.sensor.HandlerFactory
    @NotNull
    public final RecorderState createHandler(@NotNull CollectorParams params) {
        SdkResult[] baseConfigArr;
        Intrinsics.checkNotNullParameter(params, "params");
        // The default criteria set. Its interval config depends on params.locationRequest.isLocationRequested:
        // all zeros with mask 511 when true, and rates near 1/60 with mask 488 when false.
        Set<Criterion> defaultCriteria = kotlin.collections.SetsKt.setOf(new Criterion[]{new AccelerometerConfiguration(50.0), new ActivityRecognitionConfiguration(false, 3), IdleTrigger.INSTANCE, new GeofenceConfiguration(), params.locationRequest.isLocationRequested ? new LocationConfiguration(0.0d, 0, 0.0d, 0.0d, 511) : new LocationConfiguration(0.016667d, 105, 0.1d, 0.016667d, 488), new PhoneTimerConfiguration(), new QuaternionGameRotationConfig(9.0d), new PressureConfig(50.0d), new ScreenConfiguration(true, 6), SensorFlowConfiguration.INSTANCE, NoOpHandler.INSTANCE, DefaultCriterion.instance, new StartStopTupleConfiguration(), new UserActivityTransitionConfig(), new UserActivityTupleConfiguration(0.016667d), new WifiInfoTupleConfig(), new WifiScanListConfiguration(), new BatteryConfig()});
        SdkConfigSource sdkConfigSource = this.sdkConfiguration;
        // Order: SDK configuration first, then the current SDK components, and the support filter
        // last, so criteria the device cannot serve are dropped after every change. Unlike the
        // warmup state there is no recording-config step.
        Set criteria = LongHashing.filterSupported(CursorColumns.apply(LongHashing.applySdkConfiguration(defaultCriteria, sdkConfigSource), this.currentConfigProvider.getSdkComponents()), this.sensorChecker);
        SdkResult[] baseConfigArr2 = new SdkResult[10];
        Map timeoutConfig = (Map) sdkConfigSource.getConfigFlow().getValue();
        Intrinsics.checkNotNullParameter(timeoutConfig, "<this>");
        Integer timeoutSeconds = LongHashing.toIntOrNull(timeoutConfig.get("ubi_moving_state_timeout_seconds"));
        // A missing or unparsable "ubi_moving_state_timeout_seconds" gives 180; for example an
        // entry that parses to 300 gives a timeout of 300L.
        long jIntValue = timeoutSeconds != null ? timeoutSeconds.intValue() : 180L;
        // Slot 0 holds the timeout; slots 1 to 8 are fixed, and slot 9 is set below from the
        // moving-collection flag.
        baseConfigArr2[0] = new StateTimeoutConfig(0.0f, false, true, jIntValue, 22);
        baseConfigArr2[1] = DefaultStateConfig.INSTANCE;
        baseConfigArr2[2] = new DownsamplingConfig(50.0d, false, true, 3326);
        baseConfigArr2[3] = DefaultEventConfig.INSTANCE;
        baseConfigArr2[4] = IdleState.INSTANCE;
        baseConfigArr2[5] = new DataFinalizationConfig(true);
        baseConfigArr2[6] = NullCollectorState.INSTANCE;
        baseConfigArr2[7] = DefaultInstance.INSTANCE;
        baseConfigArr2[8] = DefaultPolicy.INSTANCE;
        Map movingConfig = (Map) sdkConfigSource.getConfigFlow().getValue();
        Intrinsics.checkNotNullParameter(movingConfig, "<this>");
        // A missing or unparsable flag counts as false, which gives SensorEventModeConfig mode 0 instead of
        // 1.
        Boolean boolC = LongHashing.toBooleanOrNull(movingConfig.get("filterengine_sensor_collection_in_moving_enabled"));
        if (boolC != null ? boolC.booleanValue() : false) {
            baseConfigArr = baseConfigArr2;
            baseConfigArr[9] = new SensorEventModeConfig(1, true);
        } else {
            baseConfigArr = baseConfigArr2;
            baseConfigArr[9] = new SensorEventModeConfig(0, true);
        }
        // setOf keeps insertion order and drops elements equal to earlier ones, so the ten slots
        // give at most ten configs.
        Set configs = kotlin.collections.SetsKt.setOf(baseConfigArr);
        // Bound reference to nextState on this factory, which takes a BaseData and returns a
        // StateTransition.
        EventClassifier nextStateRef = new EventClassifier(1, this, UbiMovingStateFactory.class, "nextState", "nextState(Lcom/dratetec/mobilesdk/sensorengine/internal/collectors/model/BaseData;)Lcom/dratetec/mobilesdk/sensorengine/internal/coordinator/StateTransition;", 0);
        // The state carries the filtered criteria, the configs and the caller's params.
        return new RecorderState("UBI_MOVING", criteria, configs, params, false, true, true, nextStateRef);
    }
}
