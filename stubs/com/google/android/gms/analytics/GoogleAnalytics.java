// Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics), which Maven
// Central doesn't serve and which needs Google's servers: only the members the app calls. Hits go
// to the trackers, which write them to the log instead of sending them.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics sInstance;
    private boolean mDryRun;
    private int mLocalDispatchPeriod = 30;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public void setDryRun(boolean dryRun) {
        mDryRun = dryRun;
    }

    public boolean isDryRunEnabled() {
        return mDryRun;
    }

    public void setLocalDispatchPeriod(int seconds) {
        mLocalDispatchPeriod = seconds;
    }

    public int getLocalDispatchPeriod() {
        return mLocalDispatchPeriod;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }
}
