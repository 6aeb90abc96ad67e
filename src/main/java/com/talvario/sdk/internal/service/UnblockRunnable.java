/*
 * Runnable that calls one of two static callbacks on Android12ForegroundServiceUnblocker, chosen
 * by the integer type given at construction.
 */
package com.talvario.sdk.internal.service;

public final class UnblockRunnable implements Runnable {

    public final int type;

    public final Android12ForegroundServiceUnblocker unblocker;

    public UnblockRunnable(final Android12ForegroundServiceUnblocker android12ForegroundServiceUnblocker, final int type) {
        super();
        this.type = type;
        this.unblocker = android12ForegroundServiceUnblocker;
    }

    // Selects the unblocker action to run by type.
    @Override
    public final void run() {
        // Only 0 selects requestUnblockCallback. Every other value, including negatives, falls to
        // clearUnblockRequestsCallback; for example, type 1 clears requests.
        switch(this.type) {
            case 0: {
                Android12ForegroundServiceUnblocker.requestUnblockCallback(this.unblocker);
                break;
            }
            default: {
                Android12ForegroundServiceUnblocker.clearUnblockRequestsCallback(this.unblocker);
                break;
            }
        }
    }
}
