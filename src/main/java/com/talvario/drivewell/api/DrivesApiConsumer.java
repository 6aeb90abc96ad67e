/*
 * Adapts an RxJava Consumer to one of two static DrivesApiHandler callbacks chosen by kind. Kind 0
 * passes the value as a String to onDriveDetailsReceived, and any other kind passes it as a List
 * to onDriveIdsLoaded.
 */
package com.talvario.drivewell.api;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DrivesApiConsumer implements Consumer {

    public final int kind;
    public final DrivesApiHandler handler;

    public DrivesApiConsumer(DrivesApiHandler drivesApiHandler, int i) {
        this.kind = i;
        this.handler = drivesApiHandler;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        DrivesApiHandler drivesApiHandler = this.handler;
        switch (i) {
            case 0:
                DrivesApiHandler.onDriveDetailsReceived(drivesApiHandler, (String) obj);
                return;
            // Every kind other than 0 lands here, so the value must be a List or the cast throws
            // ClassCastException.
            default:
                DrivesApiHandler.onDriveIdsLoaded((List) obj, drivesApiHandler);
                return;
        }
    }
}
