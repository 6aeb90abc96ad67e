package com.talvario.drivewell.features.familysharing.data.model;

import json.JsonKey;

import java.util.ArrayList;

/**
 * ScoreHistory is a set of DateScores for a single handle.
 *
 */
public class ScoreHistory {
    /**
     * Names which score series the data list belongs to.
     */
    public Handle handle;
    /**
     * Public and mutable; it may be null if absent from the input.
     */
    public ArrayList<DateScore> data;

    /**
     * The JsonKey values are the wire names, so changing one breaks parsing of that handle.
     */
    public enum Handle {
        @JsonKey("overall")      OVERALL,
        @JsonKey("accel")        ACCELERATION,
        @JsonKey("brake")        BRAKING,
        @JsonKey("speeding")     SPEEDING,
        @JsonKey("turn")         CORNERING,
        @JsonKey("distraction")  DISTRACTION,
        @JsonKey("distance")     DISTANCE,
        @JsonKey("smoothness")   SMOOTHNESS,
        @JsonKey("timeofday")    TIME_OF_DAY,
        @JsonKey("roads")        ROADS,
        @JsonKey("coverage")     COVERAGE,
        @JsonKey("night")        NIGHT
    }
}
