/*
 * Builds the recorder state for the "ONE_CMT_DRIVING" mode. createHandler starts from a fixed set
 * of battery, location, game-rotation and user-acceleration criteria, and adds phone-timer and
 * screen criteria when the config flag b_infraction_enabled is true. It then narrows the set
 * through the SDK configuration, the current component config and the sensor checker, in that
 * order. The surviving criteria are wrapped in a RecorderState together with a fixed set of four
 * result configs and the null data mapper.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.LongHashing;
import kotlin.collections.CollectionsKt;

public final class DrivingTripBuilder implements HandlerFactory {

    public final SdkComponentProvider currentConfigProvider;
    public final SensorChecker sensorChecker;
    public final SdkConfigSource sdkConfiguration;

    public DrivingTripBuilder(SensorChecker sensorChecker, SdkComponentProvider currentConfigProvider, SdkConfigSource sdkConfiguration) {
        Intrinsics.checkNotNullParameter(currentConfigProvider, "currentConfigProvider");
        Intrinsics.checkNotNullParameter(sensorChecker, "sensorChecker");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        this.currentConfigProvider = currentConfigProvider;
        this.sensorChecker = sensorChecker;
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override
    public RecorderState createHandler(CollectorParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        RecordingConfig config = this.currentConfigProvider.getSdkComponents();
        // LinkedHashSet keeps insertion order and drops duplicates, so the base criteria stay
        // ahead of any infraction criteria.
        Set criteria = new LinkedHashSet();
        Criterion[] criteriaArray = new Criterion[]{new BatteryConfig(), new LocationTupleConfiguration(511), new QuaternionGameRotationConfig(100.0), new UserAccelerationConfiguration(100.0)};
        CollectionsKt.addAll(criteria, criteriaArray);
        SdkConfigSource configSource = this.sdkConfiguration;
        // Reads the current snapshot of the config flow without waiting for a new value; the cast
        // expects the flow to hold a Map.
        Map configValues = (Map) configSource.getConfigFlow().getValue();
        Boolean infractionEnabled = LongHashing.toBooleanOrNull(configValues.get("b_infraction_enabled"));
        // A null result, as well as false, leaves the infraction criteria out.
        if (infractionEnabled != null && infractionEnabled) {
            criteriaArray = new Criterion[]{new PhoneTimerConfiguration(), new ScreenConfiguration(true, 6)};
            CollectionsKt.addAll(criteria, criteriaArray);
        }
        // Each step takes the previous step's output, so the sensor check only sees criteria that
        // passed both config filters and applyConfig.
        Iterable bySdkConfig = LongHashing.filterBySdkConfiguration(criteria, configSource);
        Iterable byConfig = LongHashing.filterByConfig(bySdkConfig, config);
        List applied = CursorColumns.applyConfig(byConfig, config);
        Set available = LongHashing.filterBySensors(applied, this.sensorChecker);
        SdkResult[] resultArray = new SdkResult[]{new SensorEventModeConfig(1, false), DefaultStateConfig.INSTANCE, IdleState.INSTANCE, DefaultEventConfig.INSTANCE};
        Set results = kotlin.collections.SetsKt.setOf(resultArray);
        kotlin.jvm.functions.Function1 mode = com.dratetec.mobilesdk.sensorengine.internal.NullBaseDataMapper.INSTANCE;
        return new RecorderState(
            "ONE_CMT_DRIVING",
            available,
            results,
            params,
            true,
            false,
            false,
            mode
        );
    }
}
