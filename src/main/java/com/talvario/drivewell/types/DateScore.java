package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One point of a score history: the score reached on a date.
 */
public class DateScore {
    @SerializedName("date")
    public Date date;

    @SerializedName("score")
    public double score;
}
