/*
 * Sends a click to one of two static handlers in MobileConfigErrorScreenFragment. The fragment and
 * the action id are fixed when the listener is built.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class MobileConfigErrorClickListener implements View.OnClickListener {
    public final int actionId;
    public final MobileConfigErrorScreenFragment fragment;

    public MobileConfigErrorClickListener(MobileConfigErrorScreenFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        MobileConfigErrorScreenFragment fragment = this.fragment;
        // Action id 0 goes to the fetch-again handler. Every other value, such as 1 or -1, falls
        // through to cancel.
        switch (actionId) {
            case 0:
                MobileConfigErrorScreenFragment.dispatchFetchAgainClick(fragment, view);
                return;
            default:
                MobileConfigErrorScreenFragment.dispatchCancelClick(fragment, view);
                return;
        }
    }
}
