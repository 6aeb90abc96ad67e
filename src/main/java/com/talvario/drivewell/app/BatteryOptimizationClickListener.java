/*
 * Routes a view click to one of two static handlers on a
 * RequestBatteryOptimizationDisableFragment, picked by the integer fixed at construction; the
 * fragment and the clicked view are passed through unchanged.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class BatteryOptimizationClickListener implements View.OnClickListener {
    public final int actionId;
    public final RequestBatteryOptimizationDisableFragment target;

    public BatteryOptimizationClickListener(RequestBatteryOptimizationDisableFragment requestBatteryOptimizationDisableFragment, int actionId) {
        this.actionId = actionId;
        this.target = requestBatteryOptimizationDisableFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 selects the primary handler; every other value, including negative ones, falls to
        // the secondary handler.
        switch (this.actionId) {
            case 0:
                RequestBatteryOptimizationDisableFragment.onPrimaryButtonClick(this.target, view);
                break;
            default:
                RequestBatteryOptimizationDisableFragment.onSecondaryButtonClick(this.target, view);
                break;
        }
    }
}
