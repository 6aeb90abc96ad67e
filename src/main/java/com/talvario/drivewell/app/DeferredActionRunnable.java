/*
 * Runnable that performs one deferred call chosen by the id. It stores the target and the argument
 * as Object, so three unrelated callers can share it.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.app.configuration.FirstDriveRewardConfig;
import com.talvario.drivewell.managers.DiscountManager;

public final class DeferredActionRunnable implements Runnable {
    public final Object argument;
    public final int actionId;
    public final Object target;

    public DeferredActionRunnable(int actionId, Object obj, Object argument) {
        this.actionId = actionId;
        this.target = obj;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both fields are cast here, not in the constructor, so a wrong pair for the id only fails
        // when run. Id 0 needs a TabActivity with a MapRequest, 1 a DwApp with a DiscountManager,
        // and any other id a DwFragment with a FirstDriveRewardConfig.
        switch (this.actionId) {
            case 0:
                TabActivity.handleMapRequest((TabActivity) this.target, (TabActivity.MapRequest) this.argument);
                break;
            case 1:
                DwApp.onCampaignPoll((DwApp) this.target, (DiscountManager) this.argument);
                break;
            default:
                DwFragment.onFirstDriveReward((DwFragment) this.target, (FirstDriveRewardConfig) this.argument);
                break;
        }
    }
}
