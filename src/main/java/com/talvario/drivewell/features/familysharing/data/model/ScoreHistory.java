/*
 * Pairs one scoring metric, named by handle, with its list of DateScore entries. Gson reads and
 * writes the fields by name.
 */
package com.talvario.drivewell.features.familysharing.data.model;

import com.talvario.drivewell.types.DateScore;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * ScoreHistory is a set of DateScores for a single handle.
 *
 */
public class ScoreHistory {
    /**
     * Both fields are public and mutable and have no defaults, so they stay null until Gson or a
     * caller sets them.
     */
    public Handle handle;
    public ArrayList<DateScore> data;

    /**
     * Gson reads and writes each constant by its SerializedName string, so JSON "accel" maps to
     * ACCELERATION. The Java names can change freely, but the strings must match the JSON.
     */
    public enum Handle {
        @SerializedName("overall")      OVERALL,
        @SerializedName("accel")        ACCELERATION,
        @SerializedName("brake")        BRAKING,
        @SerializedName("speeding")     SPEEDING,
        @SerializedName("turn")         CORNERING,
        @SerializedName("distraction")  DISTRACTION,
        @SerializedName("distance")     DISTANCE,
        @SerializedName("smoothness")   SMOOTHNESS,
        @SerializedName("timeofday")    TIME_OF_DAY,
        @SerializedName("roads")        ROADS,
        @SerializedName("coverage")     COVERAGE,
        @SerializedName("night")        NIGHT
    }
}
