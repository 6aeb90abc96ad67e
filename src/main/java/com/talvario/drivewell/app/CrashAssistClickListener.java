/*
 * Sends a view click to the primary or secondary static handler of a CrashAssistFragment, chosen
 * by the id given to the constructor.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class CrashAssistClickListener implements View.OnClickListener {
    public final int actionId;
    public final CrashAssistFragment target;

    public CrashAssistClickListener(CrashAssistFragment crashAssistFragment, int actionId) {
        this.actionId = actionId;
        this.target = crashAssistFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 reaches the primary handler; any other id, for example 1, reaches the
        // secondary one.
        switch (this.actionId) {
            case 0:
                CrashAssistFragment.onPrimaryButtonClick(this.target, view);
                break;
            default:
                CrashAssistFragment.onSecondaryButtonClick(this.target, view);
                break;
        }
    }
}
