/*
 * Routes an RxJava error to DbAccessLayer's trip-deletion error handler when the opcode is 0, and
 * to DistractionCardManager's metrics error handler for any other opcode.
 */
package com.talvario.drivewell.api.database;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.cards.DistractionCardManager;

public final class ErrorDispatchConsumer implements Consumer {
    public final int opcode;

    public ErrorDispatchConsumer(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable fails with ClassCastException.
        Throwable error = (Throwable) obj;
        switch (this.opcode) {
            case 0:
                DbAccessLayer.runDeleteMultipleTripsError(error);
                return;
            default:
                DistractionCardManager.dispatchMetricsError(error);
                return;
        }
    }
}
