/*
 * Lets one LiveData Observer class feed three unrelated screens. The selector fixed at
 * construction decides whether a changed value is a Profile shown on ImpactActivity, a
 * LeaderboardManager handed to LeaderboardCardManager, or a ScoreHistoryResponse handed to
 * TrendsCardManager.
 */
package com.talvario.drivewell.app.impact;

import androidx.lifecycle.Observer;

import com.talvario.drivewell.cards.LeaderboardCardManager;
import com.talvario.drivewell.cards.TrendsCardManager;
import com.talvario.drivewell.features.trends.data.model.ScoreHistoryResponse;
import com.talvario.drivewell.managers.LeaderboardManager;
import com.talvario.sdk.types.Profile;

/**
 * Observer that dispatches a changed value to the handler chosen by the selector.
 */
public final class ImpactObserver implements Observer {
    public final int selector;
    public final Object target;

    public ImpactObserver(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int currentSelector = this.selector;
        // The target and the value are cast to the types of the chosen branch, so a target or
        // value of another type for that selector throws ClassCastException when the value
        // changes.
        Object currentTarget = this.target;
        switch (currentSelector) {
            case 0:
                ImpactActivity.showProfileCard((ImpactActivity)currentTarget, (Profile)value);
                return;
            case 1:
                LeaderboardCardManager.onLeaderboardObservedBridge((LeaderboardCardManager)currentTarget, (LeaderboardManager)value);
                return;
            default:
                TrendsCardManager.handleScoreHistoryResponse((TrendsCardManager)currentTarget, (ScoreHistoryResponse)value);
                return;
        }
    }
}
