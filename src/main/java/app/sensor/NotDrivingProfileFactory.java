/*
 * Builds the recorder profile named EXT_NOT_DRIVING. A fixed list of nine criteria, whose location
 * settings depend on whether location was requested, is filtered through the sensor checker. The
 * result is combined with a fixed set of seven result configurations and the caller's params.
 */
package app.sensor;

import app.util.LongHashing;

import com.dratetec.mobilesdk.sensorengine.internal.NullBaseDataMapper;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotDrivingProfileFactory implements HandlerFactory {
    public final SensorChecker sensorChecker;

    public NotDrivingProfileFactory(SensorChecker sensorCheckerInterface) {
        Intrinsics.checkNotNullParameter(sensorCheckerInterface, "sensorChecker");
        this.sensorChecker = sensorCheckerInterface;
    }

    @Override
    public final RecorderState createHandler(CollectorParams collectorParams) {
        Intrinsics.checkNotNullParameter(collectorParams, "params");
        // A LinkedHashSet keeps the criteria in insertion order and drops entries that compare
        // equal.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Criterion[] criterionArr = new Criterion[9];
        criterionArr[0] = new ActivityRecognitionConfiguration(true, 1);
        criterionArr[1] = IdleTrigger.INSTANCE;
        // A location request selects the zero-valued configuration; otherwise the fixed non-zero
        // configuration is used.
        criterionArr[2] = collectorParams.locationRequest.isLocationRequested ? new LocationConfiguration(0.0d, 0, 0.0d, 0.0d, 511) : new LocationConfiguration(0.016667d, 105, 0.1d, 0.016667d, 488);
        criterionArr[3] = new ScreenConfiguration(false, 7);
        criterionArr[4] = NoOpHandler.INSTANCE;
        criterionArr[5] = DefaultCriterion.instance;
        criterionArr[6] = new StartStopTupleConfiguration();
        criterionArr[7] = new WifiInfoTupleConfig();
        criterionArr[8] = new WifiScanListConfiguration();
        CollectionsKt.addAll(linkedHashSet, criterionArr);
        // Adds the same zero rate config again; if LocationConfiguration compares by value, the set
        // keeps one copy.
        if (collectorParams.locationRequest.isLocationRequested) {
            linkedHashSet.add(new LocationConfiguration(0.0d, 0, 0.0d, 0.0d, 511));
        }
        // Only the criteria pass through applyChecker with sensorChecker; the seven result
        // configurations are added unchecked. The three false flags and NullBaseDataMapper are the
        // same for every profile built here.
        return new RecorderState("EXT_NOT_DRIVING", LongHashing.applyChecker(linkedHashSet, this.sensorChecker), kotlin.collections.SetsKt.setOf(new SdkResult[]{DefaultStateConfig.INSTANCE, new DownsamplingConfig(0.0d, false, false, 3327), DefaultEventConfig.INSTANCE, new DataFinalizationConfig(false), NullCollectorState.INSTANCE, DefaultPolicy.INSTANCE, new SensorEventModeConfig(0, true)}), collectorParams, false, false, false, NullBaseDataMapper.INSTANCE);
    }
}
