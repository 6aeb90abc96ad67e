/*
 * Turns a ModeConfigParams into a ConfiguredMode holding a mode label, the params, a flow of
 * StateTransition values and a flag. A standby request always wins. Otherwise requestedMode is
 * matched against SensorMarkerConstants. Each match either opens a flow from one of the two
 * FlowSource fields or emits a single fixed initial transition. Only the UBI branch sets the flag
 * to true and attaches a completion action. A requestedMode with no match, null included, throws
 * NoWhenBranchMatchedException.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.UbiStateLambda;
import com.dratetec.mobilesdk.sensorengine.internal.DriveStateChange;
import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.Flow;

public final class ModeStateFactory implements ResultMapper {

    public final FlowSource stateChanger;
    public final FlowSource statefulStateChanger;

    public ModeStateFactory(FlowSource stateChanger, FlowSource statefulStateChanger) {
        this.stateChanger = stateChanger;
        this.statefulStateChanger = statefulStateChanger;
    }

    @Override
    public final ConfiguredMode map(ModeConfigParams params) {
        Flow sdkOrchestratorWrapperLambda;

        Intrinsics.checkNotNullParameter(params, "modeConfigParams");
        // Default initial state, used by the STANDBY and PAUSE branches; UBI overwrites it and
        // MANUAL uses its own state.
        DrivingState drivingState = DrivingState.paused;
        // Checked before requestedMode, so standby params yield STANDBY whatever mode was
        // requested.
        if (params.isInStandby) {
            sdkOrchestratorWrapperLambda = kotlinx.coroutines.flow.FlowKt.flowOf(new StateTransition(drivingState, "Initial State", DriveStateChange.NO_CHANGE));
            return new ConfiguredMode("STANDBY", params, sdkOrchestratorWrapperLambda, false);
        }
        if (Intrinsics.areEqual(params.requestedMode, SensorMarkerConstants.highPriority)) {
            // Only this branch uses statefulStateChanger; ONE_CMT and AAOS each open a new flow
            // from stateChanger on every call.
            Flow stateFlow = this.statefulStateChanger.openFlow();
            return new ConfiguredMode("EXTERNAL_DETECTOR", params, stateFlow, false);
        }
        if (Intrinsics.areEqual(params.requestedMode, SensorMarkerConstants.alternate)) {
            Flow stateFlow = this.stateChanger.openFlow();
            return new ConfiguredMode("ONE_CMT", params, stateFlow, false);
        }
        if (Intrinsics.areEqual(params.requestedMode, SensorMarkerConstants.deferred)) {
            // The gpsState ordinal picks the UBI start state: 1 gives ubiWarmup, 0, 2 or 3 give
            // ubiRequesting, and any other ordinal throws.
            int ordinal = params.gpsState.ordinal();
            if (ordinal == 1) {
                drivingState = DrivingState.ubiWarmup;
            } else if (ordinal == 0 || ordinal == 2 || ordinal == 3) {
                drivingState = DrivingState.ubiRequesting;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            Flow initialStateFlow = kotlinx.coroutines.flow.FlowKt.flowOf(new StateTransition(drivingState, "Initial State", DriveStateChange.NO_CHANGE));
            // UbiStateLambda runs when the one-item flow finishes, whether it completes normally,
            // is cancelled or fails.
            kotlinx.coroutines.flow.Flow sdkOrchestratorWrapperLambda2 = kotlinx.coroutines.flow.FlowKt.onCompletion(initialStateFlow, new UbiStateLambda(this, null));
            return new ConfiguredMode("UBI", params, sdkOrchestratorWrapperLambda2, true);
        }
        if (Intrinsics.areEqual(params.requestedMode, SensorMarkerConstants.fallback)) {
            sdkOrchestratorWrapperLambda = kotlinx.coroutines.flow.FlowKt.flowOf(new StateTransition(drivingState, "Initial State", DriveStateChange.NO_CHANGE));
            return new ConfiguredMode("PAUSE", params, sdkOrchestratorWrapperLambda, false);
        }
        if (Intrinsics.areEqual(params.requestedMode, SensorMarkerConstants.standard)) {
            sdkOrchestratorWrapperLambda = kotlinx.coroutines.flow.FlowKt.flowOf(new StateTransition(DrivingState.manual, "Initial State", DriveStateChange.NO_CHANGE));
            return new ConfiguredMode("MANUAL", params, sdkOrchestratorWrapperLambda, false);
        }
        if (Intrinsics.areEqual(params.requestedMode, SensorMarkerConstants.lowPriority)) {
            Flow stateFlow = this.stateChanger.openFlow();
            return new ConfiguredMode("AAOS", params, stateFlow, false);
        }
        throw new NoWhenBranchMatchedException();
    }
}
