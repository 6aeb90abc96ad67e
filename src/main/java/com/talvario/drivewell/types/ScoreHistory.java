package com.talvario.drivewell.types;

import A3.JsonKey;

import java.util.ArrayList;

/**
 * Score history for one score category (handle) as a list of dated scores.
 */
public class ScoreHistory {
    public Handle handle;
    public ArrayList<DateScore> data;

    /**
     * Each constant's JsonKey holds the server's handle name, e.g. "turn" for CORNERING and
     * "timeofday" for TIME_OF_DAY. Renaming a constant keeps the JSON mapping, but changing a key
     * breaks parsing.
     */
    public enum Handle {
        @JsonKey("overall")
        OVERALL,
        @JsonKey("accel")
        ACCELERATION,
        @JsonKey("brake")
        BRAKING,
        @JsonKey("speeding")
        SPEEDING,
        @JsonKey("turn")
        CORNERING,
        @JsonKey("distraction")
        DISTRACTION,
        @JsonKey("distance")
        DISTANCE,
        @JsonKey("smoothness")
        SMOOTHNESS,
        @JsonKey("timeofday")
        TIME_OF_DAY,
        @JsonKey("roads")
        ROADS,
        @JsonKey("coverage")
        COVERAGE,
        @JsonKey("night")
        NIGHT
    }


}
