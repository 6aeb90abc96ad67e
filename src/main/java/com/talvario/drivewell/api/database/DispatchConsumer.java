/*
 * Routes an RxJava success value, together with a target object fixed at construction, to one of
 * three static handlers chosen by the opcode.
 */
package com.talvario.drivewell.api.database;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.cards.DistractionCardManager;
import com.talvario.drivewell.cards.SelectDrivingPlanFragment;

import java.util.List;
import java.util.Set;

public final class DispatchConsumer implements Consumer {
    public final int opcode;

    public final Object target;

    public DispatchConsumer(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch casts both the stored target and the emitted value, so a wrong opcode/target
        // pairing fails with ClassCastException inside accept; opcodes other than 0 and 1 reach
        // the SelectDrivingPlanFragment branch.
        switch (this.opcode) {
            case 0:
                DbAccessLayer.runDeleteMultipleTripsResult((Set) this.target, (Integer) obj);
                return;
            case 1:
                DistractionCardManager.dispatchMetricsUpdate((DistractionCardManager) this.target, (Boolean) obj);
                return;
            default:
                SelectDrivingPlanFragment.accessCacheDrivingPlans((SelectDrivingPlanFragment) this.target, (List) obj);
                return;
        }
    }
}
