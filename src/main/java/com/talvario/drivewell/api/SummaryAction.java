/*
 * Runs one completion callback chosen by kind: 0 for the blocking trip-list summary fetch, 1 for
 * DrivesApiHandler's bus init, and any other value for the summary handler's bus subscription.
 */
package com.talvario.drivewell.api;

public final class SummaryAction implements io.reactivex.functions.Action {

    public final int kind;

    public SummaryAction(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SummaryNetworkHandler.Subscriber.logTripListSynced();
                return;
            case 1:
                DrivesApiHandler.logBusInitialized();
                return;
            default:
                SummaryNetworkHandler.logBusSubscribed();
                return;
        }
    }
}
