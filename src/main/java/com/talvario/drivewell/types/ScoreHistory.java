/*
 * Score history for one category: a Handle naming the score type and a list of DateScore entries.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScoreHistory {
    public Handle handle;
    public ArrayList<DateScore> data;

    public enum Handle {
        @SerializedName("overall")
        OVERALL,
        @SerializedName("accel")
        ACCELERATION,
        @SerializedName("brake")
        BRAKING,
        @SerializedName("speeding")
        SPEEDING,
        @SerializedName("turn")
        CORNERING,
        @SerializedName("distraction")
        DISTRACTION,
        @SerializedName("distance")
        DISTANCE,
        @SerializedName("smoothness")
        SMOOTHNESS,
        @SerializedName("timeofday")
        TIME_OF_DAY,
        @SerializedName("roads")
        ROADS,
        @SerializedName("coverage")
        COVERAGE,
        @SerializedName("night")
        NIGHT
    }


}
