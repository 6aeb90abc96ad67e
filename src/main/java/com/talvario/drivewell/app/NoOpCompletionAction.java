/*
 * RxJava Action used as a completion callback that calls DwApp.noOpAction for mode 0 and
 * SummaryTripListFragment.doNothing for any other mode.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Action;

public final class NoOpCompletionAction implements Action {
    public final int mode;

    public NoOpCompletionAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DwApp.noOpAction();
                return;
            default:
                SummaryTripListFragment.doNothing();
                return;
        }
    }
}
