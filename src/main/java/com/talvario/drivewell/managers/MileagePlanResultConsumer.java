/*
 * Routes an RxJava callback to MileagePlansManager for a single plan id. In mode 0 the value is
 * handled as a String response, and in any other mode as a Throwable error.
 */
package com.talvario.drivewell.managers;

import io.reactivex.functions.Consumer;

public final class MileagePlanResultConsumer implements Consumer {
    public final int mode;
    public final MileagePlansManager manager;
    public final long planId;

    public MileagePlanResultConsumer(MileagePlansManager manager, long planId,int mode) {
        this.mode = mode;
        this.manager = manager;
        this.planId = planId;
    }

    @Override
    public final void accept(Object obj) {
        // The casts depend on the mode, so a Consumer built with a non-zero mode must only receive
        // Throwables.
        switch (mode) {
            case 0:
                MileagePlansManager.handleMileagePlanResponse(manager, planId, (String) obj);
                break;
            default:
                MileagePlansManager.handleMileagePlanError(manager, planId, (Throwable) obj);
                break;
        }
    }
}
