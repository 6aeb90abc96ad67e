/*
 * Carries a card, a boolean and an integer kind, and when run calls one of two static
 * toggleNoDataViewOnUi methods. Kind 0 calls the MileageCreditHistoryCard method; any other kind
 * calls the TripHistoryCard method.
 */
package com.talvario.drivewell.cards.mileagecards.history;

import com.talvario.drivewell.cards.DashboardCardManager;
import com.talvario.enterprise.marmaladeyoungdriver.historycard.TripHistoryCard;

public final class CardUpdateRunnable implements Runnable {
    public final int kind;
    public final DashboardCardManager card;
    public final boolean enabled;

    public CardUpdateRunnable(DashboardCardManager card, boolean enabled, int kind) {
        this.kind = kind;
        this.card = card;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        DashboardCardManager card = this.card;
        switch (kind) {
            case 0:
                MileageCreditHistoryCard.toggleNoDataViewOnUi(
                        (MileageCreditHistoryCard) card, enabled);
                return;
            // Every kind other than 0 lands here, so the card must then be a TripHistoryCard or
            // the cast throws ClassCastException.
            default:
                TripHistoryCard.toggleNoDataViewOnUi((TripHistoryCard) card, enabled);
                return;
        }
    }
}
