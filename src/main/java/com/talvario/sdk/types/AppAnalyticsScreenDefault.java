/*
 * Gives each of the SDK's built-in analytics screens a fixed category string, which getCategory
 * hands back wherever an AppAnalyticsScreen is expected.
 */
package com.talvario.sdk.types;

/**
 * The SDK's own analytics screens, each with its category string.
 */
public enum AppAnalyticsScreenDefault implements AppAnalyticsScreen {
    ACHIEVEMENTS("cmt_achievements"),
    DISCOUNT("cmt_discount"),
    FAMILY("cmt_family"),
    HELP("cmt_help"),
    LOCATION_PERMISSION("cmt_location_permission"),
    OVERVIEW("cmt_overview"),
    REGISTRATION("cmt_registration"),
    REWARDS("cmt_rewards"),
    SETTINGS("cmt_settings"),
    STREAKS("cmt_streaks"),
    TIPS("cmt_tips"),
    TRENDS("cmt_trends"),
    TRIPLIST("cmt_triplist"),
    TRIP_DETAILS("cmt_trip_details");

    /**
     * Set once by the constructor from the constant's argument, and every value here starts with
     * "cmt_".
     */
    private final String category;

    AppAnalyticsScreenDefault(String category) {
        this.category = category;
    }

    @Override
    public String getCategory() {
        return category;
    }
}
