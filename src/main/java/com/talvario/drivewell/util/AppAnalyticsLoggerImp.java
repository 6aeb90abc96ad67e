package com.talvario.drivewell.util;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.AppModelActivity;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.CustomAnalyticsEvent;
import com.talvario.drivewell.types.TabOrderConfig;
import com.talvario.drivewell.types.analytics.AnalyticsValue;
import com.talvario.sdk.AppAnalyticsManager;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides methods to log analytics for a particular screen.
 */
public class AppAnalyticsLoggerImp implements AppAnalyticsLogger{

    private static final String TAG = "AppAnalyticsLogger";

    public static final String SCREEN_APPEAR_ACTION_KEY = "cmt_screen_appear";
    public static final String SCREEN_DISAPPEAR_ACTION_KEY = "cmt_screen_disappear";

    protected final AppModelActivity mActivity; //Activity used for resources, the application and Firebase logging

    protected Map<Integer, AppAnalyticsScreen> mPositionAnalyticsNameMap; //Maps a tab position to the screen used for analytics.
    private AppAnalyticsManager mAnalyticsManager;

    public AppAnalyticsLoggerImp(AppModelActivity activity) {
        CLog.i(TAG, "AppAnalyticsLogger Initialized");
        //obtain the reference to the necessary activity.
        mActivity = activity;
        //initialize the analytics screen logger.
        initScreenLogger();
    }

    /**
     * This method receives a position and logs the screen of the analytics.
     *
     * @param appearingFragmentPosition The index of the next fragment about to appear.
     */
    @Override
    public void logAnalytics (int appearingFragmentPosition, boolean screenAppeared) {
        // Rebuilds the manager and position map if they are missing; without an activity nothing
        // can be rebuilt.
        if (mAnalyticsManager == null) {
            CLog.e(TAG, "mAnalyticsManager is null. This should not have happened. Force reinitializing it.");
            if(mActivity == null) {
                CLog.e(TAG, "mActivity is null. Unable to reinitialize Logger. This should not have happened");
                return;
            }

            // initScreenLogger already calls addScreenLogsToTrack, so the map is rebuilt twice
            // here.
            initScreenLogger();
            addScreenLogsToTrack();
        }

        if(mPositionAnalyticsNameMap != null && mPositionAnalyticsNameMap.get(appearingFragmentPosition) != null) {
            logAnalytics(mPositionAnalyticsNameMap.get(appearingFragmentPosition), screenAppeared);
        }
    }


    /**
     * Used to record a custom event
     *
     * @param screen currently being viewed
     * @param action that user took
     * @param actionLabel giving more information about the user's action
     * @param value to store in custom event
     */
    @Override
    public void logCustomEvent(AppAnalyticsScreen screen, AppAnalyticsScreen action, String actionLabel, AnalyticsValue value) {

        //Log with Firebase as well
        logFirebaseAnalytics (action, false); //We're sending an action, not a screen view

        //Log to Server
        String label = actionLabel == null ? null : actionLabel;
        // Empty labels are sent as null, so server data never holds an empty-string label.
        label = label == null || label.isEmpty() ? null : label;
        Integer intValue = value == null ? null : value.getIntValue();
        // A null screen or action throws here, because getCategory is called on both.
        mAnalyticsManager.logCustomEvent(screen, action.getCategory(), label, intValue);
        CLog.i(TAG, "Logged custom event " + action.getCategory() + " on Screen: " + screen.getCategory() + ", with label: " + label + " and value: " + value);
    }

    /**
     * Used to record an action that user took
     *
     * @param screen currently being viewed
     * @param action that user took
     */
    @Override
    public void logEvent(AppAnalyticsScreen screen, AppAnalyticsScreen action) {
        mAnalyticsManager.logCustomEvent(screen, action.getCategory(), null, null);
        //Log with Firebase as well
        logFirebaseAnalytics (screen, false); //Firebase gets the screen's category as the event
        CLog.i(TAG, "Logged action " + action.getCategory() + " on screen " + screen.getCategory());
    }

    /**
     * Used to record an action that user took
     *
     * @param screen currently being viewed
     * @param action that user took
     */
    @Override
    public void logEvent(AppAnalyticsScreen screen, String action) {
        mAnalyticsManager.logCustomEvent(screen, action, null, null);
        // Firebase receives the raw action string; appending "" turns a null action into "null".
        FirebaseLogger.newInstance(mActivity).logEvent(mActivity, action + "");
        CLog.i(TAG, "Logged action " + action + " on screen " + screen.getCategory());
    }

    /**
     * Used to record a custom event
     *
     * @param screen currently being viewed
     * @param action that user took
     * @param actionLabel giving more information about the user's action
     * @param value to store in custom event
     */
    @Override
    public void logCustomEvent(AppAnalyticsScreen screen, String action, AppAnalyticsScreen actionLabel, AnalyticsValue value) {
        // actionLabel must not be null, because its category becomes the label.
        logCustomEvent(screen, new CustomAnalyticsEvent(action), actionLabel.getCategory(), value);
    }


    /**
     * Used to record a custom event
     *
     * @param screen currently being viewed
     * @param action that user took
     * @param actionLabel giving more information about the user's action
     * @param value to store in custom event
     */
    @Override
    public void logCustomEvent(AppAnalyticsScreen screen, String action, String actionLabel, AnalyticsValue value) {
        logCustomEvent(screen, new CustomAnalyticsEvent(action), actionLabel, value);
    }

    /**
     * This method logs the given screen to the server as well as to the Local log.
     * The screen appear is determined by the screenAppeared value.
     *
     * @param screen The screen you want to logger. This will be sent as an analytic value.
     * @param screenAppeared True if you want to log the screen appear.
     *                       False if you want to log the screen disappear.
     */
    @Override
    public void logAnalytics(AppAnalyticsScreen screen, boolean screenAppeared) {

        // Both the resource strings and the log message need a non-null activity; this method does
        // not reinitialize.
        String actionStatus = screenAppeared ?
                mActivity.getString(R.string.screenAppear) :
                mActivity.getString(R.string.screenDisappear);

        String actionLog = mActivity.getString(R.string.screenAnalyticsEventMessage, screen.getCategory(), actionStatus);

        CLog.i(TAG, actionLog);

        //Log to Server
        if (screenAppeared) {
            // Only appearances go to Firebase (as screen views); disappearances go to the server
            // alone.
            mAnalyticsManager.logScreenDidAppear(screen);
            // Also log to firebase
            logFirebaseAnalytics(screen, true);
        } else {
            mAnalyticsManager.logScreenDidDisappear(screen);
        }
    }

    /**
     * Adds the screens to be logged to track in the application.
     */
    private void addScreenLogsToTrack() {
        // This replaces the map built by initScreenLogger, and mapScreenAnalytics fills the new
        // one.
        mPositionAnalyticsNameMap = new HashMap<>();
        mAnalyticsManager = ((DwApplication)mActivity.getApplication()).getAnalyticsManager();
        mapScreenAnalytics();
    }

    /**
     * Initializes the screen logging.
     */
    private void initScreenLogger() {
        // The map is created before the null-activity check, so logAnalytics can safely read it
        // even when there is no activity.
        mPositionAnalyticsNameMap = new HashMap<>();
        if(mActivity == null)
            return;

        mAnalyticsManager = ((DwApplication)mActivity.getApplication()).getAnalyticsManager();
        //Add the result of the analytics
        addScreenLogsToTrack();
    }

    /**
     * Logs the screen to Firebase, either as a screen view or as an event.
     * @param screen The screen's analytics object.
     * @param screenAppeared True if you want to log the screen appear.
     */
    private void logFirebaseAnalytics (AppAnalyticsScreen screen, boolean screenAppeared) {
        // Without an activity, Firebase logging is skipped silently while server logging goes
        // ahead.
        if(mActivity != null) {
            if (screenAppeared) {
                FirebaseLogger.newInstance(mActivity).logScreen(mActivity, screen.getCategory() + "");
            } else {
                FirebaseLogger.newInstance(mActivity).logEvent(mActivity, screen.getCategory() + "");
            }
        }
    }

    @Override
    public void logCustomScreen(AppAnalyticsScreen screen, boolean screenAppeared, String actionLabel, Integer value) {
        if (screenAppeared) {
            // Appear and disappear are sent as custom events under fixed action keys, not through
            // logScreenDidAppear.
            mAnalyticsManager.logCustomEvent(screen,SCREEN_APPEAR_ACTION_KEY, actionLabel, value);
            // Also log to firebase
            logFirebaseAnalytics(screen, true);
        } else {
            mAnalyticsManager.logCustomEvent(screen,SCREEN_DISAPPEAR_ACTION_KEY, actionLabel, value);
        }
        CLog.i(TAG, "Logged custom screen: Screen: " + screen.getCategory() + ", label: " + actionLabel + ", value: " + value + ", hasAppeared: " + screenAppeared);
    }

    /**
     * Logs a tap event for purposes of analytics
     * @param screen Screen in which the tap event took place
     * @param tapEvent The specific event that is being tapped
     */
    @Override
    public void logTap(AppAnalyticsScreen screen, AppAnalyticsScreenDw tapEvent) {
        mAnalyticsManager.logTap(screen, tapEvent.getCategory(), null);
        //Log with Firebase as well
        logFirebaseAnalytics (tapEvent, false); //We're sending an action, not a screen view
        CLog.i(TAG, "Logged tap event " + tapEvent.getCategory() + " on screen " + screen.getCategory());
    }

    /**
     * Maps the different nav item screens into the analytics
     */
    public void mapScreenAnalytics()
    {
        // Positions follow the configured tab order, from 0 upward. For tabs Dashboard, More the
        // map is 0 to OVERVIEW and 1 to MORE_MENU.
        int index = 0;
        for (String fragment : TabOrderConfig.get(mActivity).getFragments()) {
            AppAnalyticsScreen screen;
            switch (fragment) {
                case "DashboardFragment":
                    screen = AppAnalyticsScreenDefault.OVERVIEW;
                    break;
                case "TripListFragment":
                    screen = AppAnalyticsScreenDefault.TRIPLIST;
                    break;
                case "VariableLeaderboardFragment":
                    screen = AppAnalyticsScreenDw.LEADERBOARDS_LIST;
                    break;
                case "CrashAssistFragment":
                    screen =  AppAnalyticsScreenDw.Crash_ASSIST_HOME_SCREEN;
                    break;
                case "VehiclesFragment":
                    screen =  AppAnalyticsScreenDw.VEHICLES_LIST;
                    break;
                case "MoreFragment":
                    screen =  AppAnalyticsScreenDw.MORE_MENU;
                    break;
                case "ProfileFragment":
                    screen =  AppAnalyticsScreenDw.PROFILE;
                    break;
                case "SettingsFragment":
                    screen =  AppAnalyticsScreenDefault.SETTINGS;
                    break;
                case "HelpFragment":
                    screen =  AppAnalyticsScreenDefault.HELP;
                    break;
                default:
                    // Any fragment name without a case here throws, so a new tab needs a case
                    // added to this switch.
                    throw new RuntimeException("The searched tag " + fragment +" was not found in analytics logger");
            }
            mPositionAnalyticsNameMap.put(index++, screen);
        }
    }
}
