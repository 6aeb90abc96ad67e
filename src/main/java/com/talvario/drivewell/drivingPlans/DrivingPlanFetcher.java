/*
 * RxJava Maybe source that runs one of DrivingPlanManager's fetches when subscribed. kind picks
 * the fetch: 0 user driving stats, 1 user driving plans, 2 all driving plans, and any other value
 * the current plan. The emitter is handed on, so the manager decides whether to emit or complete.
 */
package com.talvario.drivewell.drivingPlans;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class DrivingPlanFetcher implements MaybeOnSubscribe {
    public final int kind;
    public final DrivingPlanManager manager;

    public DrivingPlanFetcher(final DrivingPlanManager manager, final int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) throws Exception {
        switch (this.kind) {
            case 0:
                DrivingPlanManager.runGetUserDrivingStats(this.manager, emitter);
                return;
            case 1:
                DrivingPlanManager.runGetUserDrivingPlans(this.manager, emitter);
                return;
            case 2:
                DrivingPlanManager.runGetDrivingPlans(this.manager, emitter);
                return;
            default:
                // The default branch covers kind 3 and any value outside 0 to 2.
                DrivingPlanManager.runCurrentDrivingPlan(this.manager, emitter);
        }
    }
}
