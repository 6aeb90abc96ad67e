/*
 * LiveData observer that forwards each change to one of eight static DashboardFragment handlers,
 * picked by the id set in the constructor. The id also fixes the type the value is cast to, so one
 * class serves the profile, group, summary, score history, friend and score streams. The fragment
 * stays referenced for as long as the observer is registered.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.features.trends.data.model.ScoreHistoryResponse;
import com.talvario.drivewell.groups.GroupNetworkManager;
import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.groups.Score;
import com.talvario.sdk.types.Profile;

public final class DashboardObserver implements androidx.lifecycle.Observer {
    public final int actionId;
    public final DashboardFragment target;

    public DashboardObserver(DashboardFragment dashboardFragment, int actionId) {
        this.actionId = actionId;
        this.target = dashboardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Ids 0, 4 and 5 all expect a Profile but reach different handlers, so one Profile stream
        // can be observed under several ids. Any id outside 0 to 6 lands on the Score handler.
        switch (this.actionId) {
            case 0:
                DashboardFragment.onProfileLoaded(this.target, (Profile) obj);
                break;
            case 1:
                DashboardFragment.onGroupNetworkManager(this.target, (GroupNetworkManager) obj);
                break;
            case 2:
                DashboardFragment.onUserSummaryChanged(this.target, (UserSummary) obj);
                break;
            case 3:
                DashboardFragment.onScoreHistory(this.target, (ScoreHistoryResponse) obj);
                break;
            case 4:
                DashboardFragment.onProfileChanged(this.target, (Profile) obj);
                break;
            case 5:
                DashboardFragment.onEmailCollectionProfile(this.target, (Profile) obj);
                break;
            case 6:
                DashboardFragment.onFriendManager(this.target, (FriendManager) obj);
                break;
            default:
                DashboardFragment.onScore(this.target, (Score) obj);
                break;
        }
    }
}
