/*
 * Builds the RecorderState for the EXT_DRIVING recording mode. It assembles a fixed set of
 * collector configurations and passes the set through four transforms in a fixed order. The result
 * is paired with a fixed set of SdkResult settings, the caller's parameters and the
 * NullBaseDataMapper trigger. The recording components are read from the provider on each
 * createHandler call, so every returned state reflects the components as they were when it was
 * built.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.util.LongHashing;

import com.dratetec.mobilesdk.sensorengine.internal.NullBaseDataMapper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TripConfigurationProvider implements HandlerFactory {
    public final SensorChecker sensorChecker;
    public final SdkComponentProvider currentConfigProvider;
    public final SdkConfigSource sdkConfiguration;

    public TripConfigurationProvider(SensorChecker sensorChecker, SdkComponentProvider sdkComponentProvider, SdkConfigSource sdkConfigSource) {
        Intrinsics.checkNotNullParameter(sensorChecker, "sensorChecker");
        Intrinsics.checkNotNullParameter(sdkComponentProvider, "currentConfigProvider");
        Intrinsics.checkNotNullParameter(sdkConfigSource, "sdkConfiguration");
        this.sensorChecker = sensorChecker;
        this.currentConfigProvider = sdkComponentProvider;
        this.sdkConfiguration = sdkConfigSource;
    }

    @Override
    public final RecorderState createHandler(CollectorParams collectorParams) {
        // params must be non-null; it goes unchanged into the returned RecorderState.
        Intrinsics.checkNotNullParameter(collectorParams, "params");
        // Read once and passed to two of the transforms below, so both see the same snapshot.
        RecordingConfig sdkComponents = this.currentConfigProvider.getSdkComponents();
        // A LinkedHashSet keeps the insertion order below and merges entries that are equal by
        // equals.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ActivityRecognitionConfiguration activityTransitionConfiguration = new ActivityRecognitionConfiguration(false, 3);
        LocationConfiguration locationConfiguration = new LocationConfiguration(0.0d, 0, 0.0d, 0.0d, 511);
        // Magnetometer, game-rotation and user-acceleration sensors are requested at 9 Hz, and the
        // pressure sensor at 50 Hz.
        MagnetometerConfiguration magnetometerConfiguration = new MagnetometerConfiguration(9.0d);
        PhoneTimerConfiguration phoneTimerConfiguration = new PhoneTimerConfiguration();
        PressureConfig pressureConfig = new PressureConfig(50.0d);
        QuaternionGameRotationConfig gameRotationConfig = new QuaternionGameRotationConfig(9.0d);
        ScreenConfiguration screenConfiguration = new ScreenConfiguration(true, 6);
        UserAccelerationConfiguration userAccelerationConfiguration = new UserAccelerationConfiguration(9.0d);
        SensorTimeoutConfiguration sensorTimeoutConfiguration = new SensorTimeoutConfiguration();
        ScreenStateConfiguration screenStateConfiguration = new ScreenStateConfiguration();
        AudioStateConfig audioStateConfig = new AudioStateConfig();
        BatteryConfig batteryConfig = new BatteryConfig();
        StartStopTupleConfiguration startStopTupleConfiguration = new StartStopTupleConfiguration();
        // 511 has bits 0x40 and 0x80 set, so network and passive providers are enabled alongside
        // the always-on GPS provider.
        LocationTupleConfiguration locationTupleConfiguration = new LocationTupleConfiguration(511);
        UserActivityTransitionConfig userActivityTransitionConfig = new UserActivityTransitionConfig();
        UserActivityTupleConfiguration speedConfiguration = new UserActivityTupleConfiguration(0.1d);
        WifiInfoTupleConfig wifiInfoTupleConfig = new WifiInfoTupleConfig();
        WifiScanListConfiguration wifiScanListConfiguration = new WifiScanListConfiguration();
        // Two shared instances, NoOpHandler.INSTANCE and DefaultCriterion.instance, join the
        // freshly built configurations; the order of this array is the set's iteration order.
        kotlin.collections.CollectionsKt.addAll(linkedHashSet, new Criterion[]{activityTransitionConfiguration, locationConfiguration, magnetometerConfiguration, phoneTimerConfiguration, pressureConfig, gameRotationConfig, screenConfiguration, NoOpHandler.INSTANCE, userAccelerationConfiguration, sensorTimeoutConfiguration, screenStateConfiguration, audioStateConfig, batteryConfig, DefaultCriterion.instance, startStopTupleConfiguration, locationTupleConfiguration, userActivityTransitionConfig, speedConfiguration, wifiInfoTupleConfig, wifiScanListConfiguration});
        // Applied innermost first: the SDK configuration, then the recording components, then
        // CursorColumns.apply with the same components, and last the sensor checker; each step
        // receives the previous step's output, so reordering changes what each step sees.
        Set configurations = LongHashing.applySensorChecker(CursorColumns.apply(LongHashing.applyRecordingConfig(LongHashing.applySdkConfiguration(linkedHashSet, this.sdkConfiguration), sdkComponents), sdkComponents), this.sensorChecker);
        DownsamplingConfig downsamplingConfig = new DownsamplingConfig(9.0d, true, true, 3326);
        DataFinalizationConfig dataFinalizationConfig = new DataFinalizationConfig(false);
        SensorEventModeConfig sensorEvent2 = new SensorEventModeConfig(1, true);
        // setOf keeps its order and merges equal elements, and the eight settings here are fixed
        // for every call, independent of params.
        Set results = kotlin.collections.SetsKt.setOf(new SdkResult[]{DefaultStateConfig.INSTANCE, downsamplingConfig, IdleState.INSTANCE, EmptySdkResult.INSTANCE, dataFinalizationConfig, NullCollectorState.INSTANCE, DefaultPolicy.INSTANCE, sensorEvent2});
        kotlin.jvm.functions.Function1 trigger = NullBaseDataMapper.INSTANCE;
        // A new RecorderState is returned on each call; only the configuration set and params can
        // differ between calls.
        return new RecorderState("EXT_DRIVING", configurations, results, collectorParams, true, true, false, trigger);
    }
}
