/*
 * Routes LiveData updates to a TripHistoryCard, choosing the handler by the mode fixed at
 * construction: mode 0 casts the value to a vehicle list for addVehiclesForCard, and every other
 * mode casts it to a Profile for setupUIForProfile.
 */
package com.talvario.enterprise.marmaladeyoungdriver.historycard;

import androidx.lifecycle.Observer;

import com.talvario.sdk.types.Profile;

import java.util.List;

public final class CardObserver implements Observer {
    public final int mode;
    public final TripHistoryCard card;

    public CardObserver(TripHistoryCard card, int mode) {
        this.mode = mode;
        this.card = card;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                this.card.addVehiclesForCard((List) obj);
                return;
            default:
                this.card.setupUIForProfile((Profile) obj);
                return;
        }
    }
}
