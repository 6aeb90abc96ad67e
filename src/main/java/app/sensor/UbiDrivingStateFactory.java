/*
 * Builds the recorder state for the "UBI_DRIVING" mode from collector params. It assembles
 * collection criteria, passes them through four configuration and sensor stages, pairs them with a
 * fixed set of state settings, and attaches a classifier bound to this factory. Enhanced trip
 * recording changes three things: an extra 50.0 accelerometer criterion, a 50.0 instead of 9.0
 * downsampling rate, and the flag given to DataFinalizationConfig.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.util.LongHashing;

import com.dratetec.mobilesdk.sensorengine.internal.ActivityEventClassifier;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class UbiDrivingStateFactory implements HandlerFactory {
    public final SensorChecker sensorChecker;
    public final SdkComponentProvider currentConfigProvider;
    public final SdkConfigSource sdkConfiguration;

    public UbiDrivingStateFactory(
            SensorChecker sensorChecker,
            SdkComponentProvider currentConfigProvider,
            SdkConfigSource sdkConfiguration
    ) {
        Intrinsics.checkNotNullParameter(sensorChecker, "sensorChecker");
        Intrinsics.checkNotNullParameter(currentConfigProvider, "currentConfigProvider");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        this.sensorChecker = sensorChecker;
        this.currentConfigProvider = currentConfigProvider;
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override
    public final RecorderState createHandler(CollectorParams params) {
        Intrinsics.checkNotNullParameter(params, "params");

        // Read once, so both stages that take the recording config see the same snapshot.
        RecordingConfig currentConfig = currentConfigProvider.getSdkComponents();

        // Insertion-ordered and duplicate-free by equals, so the optional accelerometer criterion
        // comes first and repeated criteria collapse.
        LinkedHashSet nnFreqSet = new LinkedHashSet();
        // The 50.0 sample rate is added only when params.isEnhancedTripRecording() is true.
        if (params.isEnhancedTripRecording()) {
            nnFreqSet.add(new AccelerometerConfiguration(50.0));
        }

        NoOpHandler noOpHandler = NoOpHandler.INSTANCE;

        // Arguments follow each class's own constructor; for example ScreenConfiguration(true, 6)
        // keeps timerOn true because bit 0 of 6 is clear.
        Criterion[] criteriaElements = new Criterion[]{
                new ActivityRecognitionConfiguration(false, 3),
                new LocationConfiguration(0.0, 0, 0.0, 0.0, 511),
                new MagnetometerConfiguration(9.0),
                new PhoneTimerConfiguration(),
                new PressureConfig(50.0),
                new QuaternionGameRotationConfig(9.0),
                new ScreenConfiguration(true, 6),
                noOpHandler,
                new UserAccelerationConfiguration(9.0),
                new SensorTimeoutConfiguration(),
                new ScreenStateConfiguration(),
                new AudioStateConfig(),
                new BatteryConfig(),
                DefaultCriterion.instance,
                new StartStopTupleConfiguration(),
                new LocationTupleConfiguration(511),
                new UserActivityTransitionConfig(),
                new UserActivityTupleConfiguration(0.1),
                new WifiInfoTupleConfig(),
                new WifiScanListConfiguration()
        };
        CollectionsKt.addAll(nnFreqSet, criteriaElements);

        // Four stages run in order, each taking the previous stage's set: SDK configuration,
        // current recording config, withRecordingConfig, then sensor availability through
        // sensorChecker.
        Set a1 = LongHashing.filterBySdkConfiguration(nnFreqSet, sdkConfiguration);
        Set a2 = LongHashing.filterByConfig(a1, currentConfig);
        Set a3 = CursorColumns.withRecordingConfig(a2, currentConfig);
        Set collectorEnabledCriteria = LongHashing.filterBySensorAvailability(a3, sensorChecker);

        // The downsampling rate follows the mode: 50.0 with enhanced trip recording, 9.0 without.
        SdkResult[] baseConfigElements = new SdkResult[]{
                new StateTimeoutConfig(50.0F, true, false, 60L, 28),
                DefaultStateConfig.INSTANCE,
                new DownsamplingConfig(params.isEnhancedTripRecording() ? 50.0 : 9.0, true, true, 3326),
                IdleState.INSTANCE,
                DefaultEventConfig.INSTANCE,
                new DataFinalizationConfig(params.isEnhancedTripRecording()),
                NullCollectorState.INSTANCE,
                DefaultInstance.INSTANCE,
                DefaultPolicy.INSTANCE,
                new SensorEventModeConfig(1, true)
        };
        // setOf keeps these as a set, so entries equal by equals are kept once.
        Set criteriaFor = kotlin.collections.SetsKt.setOf(baseConfigElements);

        // The classifier gets this factory, its class, the method name nextState and its
        // descriptor, which takes BaseData and returns StateTransition.
        RecorderState configuredStateWithCriteria = new RecorderState(
                "UBI_DRIVING",
                collectorEnabledCriteria,
                criteriaFor,
                params,
                true,
                true,
                true,
                new ActivityEventClassifier(
                        1,
                        this,
                        UbiDrivingStateFactory.class,
                        "nextState",
                        "nextState(Lcom/dratetec/mobilesdk/sensorengine/internal/collectors/model/BaseData;)Lcom/dratetec/mobilesdk/sensorengine/internal/coordinator/StateTransition;",
                        0
                )
        );
        return configuredStateWithCriteria;
    }
}
