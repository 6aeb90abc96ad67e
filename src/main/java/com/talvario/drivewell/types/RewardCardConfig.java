/*
 * Display settings for the rewards card, mapped from snake_case JSON keys into boxed fields that
 * stay null when absent. setDefaults then fills each null field from a second config, so a partial
 * config can be layered over a fallback one. The constructor builds a config directly from
 * explicit values.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

public class RewardCardConfig {
    @SerializedName("show_currency_symbol")
    public Boolean showCurrencySymbol;
    @SerializedName("round_reward_to_whole")
    public Boolean roundToWhole;
    @SerializedName("show_progress_bar")
    public Boolean showProgressBar;
    @SerializedName("show_improvement_goal")
    public Boolean showImprovementGoal;
    @SerializedName("show_rewards_as_points")
    public Boolean showRewardsAsPoints;
    /**
     * Boxed, so an absent key can be told apart from a real value and later filled by setDefaults.
     */
    @SerializedName("currency_to_points_multiplier")
    public Integer currencyToPointsMultiplier;
    @SerializedName("hide_progress_bar_before_effective_date")
    public Boolean hideProgressBarBeforeEffectiveDate;
    @SerializedName("hide_improvement_goal_before_effective_date")
    public Boolean hideImprovementGoalBeforeEffectiveDate;

    @SerializedName("redeem_rewards_after_effective_date")
    public Boolean redeemRewardsAfterEffectiveDate;

    /**
     * The JSON key differs from the field name; Gson goes by the annotation.
     */
    @SerializedName("redeemable_reward_types")
    public String[] allowedRewardTypes;

    @SerializedName("should_hide_empty_redeemable_reward_type")
    public Boolean shouldHideEmptyRedeemableRewardCategory;

    @SerializedName("show_rewards_points_grouping_separator")
    public Boolean showPointsGroupingSeparator;

    /**
     * Parameter order differs from field order: showRewardsAsPoints and currencyToPointsMultiplier
     * come tenth and eleventh. The multiplier is a primitive int, so after this constructor it is
     * never null and setDefaults never replaces it.
     */
    public RewardCardConfig(Boolean showCurrencySymbol,
                            Boolean roundToWhole,
                            Boolean showProgressBar,
                            Boolean showImprovementGoal,
                            Boolean hideProgressBarBeforeEffectiveDate,
                            Boolean hideImprovementGoalBeforeEffectiveDate,
                            Boolean redeemRewardsAfterEffectiveDate,
                            String[] allowedRewardTypes,
                            Boolean shouldHideEmptyRedeemableRewardCategory,
                            Boolean showRewardsAsPoints,
                            int currencyToPointsMultiplier,
                            Boolean showPointsGroupingSeparator) {
        this.showCurrencySymbol = showCurrencySymbol;
        this.roundToWhole = roundToWhole;
        this.showProgressBar = showProgressBar;
        this.showImprovementGoal = showImprovementGoal;
        this.showRewardsAsPoints = showRewardsAsPoints;
        this.currencyToPointsMultiplier = currencyToPointsMultiplier;
        this.hideProgressBarBeforeEffectiveDate = hideProgressBarBeforeEffectiveDate;
        this.hideImprovementGoalBeforeEffectiveDate = hideImprovementGoalBeforeEffectiveDate;
        this.redeemRewardsAfterEffectiveDate = redeemRewardsAfterEffectiveDate;
        this.allowedRewardTypes = allowedRewardTypes;
        this.shouldHideEmptyRedeemableRewardCategory = shouldHideEmptyRedeemableRewardCategory;
        this.showPointsGroupingSeparator = showPointsGroupingSeparator;
    }

    /**
     * Copies a value from the argument only where this object's field is null, so explicit values,
     * including Boolean.FALSE, are kept. Example: if this config has showProgressBar false and
     * roundToWhole null, and the argument has true for both, the result is false and true. A field
     * that is null in both objects stays null. A null argument throws NullPointerException as soon
     * as a null field of this object needs filling.
     */
    public void setDefaults(RewardCardConfig RewardCardConfig) {
        if (this.showCurrencySymbol == null) {
            this.showCurrencySymbol = RewardCardConfig.showCurrencySymbol;
        }
        if (this.roundToWhole == null) {
            this.roundToWhole = RewardCardConfig.roundToWhole;
        }
        if (this.showProgressBar == null) {
            this.showProgressBar = RewardCardConfig.showProgressBar;
        }
        if (this.showImprovementGoal == null) {
            this.showImprovementGoal = RewardCardConfig.showImprovementGoal;
        }
        if (this.showRewardsAsPoints == null) {
            this.showRewardsAsPoints = RewardCardConfig.showRewardsAsPoints;
        }
        if (this.currencyToPointsMultiplier == null) {
            this.currencyToPointsMultiplier = RewardCardConfig.currencyToPointsMultiplier;
        }
        if (this.redeemRewardsAfterEffectiveDate == null) {
            this.redeemRewardsAfterEffectiveDate = RewardCardConfig.redeemRewardsAfterEffectiveDate;
        }
        if (this.hideProgressBarBeforeEffectiveDate == null) {
            this.hideProgressBarBeforeEffectiveDate = RewardCardConfig.hideProgressBarBeforeEffectiveDate;
        }
        if (this.hideImprovementGoalBeforeEffectiveDate == null) {
            this.hideImprovementGoalBeforeEffectiveDate = RewardCardConfig.hideImprovementGoalBeforeEffectiveDate;
        }
        // Shares the argument's array instead of copying it, so changes to its elements affect
        // both configs.
        if (this.allowedRewardTypes == null) {
            this.allowedRewardTypes = RewardCardConfig.allowedRewardTypes;
        }
        if (this.shouldHideEmptyRedeemableRewardCategory == null) {
            this.shouldHideEmptyRedeemableRewardCategory = RewardCardConfig.shouldHideEmptyRedeemableRewardCategory;
        }
        if (this.showPointsGroupingSeparator == null) {
            this.showPointsGroupingSeparator = RewardCardConfig.showPointsGroupingSeparator;
        }

    }
}
