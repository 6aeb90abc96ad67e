/*
 * Holds a user's trip and premium score figures as read from JSON. Annotated fields map to
 * snake_case keys. Trips, km, score and the other unannotated fields use their own names as keys.
 */
package com.talvario.drivewell.managers.models;

import com.google.gson.annotations.SerializedName;

import android.annotation.SuppressLint;

import java.util.List;

public class UserScore {
    public @SerializedName("user_id")
    long shortUserId;

    public int trips;

    public @SerializedName("premium_score")
    long premiumScore;

    public @SerializedName("premium_score_trips")
    int premScoreTrips;
    public @SerializedName("premium_score_distance_km")
    double premScoreDistanceKm;

    public @SerializedName("premium_score_discount")
    double premScoreDiscount;

    public @SerializedName("premium_score_start_date")
    String premScoreStartDate;
    public @SerializedName("premium_score_end_date")
    String premScoreEndDate;
    public @SerializedName("premium_score_lambda")
    double premScoreLambda;

    public @SerializedName("premium_score_jurisdiction")
    String premScoreJurisdiction;

    public @SerializedName("premium_score_model_name")
    String premScoreModelName;

    public @SerializedName("premium_score_model_version")
    String premScoreModelVersion;

    public @SerializedName("premium_score_eligibility")
    List<String> premScoreEligibility;

    /**
     * Turns the fractional discount into a whole percentage, rounding half up: 0.125 becomes 12.5
     * and then 13.
     */
    public int getRoundedDiscount() {
        return (int) Math.round(premScoreDiscount * 100);
    }

    public @SerializedName("registration_date")
    String regDate;

    public double km;
    public double score;
    public double accel;
    public double brake;
    public double turn;
    public double distraction;
    public double speeding;
    public String date;

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // Formats with the default locale, so the decimal separator of the discount and distance
        // follows the device setting. The distance shows six decimals.
        return String.format("{shortUserId='%d', premiumScore='%d', premScoreDiscount='%.1f', distance='%f', trips='%d'}",
            shortUserId, premiumScore, premScoreDiscount, km, trips);
    }


}
