package com.talvario.drivewell.util;

import N1.b_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.talvario.drivewell.R;
import com.talvario.sdk.CLog;
import com.google.android.gms.internal.gtm.zzbx;

import java.util.ArrayList;

/**
 * Sends hits to a tracker built at construction and can echo each hit as a debug toast.
 */
public class AppAnalytics {

    public static final String TAG = "AppAnalytics";

    protected Context mContext;

    protected N1.f_2 mTracker;

    private boolean mEnableToast;

    public AppAnalytics(Context context) {
        this(context, false); //don't enable toast by default
    }

    public AppAnalytics(Context context, boolean enableToast) {
        mContext = context;
        mTracker = createTracker(context);
        mEnableToast = enableToast;
    }

    /**
     * Builds the tracker for the tracking id held in string resources. The shared instance comes
     * from the application context, not from the passed context.
     */
    public N1.f_2 createTracker(Context context) {
        Context appContext = context.getApplicationContext();
        ArrayList sharedList = b_2.h;
        b_2 analytics = zzbx.zzg(appContext).zzc();
        // This flag on the shared analytics instance is cleared before the tracker is built.
        analytics.g = false;
        Log.i(TAG, "Logging Release Analytics");
        String trackingId = appContext.getString(R.string.google_analytics_tracking_id);
        // The tracker is built and started while holding the analytics instance's monitor.
        synchronized (analytics) {
            N1.f_2 tracker = new N1.f_2((zzbx) analytics.e, trackingId);
            tracker.zzW();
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
        sendAnalyticsResolved(actionCategory, actionName, getString(R.string.action), actionValue);
    }

    public void logButtonPressAnalytics(int categoryResource, int buttonActionResource){
        logButtonPressAnalytics(getString(categoryResource), getString(buttonActionResource), 0);
    }

    public void logButtonPressAnalytics(String actionCategory, String actionName) {
        logButtonPressAnalytics(actionCategory, actionName, 0);
    }

    public void logButtonPressAnalytics(String actionCategory, String actionName, int actionValue) {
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
        N1.f_2 tracker = mTracker;
        if(tracker != null){
            // Screen name is set on the tracker itself, so later hits from this tracker carry it
            // as well.
            tracker.e("&cd", screenName);
            tracker.a(new N1.c_2(1).a());
            if (mEnableToast) {
                toast("Screen " + screenName + " appeared", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Unlike logScreenAppearance, this does not check for a null tracker. It also calls toast
     * without checking the flag, though toast checks it itself.
     */
    public void logScreenDisappeared(String screenName, long elapsedTimeMs) {
        N1.f_2 tracker = mTracker;
        N1.d_2 hitBuilder = new N1.c_2(2);
        hitBuilder.e("&utc", screenName);
        // Elapsed time goes out as a decimal string, for example 1500 for 1.5 seconds.
        hitBuilder.e("&utt", Long.toString(elapsedTimeMs));
        hitBuilder.e("&utl", getString(R.string.screen));
        tracker.a(hitBuilder.a());
        toast("Screen " + screenName + " disappeared, timing = " + elapsedTimeMs, Toast.LENGTH_SHORT);
    }

    public void sendAnalytics(int categoryResource, int actionResource, String actionLabel, int value) {
        sendAnalyticsResolved(getString(categoryResource), getString(actionResource), actionLabel, value);
    }

    /**
     * Builds an event hit with category, action, label and value. A null tracker throws here. The
     * toast is shown only when enabled.
     */
    public void sendAnalyticsResolved(String category, String action, String label, int value){

        N1.f_2 tracker = mTracker;
        N1.d_2 hitBuilder = new N1.c_2(0);
        hitBuilder.e("&ec", category);
        hitBuilder.e("&ea", action);
        hitBuilder.e("&el", label);
        // An int value is widened to long and sent as text, for example 3 becomes "3".
        hitBuilder.e("&ev", Long.toString(value));
        tracker.a(hitBuilder.a());
        toast(label + " of " + action + " on " + category + ", value = " + value, Toast.LENGTH_SHORT);
    }

    public AppAnalytics setEnableToast(boolean enableToast) {
        mEnableToast = enableToast;
        return this;
    }

    /**
     * Always writes the message to the debug log, but shows a toast only when mEnableToast is set
     * and a context is available.
     */
    public void toast(String message, int duration) {
        CLog.d(TAG, "toast: " + message);
        Context context = mContext;
        if (context == null) {
            CLog.w(TAG, "toast: no context");
            return;
        }
        Context ctxt = context.getApplicationContext();
        if(ctxt == null){
            return;
        }
        if (mEnableToast) {
            Toast toast = Toast.makeText(ctxt, message, duration);
            // Tints the toast background purple so debug toasts stand out. getView can return null
            // on newer Android versions, and that would throw here.
            toast.getView().getBackground().setColorFilter(Color.rgb(128, 0, 128), PorterDuff.Mode.SRC_IN);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
