package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.util.LongHashing;

import com.dratetec.mobilesdk.sensorengine.internal.NullBaseDataMapper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds the fixed external-driving configuration, then narrows it using the SDK settings, the
 * current components and the sensor checks.
 */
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
        Intrinsics.checkNotNullParameter(collectorParams, "params");
        RecordingConfig sdkComponents = this.currentConfigProvider.getSdkComponents();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ActivityRecognitionConfiguration activityTransitionConfiguration = new ActivityRecognitionConfiguration(false, 3);
        LocationConfiguration locationConfiguration = new LocationConfiguration(0.0d, 0, 0.0d, 0.0d, 511);
        // Magnetometer, gyroscope and gravity sensors are requested at 9 Hz, and the accelerometer
        // at 50 Hz.
        MagnetometerConfiguration magnetometerConfiguration = new MagnetometerConfiguration(9.0d);
        ScreenStateConfiguration screenStateConfiguration = new ScreenStateConfiguration();
        AccelerometerConfiguration accelerometerConfiguration = new AccelerometerConfiguration(50.0d);
        GyroscopeConfig gyroscopeConfiguration = new GyroscopeConfig(9.0d);
        ActivityRecognitionConfiguration activityRecognitionConfiguration = new ActivityRecognitionConfiguration(true, 6);
        GravityConfiguration gravityConfiguration = new GravityConfiguration(9.0d);
        AudioConfiguration audioConfiguration = new AudioConfiguration();
        PhoneCallConfiguration phoneCallConfiguration = new PhoneCallConfiguration();
        NetworkConfiguration networkConfiguration = new NetworkConfiguration();
        HeadingConfiguration headingConfiguration = new HeadingConfiguration();
        PowerStateConfiguration powerStateConfiguration = new PowerStateConfiguration();
        // With flags 511 the bits 0x40 and 0x80 are both set, so the network and passive location
        // providers are both enabled.
        LocationTupleConfiguration locationTupleConfiguration = new LocationTupleConfiguration(511);
        LocationProviderConfiguration locationProviderConfiguration = new LocationProviderConfiguration();
        UserActivityTupleConfiguration speedConfiguration = new UserActivityTupleConfiguration(0.1d);
        DeviceStateConfiguration deviceStateConfiguration = new DeviceStateConfiguration();
        ConnectivityConfiguration connectivityConfiguration = new ConnectivityConfiguration();
        kotlin.collections.CollectionsKt.addAll(linkedHashSet, new Criterion[]{activityTransitionConfiguration, locationConfiguration, magnetometerConfiguration, screenStateConfiguration, accelerometerConfiguration, gyroscopeConfiguration, activityRecognitionConfiguration, BatteryConfiguration.INSTANCE, gravityConfiguration, audioConfiguration, phoneCallConfiguration, networkConfiguration, headingConfiguration, BarometerConfiguration.INSTANCE, powerStateConfiguration, locationTupleConfiguration, locationProviderConfiguration, speedConfiguration, deviceStateConfiguration, connectivityConfiguration});
        // The filters are applied in this order: the SDK configuration, the recording config, the
        // component-based pass and finally the sensor availability check. That order decides which
        // filter sees the full set first.
        Set configurations = LongHashing.applySensorChecker(CursorColumns.apply(LongHashing.applyRecordingConfig(LongHashing.applySdkConfiguration(linkedHashSet, this.sdkConfiguration), sdkComponents), sdkComponents), this.sensorChecker);
        DownsamplingConfig downsamplingConfig = new DownsamplingConfig(9.0d, true, true, 3326);
        DataFinalizationConfig dataFinalizationConfig = new DataFinalizationConfig(false);
        SensorEvent2 sensorEvent2 = new SensorEvent2(1, true);
        Set results = kotlin.collections.SetsKt.setOf(new SdkResult[]{DefaultStateConfig.INSTANCE, downsamplingConfig, IdleState.INSTANCE, EmptySdkResult.INSTANCE, dataFinalizationConfig, NullCollectorState.INSTANCE, DefaultPolicy.INSTANCE, sensorEvent2});
        kotlin.jvm.functions.Function1 trigger = NullBaseDataMapper.INSTANCE;
        // The trigger is always EXTERNAL with the "EXT_DRIVING" label, and the three boolean flags
        // are fixed for every handler this creates.
        return new RecorderState("EXT_DRIVING", configurations, results, collectorParams, true, true, false, trigger);
    }
}
