/*
 * RxJava Action that runs one of two static DwApp actions on the stored app: id 0 runs the first,
 * and any other id runs the second.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Action;

public final class DwAppRunnable implements Action {
    public final int actionId;
    public final DwApp target;

    public DwAppRunnable(DwApp dwApp, int actionId) {
        this.actionId = actionId;
        this.target = dwApp;
    }

    @Override // Action
    public final void run() {
        switch (this.actionId) {
            case 0:
                DwApp.runFirstAction(this.target);
                break;
            default:
                DwApp.runSecondAction(this.target);
                break;
        }
    }
}
