package com.talvario.drivewell.drivingPlans;

import W3.x_2;
import W3.z_2;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class MonthlyPlanUpdater implements z_2, IOSupplier {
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
        // Casts target to byte[], so this throws ClassCastException when target is the
        // DrivingPlanManager.
        return UnsynchronizedByteArrayOutputStream.d(this.drivingPlanId, this.userPlanId, (byte[]) this.target);
    }

    @Override
    public final void h(final x_2 emitter) {
        // target must be a DrivingPlanManager; the ids are passed through in the order the manager
        // expects.
        DrivingPlanManager.runUpdateMonthlyDrivingPlan((DrivingPlanManager) this.target, this.drivingPlanId, this.userPlanId, emitter);
    }
}
