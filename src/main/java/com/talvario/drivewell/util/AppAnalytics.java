/*
 * Sends Google Analytics hits through a tracker built once per instance from the app's tracking
 * id. The action, button and result loggers all funnel into sendAnalyticsResolved. It sends an
 * event whose action is the caller's name and whose label is a fixed resource string for that kind
 * of log. Screen appearances go out as screen-view hits and disappearances as timing hits, and
 * each hit can be echoed as a purple debug toast when mEnableToast is set.
 */
package com.talvario.drivewell.util;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.talvario.drivewell.R;
import com.talvario.sdk.CLog;

import java.util.ArrayList;

public class AppAnalytics {

    public static final String TAG = "AppAnalytics";

    /**
     * Used for every resource lookup and for toasts; getString throws if it is null.
     */
    protected Context mContext;

    protected Tracker mTracker;

    /**
     * Gates every toast; logScreenAppearance checks it before calling toast(), so no debug line is
     * logged either.
     */
    private boolean mEnableToast;

    public AppAnalytics(Context context) {
        this(context, false); //don't enable toast by default
    }

    public AppAnalytics(Context context, boolean enableToast) {
        mContext = context;
        // Each AppAnalytics instance makes a new tracker on the shared GoogleAnalytics singleton.
        mTracker = createTracker(context);
        mEnableToast = enableToast;
    }

    public Tracker createTracker(Context context) {
        // The application context keeps the analytics singleton from holding on to a short-lived
        // context such as an activity.
        Context appContext = context.getApplicationContext();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(appContext);
        // Hits are sent for real: dry run is cleared before the tracker is built.
        analytics.setDryRun(false);
        Log.i(TAG, "Logging Release Analytics");
        String trackingId = appContext.getString(R.string.google_analytics_tracking_id);
        // Locks the shared GoogleAnalytics instance so that concurrent callers create trackers one
        // at a time.
        synchronized (analytics) {
            Tracker tracker = analytics.newTracker(trackingId);
            return tracker;
        }
    }

    public final String getString(int resourceId){
        return mContext.getString(resourceId);
    }

    public boolean isEnableToast() {
        return mEnableToast;
    }

    public void logActionAnalytics(String actionCategory, String actionName) {
        logActionAnalytics(actionCategory, actionName, 0);
    }

    public void logActionAnalytics(String actionCategory, String actionName, int actionValue) {
        // The label is the action resource string, not caller text: for example,
        // logActionAnalytics("Trips", "Open") sends category Trips, action Open, that label and
        // value 0.
        sendAnalyticsResolved(actionCategory, actionName, getString(R.string.action), actionValue);
    }

    public void logButtonPressAnalytics(int categoryResource, int buttonActionResource){
        logButtonPressAnalytics(getString(categoryResource), getString(buttonActionResource), 0);
    }

    public void logButtonPressAnalytics(String actionCategory, String actionName) {
        logButtonPressAnalytics(actionCategory, actionName, 0);
    }

    public void logButtonPressAnalytics(String actionCategory, String actionName, int actionValue) {
        // Same event shape as actions, but labelled with the buttonAction string, so the two kinds
        // differ only by label.
        sendAnalyticsResolved(actionCategory, actionName, getString(R.string.buttonAction), actionValue);
    }


    public void logResultAnalytics(int categoryResource, int actionResource) {
        logResultAnalytics(getString(categoryResource), getString(actionResource));
    }

    public void logResultAnalytics(String actionCategory, String actionName) {
        logResultAnalytics(actionCategory, actionName, 0);
    }

    public void logResultAnalytics(String actionCategory, String actionName, int actionValue) {
        sendAnalyticsResolved(actionCategory, actionName, getString(R.string.result), actionValue);
    }

    public void logScreenAppearance(String screenName) {
        Tracker tracker = mTracker;
        // With no tracker, the screen is neither sent nor toasted.
        if(tracker != null){
            // The &cd screen name is set on the tracker itself, so later hits from this tracker
            // carry it too.
            tracker.set("&cd", screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            if (mEnableToast) {
                toast("Screen " + screenName + " appeared", Toast.LENGTH_SHORT);
            }
        }
    }

    public void logScreenDisappeared(String screenName, long elapsedTimeMs) {
        Tracker tracker = mTracker;
        HitBuilders.TimingBuilder hitBuilder = new HitBuilders.TimingBuilder();
        // Timing hit: the screen name is the timing category, the elapsed milliseconds the time,
        // and the screen resource string the label.
        hitBuilder.set("&utc", screenName);
        hitBuilder.set("&utt", Long.toString(elapsedTimeMs));
        hitBuilder.set("&utl", getString(R.string.screen));
        tracker.send(hitBuilder.build());
        // Called whatever the flag is; toast() still writes its debug line but shows nothing
        // unless toasts are enabled.
        toast("Screen " + screenName + " disappeared, timing = " + elapsedTimeMs, Toast.LENGTH_SHORT);
    }

    /**
     * Resolves category and action from resource ids but takes the label as given.
     */
    public void sendAnalytics(int categoryResource, int actionResource, String actionLabel, int value) {
        sendAnalyticsResolved(getString(categoryResource), getString(actionResource), actionLabel, value);
    }

    public void sendAnalyticsResolved(String category, String action, String label, int value){

        Tracker tracker = mTracker;
        HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder();
        hitBuilder.set("&ec", category);
        hitBuilder.set("&ea", action);
        hitBuilder.set("&el", label);
        hitBuilder.set("&ev", Long.toString(value));
        tracker.send(hitBuilder.build());
        toast(label + " of " + action + " on " + category + ", value = " + value, Toast.LENGTH_SHORT);
    }

    public AppAnalytics setEnableToast(boolean enableToast) {
        mEnableToast = enableToast;
        return this;
    }

    public void toast(String message, int duration) {
        CLog.d(TAG, "toast: " + message);
        Context context = mContext;
        if (context == null) {
            CLog.w(TAG, "toast: no context");
            return;
        }
        // Toasts use the application context, so they do not depend on an activity still being
        // alive.
        Context ctxt = context.getApplicationContext();
        if(ctxt == null){
            return;
        }
        if (mEnableToast) {
            Toast toast = Toast.makeText(ctxt, message, duration);
            // Tints the toast background purple so debug toasts stand out. getView can return null
            // on newer Android versions, so the tint is skipped then.
            if (toast.getView() != null) {
                toast.getView().getBackground().setColorFilter(Color.rgb(128, 0, 128), PorterDuff.Mode.SRC_IN);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
