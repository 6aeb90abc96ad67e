package com.talvario.drivewell.cards;

import android.view.View;

import com.talvario.drivewell.features.ecoscore.ui.presentation.dashboard.EcoScoreDashboardCard;
import com.talvario.drivewell.features.ecoscore.ui.presentation.dashboard.FuelSummaryDashboardCard;

/**
 * Dashboard Click Listener for click-able cards
 * <p>
 * This allows multiple event listeners to be merged
 * into one class.
 */
public final class DashboardClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; one listener instance always runs the same card action.
     */
    public final int index;

    /**
     * Constructor to capture state for Click Listener
     *
     * @param index   An integer that selects which card's
     *                click action to run.
     */
    public DashboardClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Index 0 runs the no-op handler and 1 the eco score card; any other value, negative ones
        // included, falls through to the fuel summary card, so a new case must be added before
        // default.
        switch (index) {
            case 0:
                LatestTripCardManager.onNoOpClick(v);
                break;
            case 1:
                EcoScoreDashboardCard.onCardClick(v);
                break;
            default:
                FuelSummaryDashboardCard.onDefaultCardClick(v);
                break;
        }
    }

}
