/*
 * RxJava Single source that, when subscribed, asks a DrivingPlanManager to switch a user driving
 * plan to another driving plan, passing both ids and the emitter along. The manager then emits the
 * updated user plan.
 */
package com.talvario.drivewell.drivingPlans;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UnsynchronizedByteArrayInputStream;

public final class MonthlyPlanUpdater implements SingleOnSubscribe, IOSupplier {
    public final int drivingPlanId;
    public final int userPlanId;
    public final Object target;

    public MonthlyPlanUpdater(final int drivingPlanId, final int userPlanId, final Object target) {
        this.target = target;
        this.drivingPlanId = drivingPlanId;
        this.userPlanId = userPlanId;
    }

    @Override
    public final Object get() {
        return new UnsynchronizedByteArrayInputStream((byte[]) this.target, this.drivingPlanId, this.userPlanId);
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        // target must be the DrivingPlanManager here, or the cast throws and the Single fails.
        DrivingPlanManager.runUpdateMonthlyDrivingPlan((DrivingPlanManager) this.target, this.drivingPlanId, this.userPlanId, emitter);
    }
}
