/*
 * Drives the dashboard trends card: it builds the card view, observes the cached score history
 * once the dashboard activity is created, and redraws on every change. Each update is narrowed to
 * one score history whose handle matches the configured trends handle, optionally trimmed to
 * points after the profile's effective date, then shown as a chart list or as the blank
 * placeholder. Both states give the overlay a click listener that either opens the trends screen
 * or shows a toast, depending on whether data exists and on a resource flag.
 */
package com.talvario.drivewell.cards;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.TrendsAdapter;
import com.talvario.drivewell.app.DashboardFragment;
import com.talvario.drivewell.features.trends.data.model.ScoreHistoryResponse;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.DateScore;
import com.talvario.drivewell.types.ScoreHistory;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.TrendsUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.CoreProfile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrendsCardManager extends DashboardCardManager {
    public static final String TAG = "TrendsCardManager";

    /**
     * Set in createView and used by both graph states, so those methods need createView to have
     * run first.
     */
    protected ListView mOverallList;
    protected LinearLayout mBlankGraph;
    protected View mOverlay;
    protected TextView mNavigateIcon;

    public TrendsCardManager() {
        super(R.layout.card_trips);
    }

    @Override
    public View createView() {
        super.createView();
        mOverallList = mCardView.findViewById(R.id.overall_score_list);
        mOverlay = mCardView.findViewById(R.id.dashboard_trend_overlay);

        mBlankGraph = mCardView.findViewById(R.id.trends_blank_graph);
        mNavigateIcon = mCardView.findViewById(R.id.scoreNav);
        // The navigation arrow starts hidden; either graph state shows it only when
        // allow_homescreen_trend_card_navigation is true.
        mNavigateIcon.setVisibility(View.GONE);
        TextView title = (TextView) mCardView.findViewById(R.id.trends_title);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        return mCardView;
    }

    /**
     * Maps the configured handle name to a label resource, keeping the overall label for any name
     * not listed, and substitutes that label into the title_overall_trends format; e.g. CORNERING
     * puts the cornering label into that format.
     */
    private String formatEmptyTrendsTitle() {
        String name = getConfiguredHandleName();

        int titleStrId = R.string.label_overall;
        switch (name) {
            case "ACCELERATION":
                titleStrId = R.string.label_acceleration;
                break;
            case "BRAKING":
                titleStrId = R.string.label_braking;
                break;
            case "CORNERING":
                titleStrId = R.string.label_cornering;
                break;
            case "SPEEDING":
                titleStrId = R.string.speeding;
                break;
            case "DISTANCE":
                titleStrId = R.string.label_distance;
                break;
            case "DISTRACTION":
                titleStrId = R.string.label_distraction;
                break;
            case "TIME_OF_DAY":
                titleStrId = R.string.label_tod;
                break;
            case "SMOOTHNESS":
                titleStrId = R.string.trends_smoothness_title;
                break;
            case "ROADS":
                titleStrId = R.string.road;
                break;
            case "COVERAGE":
                titleStrId = R.string.label_coverage;
                break;
            case "NIGHT":
                titleStrId = R.string.label_night_driving;
                break;
        }
        String title = mActivity.getString(R.string.title_overall_trends);
        String which = mActivity.getResources().getString(titleStrId);
        return String.format(title, which);
    }

    /**
     * With normalScore false and allow_homescreen_trends_interaction false the listener only shows
     * a toast; in every other case it opens the trends screen, so normalScore true always opens
     * trends whatever the flag.
     */
    public View.OnClickListener getClickListener(boolean normalScore) {
        boolean noScore = normalScore ? false : true;
        View.OnClickListener listener = noScore && ! mActivity.getResources().getBoolean(R.bool.allow_homescreen_trends_interaction) ?
            (view -> toastTrendsCard(view)) : // show toast
            (view -> openTrends(view));
        return listener;

    }

    /**
     * Registered against the dashboard's view lifecycle owner, so LiveData stops delivering when
     * that view is destroyed and a re-created view needs this call again, which onActivityCreated
     * makes.
     */
    public void observeOnScoreHistoryData() {
        DataCache.get().scoreHistory.observe(mDashboard.getViewLifecycleOwner(),
                newScoreHistory -> processScoreHistory(newScoreHistory)
        );
    }

    /**
     * Reads the handle from config under the json_key_trends_handle key, defaulting to "overall",
     * and normalises it with Utils.getTrendsHandle; processScoreHistory compares the result
     * case-insensitively with each history's handle enum name.
     */
    private String getConfiguredHandleName() {
        String name = ConfigUtils.getConfigValue(
                mActivity.getResources().getString(R.string.json_key_trends_handle), "overall");
        return Utils.getTrendsHandle(name);
    }

    @Override
    public View onActivityCreated(DashboardFragment dashboardFragment, ViewGroup container) {
        View result = super.onActivityCreated(dashboardFragment, container);
        observeOnScoreHistoryData();
        // The card starts in the blank state until the first score history is delivered.
        showEmptyGraph();
        return result;
    }

    @Override
    public void onDashboardResumed() {
        super.onDashboardResumed();
    }

    /**
     * Shows the chart with a TrendsAdapter spanning 91 days when TrendsUtils enables the long
     * range, otherwise 14 days; since data is present, the overlay always opens the trends screen
     * here.
     */
    public void setupNonEmptyGraphUI(List<ScoreHistory> scoreHistories) {
        mOverallList.setVisibility(View.VISIBLE);
        mBlankGraph.setVisibility(View.GONE);

        TrendsAdapter adapter;
        int daysInChart;
        if (TrendsUtils.Companion.show91DaysTrends(mActivity)) {
            daysInChart = 91;
        } else {
            daysInChart = 14;
        }
        adapter = new TrendsAdapter(mActivity.getApplicationContext(), R.layout.trends_card,
                scoreHistories, true, false, daysInChart);
        mOverallList.setAdapter(adapter);

        View.OnClickListener listener = getClickListener(true);
        mOverlay.setOnClickListener(listener);
        if (mActivity.getResources().getBoolean(R.bool.allow_homescreen_trend_card_navigation)) {
          mNavigateIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Placeholder state; the overlay listener here follows the interaction flag through
     * getClickListener(false).
     */
    public void showEmptyGraph() {
        mOverallList.setVisibility(View.GONE);
        mBlankGraph.setVisibility(View.VISIBLE);

        View.OnClickListener listener = getClickListener(false);
        if (mActivity.getResources().getBoolean(R.bool.allow_homescreen_trend_card_navigation)) {
            mNavigateIcon.setVisibility(View.VISIBLE);
        }
        mOverlay.setOnClickListener(listener);

    }

    // Returns true if the input score's date is on or before the input date
    static boolean isScoreOnOrBefore(Date date, DateScore dScore) {
        // Compared as epoch milliseconds, so a point at exactly the given instant counts as on or
        // before it and is removed by the effective-date filter.
        Date scoreDate = dScore.date;
        return scoreDate.getTime() <= date.getTime();
    }

    /**
     * Picks at most one history: the first whose handle matches the configured one and has at
     * least two points; a match with fewer points is skipped and the search goes on. E.g. with
     * handle overall and histories [OVERALL with 1 point, OVERALL with 5 points], the second is
     * chosen and drawn.
     */
    private void processScoreHistory(ScoreHistoryResponse response) {
        List<ScoreHistory> scoreHistories = response.getScoreHistory();
        if (!scoreHistories.isEmpty()) {
            List<ScoreHistory> result = new ArrayList<>();
            String name = getConfiguredHandleName();
            for (ScoreHistory sh : scoreHistories) {
                if (sh.handle.name().equalsIgnoreCase(name)) {
                    // skip if data is null, empty or has a single entry
                    if (sh.data == null || sh.data.isEmpty() || sh.data.size() <= 1) {
                        continue;
                    }
                    // sh.data is edited in place, so the removal is also seen by anything else
                    // holding this ScoreHistoryResponse.
                    if (ConfigUtils.shouldFilterDataBasedOnEffectiveDate(mActivity)) {
                        CoreProfile profile = DataCache.get().currentProfile.getValue();
                        Date effectiveDate = profile != null ? profile.effectiveDate : null;
                        Date now = new Date();
                        // If no effective date (meaning profile is null) or current date is before effective date then show current data.
                        if (effectiveDate != null && now.getTime() >= effectiveDate.getTime()) {
                            sh.data.removeIf(d -> isScoreOnOrBefore(effectiveDate, d)); // NOTE: needs java8
                        }
                    }
                    result.add(sh);
                    // Stops at the first usable match, so result holds zero or one history.
                    break;
                }
            }
            Log.i(TAG, "onScoreHistoryResponse empty=" + result.isEmpty() + " size=" + result.size());
            if (!result.isEmpty()) {
                setupNonEmptyGraphUI(result);
            } else {
                showEmptyGraph();
            }
        } else {
            Log.i(TAG, "onScoreHistoryResponse: isEmpty");
            showEmptyGraph();
        }
    }

    /**
     * Logs the same trends_card tap event as openTrends before showing the trends_msg toast, so
     * taps are counted in both states.
     */
    private void toastTrendsCard(View view) {
        mActivity.getAnalyticsLogger().logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "button_tap", AppAnalyticsScreenDw.TRENDS_CARD, null);
        mActivity.toast(TAG, mDashboard.getString(R.string.trends_msg), Toast.LENGTH_SHORT);
    }

    private void openTrends(View v) {
        mActivity.getAnalyticsLogger().logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "button_tap", AppAnalyticsScreenDw.TRENDS_CARD, null);
        mActivity.showFragment("TrendsFragment");
    }


    // Static entry points used by TrendsClickListener
    public static void openTrendsFragment(TrendsCardManager man, View v) {
        man.openTrends(v);
    }

    public static void showTrendsToast(TrendsCardManager man, View v) {
        man.toastTrendsCard(v);
    }

    // Static entry point used by ImpactObserver
    public static void handleScoreHistoryResponse(TrendsCardManager man, ScoreHistoryResponse response) {
        man.processScoreHistory(response);
    }
}
