/*
 * Runs one of three static DrivesApiHandler tasks chosen by kind: 0 runs the deferred trip purge,
 * 1 the reverse geocoding migration, and any other value the bus initialization on the main
 * thread.
 */
package com.talvario.drivewell.api;

public final class DrivesApiRunnable implements Runnable {

    public final int kind;
    public final DrivesApiHandler handler;

    public DrivesApiRunnable(DrivesApiHandler drivesApiHandler, int i) {
        this.kind = i;
        this.handler = drivesApiHandler;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DrivesApiHandler drivesApiHandler = this.handler;
        switch (i) {
            case 0:
                DrivesApiHandler.runDeferredTripPurge(drivesApiHandler);
                return;
            case 1:
                DrivesApiHandler.runMigrationReverseGeoCoding(drivesApiHandler);
                return;
            // Every kind other than 0 and 1, including negative values, falls through to here.
            default:
                DrivesApiHandler.runInitBusOnMainThread(drivesApiHandler);
                return;
        }
    }
}
