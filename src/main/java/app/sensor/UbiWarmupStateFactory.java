/*
 * Builds the recorder state named UBI_WARMUP. It collects a criteria set in insertion order,
 * adding the 50 Hz accelerometer only for enhanced trip recording, runs it through the SDK
 * configuration, the current recording config, the SDK components and the sensor support filter,
 * then pairs it with ten state configs. The transition function is a reference to this factory's
 * nextState.
 */
package app.sensor;

import app.util.LongHashing;
import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.WarmupNextStateReference;

import java.util.LinkedHashSet;
import java.util.Set;


import org.jetbrains.annotations.NotNull;

public final class UbiWarmupStateFactory implements HandlerFactory {
    public final SensorChecker sensorChecker;

    public final SdkComponentProvider currentConfigProvider;

    public final SdkConfigSource sdkConfiguration;

    public UbiWarmupStateFactory(@NotNull SensorChecker sensorChecker, @NotNull SdkComponentProvider currentConfigProvider, @NotNull SdkConfigSource sdkConfiguration) {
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
        Intrinsics.checkNotNullParameter(params, "params");
        // Read once so the recording-config step and the components step below use the same value.
        RecordingConfig config = this.currentConfigProvider.getSdkComponents();
        Set<Criterion> defaultCriteria = new LinkedHashSet<>();
        // Only enhanced trip recording adds the accelerometer; otherwise the set starts with
        // activity recognition.
        if (params.isEnhancedTripRecording()) {
            defaultCriteria.add(new AccelerometerConfiguration(50.0d));
        }
        defaultCriteria.add(new ActivityRecognitionConfiguration(false, 3));
        // Location is always requested here with all-zero rates and mask 511, unlike the moving
        // state, which picks its location config from params.
        defaultCriteria.add(new LocationConfiguration(0.0d, 0, 0.0d, 0.0d, 511));
        defaultCriteria.add(new MagnetometerConfiguration(9.0d));
        defaultCriteria.add(new PhoneTimerConfiguration());
        defaultCriteria.add(new PressureConfig(50.0d));
        defaultCriteria.add(new QuaternionGameRotationConfig(9.0d));
        defaultCriteria.add(new ScreenConfiguration(true, 6));
        defaultCriteria.add(NoOpHandler.INSTANCE);
        defaultCriteria.add(new UserAccelerationConfiguration(9.0d));
        defaultCriteria.add(DefaultCriterion.instance);
        defaultCriteria.add(new StartStopTupleConfiguration());
        defaultCriteria.add(new LocationTupleConfiguration(511));
        defaultCriteria.add(new UserActivityTransitionConfig());
        defaultCriteria.add(new UserActivityTupleConfiguration(0.016667d));
        defaultCriteria.add(new WifiInfoTupleConfig());
        defaultCriteria.add(new WifiScanListConfiguration());
        // Steps apply from the inside out: SDK configuration, recording config, SDK components,
        // then the support filter last so unsupported criteria are dropped after all changes.
        Set<Criterion> criteria = LongHashing.filterSupported(CursorColumns.apply(LongHashing.applyRecordingConfig(LongHashing.applySdkConfiguration(defaultCriteria, this.sdkConfiguration), config), config), this.sensorChecker);
        // DataFinalizationConfig below is enabled only for enhanced trip recording, the same check
        // that picks the downsampling rate.
        DefaultStateConfig defaultStateConfig = DefaultStateConfig.INSTANCE;
        // 60-second timeout. Downsampling is 50 Hz when the params check passes and 9 Hz
        // otherwise. SensorEventModeConfig is always mode 1 here.
        Set configs = kotlin.collections.SetsKt.setOf(new SdkResult[]{new StateTimeoutConfig(0.0f, false, false, 60L, 28), defaultStateConfig, new DownsamplingConfig(params.isEnhancedTripRecording() ? 50.0d : 9.0d, true, true, 3326), DefaultEventConfig.INSTANCE, IdleState.INSTANCE, new DataFinalizationConfig(params.isEnhancedTripRecording()), NullCollectorState.INSTANCE, DefaultInstance.INSTANCE, DefaultPolicy.INSTANCE, new SensorEventModeConfig(1, true)});
        // Bound reference to this factory's nextState, which takes a BaseData and returns a
        // StateTransition.
        WarmupNextStateReference nextStateRef = new WarmupNextStateReference(1, this, UbiWarmupStateFactory.class, "nextState", "nextState(Lcom/dratetec/mobilesdk/sensorengine/internal/collectors/model/BaseData;)Lcom/dratetec/mobilesdk/sensorengine/internal/coordinator/StateTransition;", 0);
        // Same three flags as the moving state; only the name, criteria and configs differ.
        return new RecorderState("UBI_WARMUP", criteria, configs, params, false, true, true, nextStateRef);
    }
}
