/*
 * Casts each value to Throwable and routes it to one of four static error loggers by kind. Kind 0
 * handles a trip-list sync error, 1 a DrivesApiHandler bus init failure, 2 a bus subscribe error,
 * and any other value a summary request error.
 */
package com.talvario.drivewell.api;

import io.reactivex.functions.Consumer;

public final class SummaryErrorConsumer implements Consumer {

    public final int kind;

    public SummaryErrorConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // The cast runs before the switch, so a value that is not a Throwable fails for every
        // kind.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                SummaryNetworkHandler.Subscriber.logTripListError(th);
                return;
            case 1:
                DrivesApiHandler.onBusInitFailed(th);
                return;
            case 2:
                SummaryNetworkHandler.logBusError(th);
                return;
            default:
                SummaryNetworkHandler.logRequestError(th);
                return;
        }
    }
}
