package com.talvario.drivewell.app;

/**
 * The leaderboard opened through the "VariableLeaderboardFragment" tag and deep link: the same
 * screen as {@link LeaderboardFragment}.
 */
public class VariableLeaderboardFragment extends LeaderboardFragment {
    public static final String TAG = "VariableLeaderboardFragment";

    public static VariableLeaderboardFragment newInstance() {
        return new VariableLeaderboardFragment();
    }
}
