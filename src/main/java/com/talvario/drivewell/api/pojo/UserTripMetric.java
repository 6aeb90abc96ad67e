package com.talvario.drivewell.api.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Map;

/**
 * UserTripMetric object contains a daily, weekly, or monthly map of trip metric summaries of the given user.
 */
public class UserTripMetric {

    /**
     * Trip count
     */
    @SerializedName("count")
    public int count;

    /**
     * Map of TripMetric keyed by the Date
     */
    @SerializedName("daily")
    private Map<Date, TripMetric> mDailySummaryMap;

    /**
     * Map of TripMetric keyed by the Date
     */
    @SerializedName("weekly")
    private Map<Date, TripMetric> mWeeklySummaryMap;

    /**
     * Map of TripMetric keyed by the Date
     */
    @SerializedName("monthly")
    private Map<Date, TripMetric> mMonthlySummaryMap;

    public Map<Date, TripMetric> getDailySummaryMap() {
        return mDailySummaryMap;
    }

    public Map<Date, TripMetric> getMonthlySummaryMap() {
        return mMonthlySummaryMap;
    }

    public Map<Date, TripMetric> getWeeklySummaryMap() {
        return mWeeklySummaryMap;
    }
}
