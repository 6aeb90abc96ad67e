package com.talvario.drivewell.adapters;

import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.groups.Score;
import com.talvario.sdk.types.Team;

/**
 * The dashboard's score gauge, fed from a user summary, a team or a score.
 */
public interface DashScoreAdapterIF {
    void set(UserSummary report);

    void setTeam(Team team);

    void set(Score score);

    void setCumulative(Score score);
}
