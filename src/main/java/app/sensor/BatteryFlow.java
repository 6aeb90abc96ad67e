/*
 * Builds a configuration flow from broadcasts of one intent action. The broadcasts are handed to
 * MultiOperatorFlow with mode 2 and this controller as owner.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class BatteryFlow extends ModeController {

    public final BroadcastActionFlowSource broadcastFlow;
    public final BatteryInfo batteryInfo;

    public BatteryFlow(BroadcastActionFlowSource broadcastFlow, BatteryInfo batteryInfo) {
        super();
        Intrinsics.checkNotNullParameter(broadcastFlow, "broadcastFlow");
        Intrinsics.checkNotNullParameter(batteryInfo, "batteryInfo");
        this.broadcastFlow = broadcastFlow;
        this.batteryInfo = batteryInfo;
    }

    @Override
    public final Flow observeConfiguration(Criterion criterion) {
        // The cast throws ClassCastException if the criterion passed in is not an IdleTrigger.
        IdleTrigger trigger = (IdleTrigger) criterion;

        // The array holds a single action, so only ENTER_CAR_MODE broadcasts feed the flow.
        Flow broadcasts = broadcastFlow.observe(
                new NamedBase[]{IntentAction.ENTER_CAR_MODE}
        );

        return new MultiOperatorFlow(broadcasts, this, 2);
    }
}
