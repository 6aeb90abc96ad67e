/*
 * Reward program settings: a list of score-threshold levels, units, start and end date-time
 * strings, an interval in days, a minimum distance in kilometres and allowed amounts. As in
 * RewardCardConfig, setDefaults fills only the null fields from another instance.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardSettings {
    @SerializedName("reward_levels")
    public List<RewardLevels> rewardLevels;
    @SerializedName("reward_units")
    public String rewardUnits;
    @SerializedName("program_start_date_time")
    public String programStartDateTime;
    @SerializedName("program_end_date_time")
    public String programEndDateTime;
    /**
     * Boxed, so a value absent from JSON shows as null and can be filled by setDefaults.
     */
    @SerializedName("reward_interval_days")
    public Integer rewardIntervalDays;
    @SerializedName("minimum_distance_km")
    public Integer minimumDistanceKM;
    @SerializedName("allowed_reward_amounts")
    public String[] allowedRewardAmounts;

    /**
     * The int parameters are autoboxed, so rewardIntervalDays and minimumDistanceKM are never null
     * after this constructor.
     */
    public RewardSettings(List<RewardLevels> rewardLevels, String rewardUnits,
                          String programStartDateTime, String programEndDateTime, int rewardIntervalDays,
                          int minimumDistanceKM, String[] allowedRewardAmounts) {
        this.rewardLevels = rewardLevels;
        this.rewardUnits = rewardUnits;
        this.programStartDateTime = programStartDateTime;
        this.programEndDateTime = programEndDateTime;
        this.rewardIntervalDays = rewardIntervalDays;
        this.minimumDistanceKM = minimumDistanceKM;
        this.allowedRewardAmounts = allowedRewardAmounts;
    }

    /**
     * Null fields take the argument's value and set fields are kept; for example, a null
     * rewardUnits with an argument of "points" becomes "points". The list and the array are shared
     * by reference, not copied. A null argument throws NullPointerException once a null field
     * needs filling.
     */
    public void setDefaults(RewardSettings rewardSettings) {
        if (this.rewardLevels == null) {
            this.rewardLevels = rewardSettings.rewardLevels;
        }
        if (this.rewardUnits == null) {
            this.rewardUnits = rewardSettings.rewardUnits;
        }
        if (this.programStartDateTime == null) {
            this.programStartDateTime = rewardSettings.programStartDateTime;
        }
        if (this.programEndDateTime == null) {
            this.programEndDateTime = rewardSettings.programEndDateTime;
        }
        if (this.rewardIntervalDays == null) {
            this.rewardIntervalDays = rewardSettings.rewardIntervalDays;
        }
        if (this.minimumDistanceKM == null) {
            this.minimumDistanceKM = rewardSettings.minimumDistanceKM;
        }
        if (this.allowedRewardAmounts == null){
            this.allowedRewardAmounts = rewardSettings.allowedRewardAmounts;
        }
    }

    /**
     * allowedRewardAmounts is not included in this text.
     */
    @Override
    public String toString() {
        return "RewardSettings{" +
                "rewardLevels=" + rewardLevels +
                ", rewardUnits='" + rewardUnits + '\'' +
                ", programStartDateTime=" + programStartDateTime +
                ", programEndDateTime=" + programEndDateTime +
                ", rewardIntervalDays=" + rewardIntervalDays +
                ", minimumDistanceKM=" + minimumDistanceKM +
                '}';
    }

    /**
     * One tier pairing a score threshold with a reward amount, both fixed at construction as final
     * primitive floats.
     */
    public static class RewardLevels {
        @SerializedName("score_threshold")
        public final float scoreThreshold;
        @SerializedName("reward_amount")
        public final float rewardAmount;

        public RewardLevels(float scoreThreshold, float rewardAmount) {
            this.scoreThreshold = scoreThreshold;
            this.rewardAmount = rewardAmount;
        }


        @Override
        public String toString() {
            return "RewardLevels{" +
                    "scoreThreshold=" + scoreThreshold +
                    ", rewardAmount=" + rewardAmount +
                    '}';
        }
    }
}
