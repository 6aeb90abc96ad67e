package com.talvario.drivewell.managers;

/**
 * One metric card of the weekly summary: the metric, its value this week and the change against
 * the baseline.
 */
public class MetricsGroup {
    private final MetricType mDistractionType;
    private final int mDistractionChange;
    private final int mFinalDistractionVal;
    private final boolean mIsFirstWeek;

    public MetricsGroup(MetricType distractionType, int distractionChange, int finalDistractionVal, boolean isFirstWeek) {
        this.mDistractionType = distractionType;
        this.mDistractionChange = distractionChange;
        this.mFinalDistractionVal = finalDistractionVal;
        this.mIsFirstWeek = isFirstWeek;
    }

    public MetricType getDistractionType() {
        return mDistractionType;
    }

    public int getDistractionChange() {
        return mDistractionChange;
    }

    public int getFinalDistractionVal() {
        return mFinalDistractionVal;
    }

    public boolean isFirstWeek() {
        return mIsFirstWeek;
    }
}
