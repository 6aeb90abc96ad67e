/*
 * Builds the recorder state for the "AAOS_DRIVING" collector. It starts from five fixed criteria
 * and lets the current SDK components adjust them through LongHashing.applyConfig. It narrows them
 * with CursorColumns.select and passes them through the sensor checker. It then pairs the outcome
 * with four fixed result configs.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.NullBaseDataMapper;
import app.util.LongHashing;

import java.util.Set;

public final class CollectorConfigFactory implements HandlerFactory {
    public final SdkComponentProvider configProvider;
    public final SensorChecker sensorChecker;

    public CollectorConfigFactory(SdkComponentProvider currentConfigProvider, SensorChecker sensorChecker) {
        Intrinsics.checkNotNullParameter(currentConfigProvider, "currentConfigProvider");
        Intrinsics.checkNotNullParameter(sensorChecker, "sensorChecker");
        this.configProvider = currentConfigProvider;
        this.sensorChecker = sensorChecker;
    }

    @Override
    public RecorderState createHandler(CollectorParams params) {
        Intrinsics.checkNotNullParameter(params, "params");

        // Components are read again on every call, so each handler reflects the configuration
        // current at that moment rather than one kept in this factory.
        RecordingConfig config = this.configProvider.getSdkComponents();

        Set baseConfig = LongHashing.applyConfig(
                kotlin.collections.SetsKt.setOf(new Criterion[]{
                        new BatteryConfig(),
                        new LocationTupleConfiguration(319),
                        new QuaternionGameRotationConfig(100.0),
                        new StartStopTupleConfiguration(),
                        new UserAccelerationConfiguration(100.0)
                }),
                config
        );

        // Selection runs before the sensor check, so the checker only sees the criteria left after
        // the configuration step.
        Set withPermissions = LongHashing.applyChecker(
                CursorColumns.select(baseConfig, config),
                this.sensorChecker
        );

        // setOf keeps insertion order and drops any entry equal to one already present.
        Set results = kotlin.collections.SetsKt.setOf(new SdkResult[]{
                new SensorEventModeConfig(1, true),
                DefaultStateConfig.INSTANCE,
                IdleState.INSTANCE,
                DefaultEventConfig.INSTANCE
        });

        // The three boolean flags are positional. Their order must match the RecorderState
        // constructor.
        return new RecorderState(
                "AAOS_DRIVING",
                withPermissions,
                results,
                params,
                true,
                false,
                false,
                NullBaseDataMapper.INSTANCE
        );
    }
}
