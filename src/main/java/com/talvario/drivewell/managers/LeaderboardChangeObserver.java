/*
 * Casts each value LiveData reports to a LeaderboardManager and passes it to
 * FriendManager.pullLeaderboard.
 */
package com.talvario.drivewell.managers;

import androidx.lifecycle.Observer;

/**
 * Forwards leaderboard changes to FriendManager.
 */
public final class LeaderboardChangeObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        FriendManager.pullLeaderboard((LeaderboardManager) obj);
    }
}
