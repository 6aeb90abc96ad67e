package com.talvario.drivewell.types.friends;

import com.talvario.drivewell.types.Leaderboard;

import java.util.List;

/**
 * This is the leaderboard response for getting 'friends' leaderboard.
 */
public class Friends extends Leaderboard {
    /**
     * The friends list is stored as given and may be null.
     */
    public List<AppFriend> friends;

    public Friends(List<AppFriend> friends) {
        this.friends = friends;
    }


    @Override
    public String toString() {
        // The label says LeaderboardResponse, not Friends.
        return "LeaderboardResponse [friends="
                + friends + "]";
    }

}
