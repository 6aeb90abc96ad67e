/*
 * Shows the summary tab of the trip list, where a day or week segment selects the driving metrics
 * and trips to display and arrows or a calendar move the visible date. The shared SummaryManager
 * from the application owns the current model type, the visible date and the daily and weekly
 * metric maps; the fragment reads them and redraws. Changes arrive from the arrow, calendar and
 * radio listeners, from Otto trip-list events and from manager callbacks via onDataChanged. Each
 * path updates the manager first and then calls refreshUI, which rebuilds the summary card, trip
 * count, navigation arrows, date label, bulk-edit icon and zero-trips label in that order. Week
 * mode swaps the day trip list for an expandable list of metric cards and, optionally, weekly
 * trips.
 */
package com.talvario.drivewell.app;

import androidx.appcompat.view.ActionMode;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.R;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.adapters.CustomDailySummaryMetricAdapter;
import com.talvario.drivewell.adapters.MetricsExpandableListAdapter;
import com.talvario.drivewell.adapters.SummaryMetricAdapter;
import com.talvario.drivewell.adapters.TripAdapter;
import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.drivewell.app.configuration.SharedPreferencesConfigProvider;
import com.talvario.drivewell.interfaces.RequestViewUpdates;
import com.talvario.drivewell.managers.DurationModelType;
import com.talvario.drivewell.managers.MetricType;
import com.talvario.drivewell.managers.SummaryManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.SummaryUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.base.BaseDateTime;

/**
 * Extends the base trip list with the summary header, and serves as the expandable list's
 * navigation handler, the summary manager's update listener and the group click listener.
 */
public class SummaryTripListFragment extends TripListFragment implements MetricsExpandableListAdapter.NavigationHandler,
        RequestViewUpdates, ExpandableListView.OnGroupClickListener {

    /**
     * Column count of the custom expanded daily metric grid; an odd item count lets the EVENTS
     * metric span both columns.
     */
    public static final int CUSTOM_EXPANDED_METRICS_SPAN = 2;
    public static final String TAG = "SummaryTripListFragment";
    /**
     * Static, so it lives for the whole process: the first onActivityCreated tells the manager to
     * pick a default visible date and clears it, and later fragment instances keep whatever date
     * the manager already holds.
     */
    public static boolean SET_SHOULD_FIND_DEFAULT_VISIBLE_DATE = true;

    protected CalendarView mCalendarView;
    protected TextView dateLabel, dayLabel, zeroTripsLabel;
    protected View zeroTripsView, mWeeklySummaryCard;
    protected ExpandableListView mExpandableListView;
    protected SummaryManager mSummaryManager;


    private RadioButton mRadioButtonDay, mRadioButtonWeek;
    private ImageView dayBeforeButton, dayAfterButton, mCalendarIcon, eventBreakdownToggle;
    protected MetricsExpandableListAdapter mMetricsExpandableListAdapter;
    protected SummaryMetricAdapter adapter;
    protected CustomDailySummaryMetricAdapter customDailyAdapter;
    protected DurationModelType defaultSummarySegment = DurationModelType.DAY;

    /**
     * Set when the visible week changes while in week mode; updateModelFor consumes it on the
     * switch back to day mode to land on the last day of that week.
     */
    private boolean switchedWeeks = false;
    /**
     * Cleared in onPause and set in onResume and onActivityCreated; onDataChanged skips refreshing
     * while it is false.
     */
    private boolean mIsForeground = false;
    /**
     * Read once in onActivityCreated; when true the legacy daily card shows phone and speeding
     * durations instead of a total event count.
     */
    private boolean isDurationEnabled = false;
    /**
     * When true, the summary grids are capped at three columns and the EVENTS id is dropped from
     * the summary metric list.
     */
    private boolean shouldShowThreeMetrics = false;

    /**
     * Pairs the start and stop analytics events: it is set only after setUserVisibleHint logs a
     * start, so setAnalyticsOnPause logs a stop at most once per start.
     */
    private boolean canLogAnalytics = false;
    /**
     * Footer of the expandable list, created only when the weekly trip list is enabled;
     * toggleZeroTripTextView copies the day footer's text and visibility into it.
     */
    private View weeklyZeroTripsView;
    private View eventBreakdownContainer;
    private boolean showSpeedingPopupWithoutSpeedLimit;

    /**
     * Logs the screen event for the given model type, with the flag passed through to the logger;
     * skipped when no logger is set.
     */
    public void logSummaryAnalytics(DurationModelType modelType, boolean logAnalytics) {
        if (analyticsLogger != null)
            analyticsLogger.logAnalytics(getSummaryAnalyticsEvent(modelType), logAnalytics);
    }

    @Override
    public void onPause() {
        // The flag is cleared after the superclass pauses, so manager callbacks that arrive while
        // paused are ignored until onResume.
        super.onPause();
        mIsForeground = false;
        setAnalyticsOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsForeground = true;
        // Syncing the radio buttons to the manager's model type goes through the checked-change
        // listener, which can already refresh; refreshUI then runs once more with everything set.
        resetRadioButtonState();
        refreshUI();
        setAnalyticsOnResume();
    }

    /**
     * Logs the selected view as active and the other one as inactive, so for DAY the weekly event
     * is closed before the daily one is opened, and the reverse for any other type.
     */
    public void logSummaryAnalytics(DurationModelType model) {
        if (model == DurationModelType.DAY) {
            analyticsLogger.logAnalytics(AppAnalyticsScreenDw.VIEW_WEEKLY_SUMMARY, false);
            analyticsLogger.logAnalytics(AppAnalyticsScreenDw.VIEW_DAILY_SUMMARY, true);
        }
        else {
            analyticsLogger.logAnalytics(AppAnalyticsScreenDw.VIEW_DAILY_SUMMARY, false);
            analyticsLogger.logAnalytics(AppAnalyticsScreenDw.VIEW_WEEKLY_SUMMARY, true);
        }
    }

    public SummaryTripListFragment() {
        mShowMenuEditTrips = true;
    }

    /**
     * DAY: any visible date in a different year than the first summary allows stepping back; in
     * the same year it is allowed unless the day-of-year matches the first date. WEEK: the end of
     * the previous week must be on or after the first summary date, by date only. For example, if
     * the week ends on day 17 of a month and the first summary is on day 10 of that month, 17
     * minus 7 gives 10, which compares equal, so backward stays enabled. Any other model type
     * leaves it false.
     */
    private boolean canMoveBackward() {
        boolean canMoveBackward = false;
        DateTime minDate = mSummaryManager.getFirstSummaryDate();
        switch (mSummaryManager.getCurrentModelType()) {
            case DAY:
                DateTime currentVisible = mSummaryManager.getCurrentVisibleDate();
                int currentYear = currentVisible.getYear();
                if (minDate.getYear() != currentYear)
                    return true;
                int currentDayOfYear = currentVisible.getDayOfYear();
                canMoveBackward = (currentDayOfYear != minDate.getDayOfYear());
                break;
            case WEEK:
                DateTime[] currentWeek = mSummaryManager.getEdgesOfWeek();
                DateTimeComparator dateOnlyComparator = DateTimeComparator.getDateOnlyInstance();
                canMoveBackward = dateOnlyComparator.compare(currentWeek[1].minusDays(7), minDate) >= 0;
                break;
        }
        return canMoveBackward;
    }

    /**
     * DAY allows moving forward until the visible date is today; WEEK allows it while the next
     * week's start is no later than now; every other model type disables it.
     */
    private boolean canMoveForward() {
        boolean canMoveForward = true;
        switch (mSummaryManager.getCurrentModelType()) {
            case DAY:
                canMoveForward = canMoveForwardDayHelper();
                break;
            case WEEK:
                DateTime[] currentWeek = mSummaryManager.getEdgesOfWeek();
                DateTimeComparator dateOnlyComparator = DateTimeComparator.getDateOnlyInstance();
                canMoveForward = dateOnlyComparator.compare(currentWeek[0].plusDays(7), DateTime.now()) <= 0;
                break;
            default:
                canMoveForward = false;
                break;
        }
        return canMoveForward;
    }

    /**
     * True unless the visible date falls on today's calendar day, compared by year and day-of-year
     * so the time of day is ignored.
     */
    private boolean canMoveForwardDayHelper() {
        DateTime currentVisible = mSummaryManager.getCurrentVisibleDate();
        DateTime today = DateTime.now();
        return currentVisible.getYear() != today.getYear()
                || currentVisible.getDayOfYear() != today.getDayOfYear();
    }

    /**
     * Ends any bulk-edit action mode first so it cannot act on trips from the previous date. The
     * manager applies the step, whose unit depends on its current model type, and the calendar is
     * moved to match so it opens on the same date next time.
     */
    private void changeCurrentDate(int amount) {

        exitBulkModeIfActive();
        mSummaryManager.updateVisibleDate(amount);
        mCalendarView.setDate(mSummaryManager.getCurrentVisibleDate().getMillis());

        if (mSummaryManager.getCurrentModelType() == DurationModelType.WEEK) {
            switchedWeeks = true;
        }

        refreshUI();
    }

    /**
     * Both results are computed before any view changes, and each arrow's enabled state and its
     * image are set from the same value so they cannot disagree.
     */
    private void checkNavigationButtons() {
        final boolean forwardIsEnabled = canMoveForward();
        final boolean backwardsIsEnabled = canMoveBackward();
        dayAfterButton.setEnabled(forwardIsEnabled);
        dayBeforeButton.setEnabled(backwardsIsEnabled);
        dayAfterButton.setImageResource(forwardIsEnabled ? 2131231312 : 2131231313);
        dayBeforeButton.setImageResource(backwardsIsEnabled ? 2131231314 : 2131231315);
    }

    private void exitBulkModeIfActive() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    /**
     * Uses the configured list of metric ids and falls back to the resource integer array when the
     * config yields null or an empty list.
     */
    private List<Integer> getSummaryMetrics() {

        List<Integer> metricsList = ConfigUtils.getSingleKeyList(mActivity, Integer.class,
                2131887666, 2131887807);
        if (metricsList == null || metricsList.isEmpty()) {
            metricsList = new ArrayList<>();
            for (int id : mActivity.getResources().getIntArray(2130903058)) {
                metricsList.add(id);
            }
        }
        if (shouldShowThreeMetrics && metricsList.contains(MetricType.EVENTS.getId())) {
            // The cast to Integer selects remove(Object), which removes the element with that
            // value; remove(int) would remove by position. With list [1, 2, 3, 4] and an id of 3,
            // remove((Integer) 3) leaves [1, 2, 4], while remove(3) would drop the 4.
            metricsList.remove((Integer) MetricType.EVENTS.getId());
        }
        return metricsList;
    }

    /**
     * Does nothing unless the application has summaries enabled and the calendar view exists. It
     * limits selection to the range from the first summary date to now.
     */
    private void handleCalendarDateEvents() {

        if (((DwApplication) mActivity.getApplication()).enabledSummaries() && null != mCalendarView) {
            BaseDateTime firstSummaryDate = mSummaryManager.getFirstSummaryDate();
            mCalendarView.setMinDate(firstSummaryDate.getMillis());
            mCalendarView.setMaxDate(DateTime.now().getMillis());
            // CalendarView months count from 0 and Joda months from 1, hence month + 1. After a
            // pick the calendar is hidden before jumping, so the refresh that follows runs with
            // the calendar closed.
            mCalendarView.setOnDateChangeListener((calendarView, year, month, day) -> {
                //JodaTime consistency
                DateTime selectedDate = new DateTime(year, month + 1, day, 1, 1);
                toggleCalendarVisibility();
                jumpDateTo(selectedDate);
            });
        }
    }

    /**
     * Both views come from initCalendar, which must run first; if either is missing the toggle is
     * left unwired and only an error is logged.
     */
    private void handleCalendarIconClicks() {
        if (mCalendarIcon != null && mCalendarView != null) {
            mCalendarIcon.setOnClickListener(this::onCalendarIconClicked);
        } else {
            CLog.e(TAG, "Please connect a button to toggle the calendar feature.");
        }
    }

    /**
     * The calendar always starts hidden; toggleCalendarVisibility shows it on demand.
     */
    private void initCalendar() {
        mCalendarView = mFragmentView.findViewById(R.id.calendar);
        mCalendarView.setVisibility(View.GONE);
        mCalendarIcon = mFragmentView.findViewById(R.id.calendar_toggle);
    }

    /**
     * In week mode, switchedWeeks is set only when the target date lies in a different week than
     * the visible one, so picking a day inside the current week keeps the day-mode date unchanged.
     */
    private void jumpDateTo(DateTime datetime) {
        exitBulkModeIfActive();
        if (mSummaryManager.getCurrentModelType() == DurationModelType.WEEK) {
            if (!mSummaryManager.isSameMetricWeek(mSummaryManager.getCurrentVisibleDate(), datetime)) {
                switchedWeeks = true;
            }
        }
        mSummaryManager.updateVisibleDate(datetime);
        refreshUI();
    }

    private void onCalendarIconClicked(View v) {
        toggleCalendarVisibility();
    }

    /**
     * Only logs analytics; the mode switch itself happens in the radio group's checked-change
     * listener from initRadioButtons.
     */
    private void onDayRadioClicked(View v) {
        logSummaryAnalytics(DurationModelType.DAY);
    }

    private void onWeekRadioClicked(View v) {
        logSummaryAnalytics(DurationModelType.WEEK);
    }

    private void onNextDateClicked(View view) {
        changeCurrentDate(1);
    }

    private void onPreviousDateClicked(View view) {
        changeCurrentDate(-1);
    }

    /**
     * Error handler for the refresh Completable in onDataChanged; the throwable is not included in
     * the log message.
     */
    static void logUiUpdateError(Throwable t) {
        CLog.e(TAG, "Unable to update UI on callback from summary handler");
    }

    private void onEventBreakdownClicked(View view) {
        toggleEventBreakdown();
    }

    public static SummaryTripListFragment newInstance() {
        return new SummaryTripListFragment();
    }

    /**
     * Only in day mode, clamps the visible date to the range from the first summary date to today,
     * comparing by date only. The result is always written back, even when it is unchanged. For
     * example, a week-end date later than today becomes today.
     */
    private void resetDateOnChangeIfUnavailable() {
        if (mSummaryManager.getCurrentModelType() == DurationModelType.DAY) {
            //Make sure that the date we are on exists
            DateTime visibleDate = mSummaryManager.getCurrentVisibleDate();
            DateTime firstDate = mSummaryManager.getFirstSummaryDate();
            if (DateTimeComparator.getDateOnlyInstance().compare(visibleDate, firstDate) < 0) {
                visibleDate = firstDate;
            }
            if (DateTimeComparator.getDateOnlyInstance().compare(visibleDate, DateTime.now()) > 0) {
                visibleDate = DateTime.now();
            }
            mSummaryManager.updateVisibleDate(visibleDate);
        }
    }

    /**
     * When the activity is gone or there are no metrics for the day, every breakdown field shows
     * zero so stale numbers from another day never remain. The duration flag picks the same field
     * set in both branches: two duration fields, or a total event count.
     */
    private void setLegacyDailySummaryMetricsText(@Nullable TripMetric metrics) {
        final int DEFAULT_VALUE = 0;
        final double DEFAULT_DOUBLE_VALUE = 0.0;

        if (mActivity == null || metrics == null) {
            setSummaryBreakdownText(DEFAULT_VALUE, R.id.summary_phone_events);
            setSummaryBreakdownText(DEFAULT_VALUE, R.id.summary_speeding_events);
            setSummaryBreakdownText(DEFAULT_VALUE, R.id.summary_braking_events);
            setSummaryBreakdownText(DEFAULT_VALUE, R.id.summary_acceleration_events);
            setSummaryBreakdownText(DEFAULT_VALUE, R.id.summary_cornering_events);
            if (isDurationEnabled) {
                setSummaryDurationText(DEFAULT_DOUBLE_VALUE, R.id.phone_usage_duration);
                setSummaryDurationText(DEFAULT_DOUBLE_VALUE, R.id.speeding_duration);
            } else {
                setSummaryBreakdownText(DEFAULT_VALUE, R.id.summary_total_events);
            }
            return;
        }

        setSummaryBreakdownText(metrics.getPhoneMotionEventsCount(), R.id.summary_phone_events);
        setSummaryBreakdownText(metrics.getSpeedingEventsCount(), R.id.summary_speeding_events);
        setSummaryBreakdownText(metrics.getBrakeEventsCount(), R.id.summary_braking_events);
        setSummaryBreakdownText(metrics.getAccelerationEventsCount(), R.id.summary_acceleration_events);
        setSummaryBreakdownText(metrics.getTurnEventsCount(), R.id.summary_cornering_events);
        if (isDurationEnabled) {
            setSummaryDurationText(metrics.getTotalPhoneMotionSeconds(), R.id.phone_usage_duration);
            setSummaryDurationText(metrics.getTotalSpeedingSeconds(), R.id.speeding_duration);
        } else {
            setSummaryBreakdownText(metrics.getTotalEventsCount(), R.id.summary_total_events);
        }
    }

    /**
     * Formats the count with the English locale, so digits stay ASCII whatever the device locale
     * is. The view is looked up on the activity, and missing views are skipped without error.
     */
    private void setSummaryBreakdownText(int i, int id) {
        String breakdown = String.format(Locale.ENGLISH, getString(2131886632), i);
        TextView tv = mActivity.findViewById(id);
        if (tv != null) {
            tv.setText(breakdown);
        }
    }

    /**
     * Formatting of the seconds value is left to SummaryUtils; missing views are skipped.
     */
    private void setSummaryDurationText(double duration, int id) {
        String durationText = SummaryUtils.getFormattedTime(duration);
        TextView tv = mActivity.findViewById(id);
        if (tv != null) {
            tv.setText(durationText);
        }
    }

    /**
     * The column count is the smaller of the metric count and the cap. For example, four metrics
     * with a cap of three give three columns, and two metrics give two.
     */
    private void setupWeeklySummaryCard() {
        List<Integer> metricTypes = getSummaryMetrics();
        int maxColumns = shouldShowThreeMetrics ?
                3 : mActivity.getResources().getInteger(2131492996);
        int numColumns = Math.min(metricTypes.size(), maxColumns);

        RecyclerView cardRecyclerView = mWeeklySummaryCard.findViewById(R.id.summary);
        GridLayoutManager manager = new GridLayoutManager(mWeeklySummaryCard.getContext(), numColumns);
        cardRecyclerView.setLayoutManager(manager);

        // initSummaryCard runs earlier in onActivityCreated and already sets adapter, so in that
        // flow the weekly card reuses the daily card's adapter instance. updateSummaryAdapter
        // therefore switches its metric configuration whenever the segment changes.
        if (adapter == null) {
            adapter = getSummaryMetricsAdapter(metricTypes);
            adapter.updateEventConfiguration(getConfiguredMetrics(false));
        }
        cardRecyclerView.setAdapter(adapter);
    }

    /**
     * Moves the visible date to the second edge, the end of the current week.
     */
    private void showLastDayOfWeek() {
        DateTime[] weekBoundaries = mSummaryManager.getEdgesOfWeek();
        mSummaryManager.updateVisibleDate(weekBoundaries[1]);
    }

    /**
     * The icon is shown only when there are trips, the mode is not TOTAL, and either the mode is
     * DAY or the weekly trip list is enabled. With trip labeling on, it also requires that the
     * first displayed trip ended fewer whole hours ago than the labeling window. For example, a
     * trip that ended 50 hours ago with a 48-hour window hides the icon. toHours truncates, so
     * 47.9 hours counts as 47.
     */
    private void toggleBulkEditButton(int tripCount) {
        boolean shouldShowBulkEditButton =
                (mSummaryManager.isWeeklyTripListEnabled() || mSummaryManager.getCurrentModelType() != DurationModelType.WEEK) &&
                        mSummaryManager.getCurrentModelType() != DurationModelType.TOTAL &&
                        tripCount > 0; //If there are trips to edit

        if (ConfigUtils.isTripLabelingFeatureEnabled(mActivity)) {
            int tripLabelingHours = ConfigUtils.getTripLabelingHours(mActivity);
            List<ProcessedTripSummary> displayedTrips = mSummaryManager.getTripsForVisibleDate();
            if (displayedTrips != null && displayedTrips.size() > 0 && displayedTrips.get(0) != null) {
                Date latestTripDate = displayedTrips.get(0).end.ts;
                long diff = new Date().getTime() - latestTripDate.getTime();
                long hoursBetweenTrips = TimeUnit.MILLISECONDS.toHours(diff);
                shouldShowBulkEditButton = shouldShowBulkEditButton && (hoursBetweenTrips < tripLabelingHours);
            }
        }
        // The flag is stored even when the menu icon does not exist yet, so it stays available to
        // the base class.
        mIsBulkEditButtonActive = shouldShowBulkEditButton;
        if (mBulkEditIcon != null) {
            mBulkEditIcon.setVisible(shouldShowBulkEditButton);
        }
    }

    /**
     * Showing the calendar resyncs it to the visible date, because that date may have changed
     * through the arrows while the calendar was hidden.
     */
    private void toggleCalendarVisibility() {
        boolean shouldShow = true;
        if (mCalendarView.getVisibility() == View.VISIBLE) {
            mCalendarView.setVisibility(View.GONE);
            shouldShow = false;
        } else {
            mCalendarView.setVisibility(View.VISIBLE);
            mCalendarView.setDate(mSummaryManager.getCurrentVisibleDate().getMillis());
        }

        // The icon image follows the new state only when this boolean resource is true; otherwise
        // the icon is left unchanged.
        if (getResources().getBoolean(2131034230))
            mCalendarIcon.setImageResource(shouldShow ? 2131231097 : 2131231096);
    }

    /**
     * Toggles the breakdown container and sets the arrow image from its previous visibility.
     */
    private void toggleEventBreakdown() {
        boolean eventBreakdownVisible = eventBreakdownContainer.getVisibility() == View.VISIBLE;
        eventBreakdownContainer.setVisibility(eventBreakdownVisible ? View.GONE : View.VISIBLE);
        eventBreakdownToggle.setImageResource(eventBreakdownVisible ? 2131230982 : 2131231504);
    }

    /**
     * Picks one of three messages in priority order. A boundary week in week mode always shows its
     * message, whatever the trip count. A visible date before the trip-visible date shows a
     * retention message in day mode, or in week mode only when there are no trips; the && binds
     * before the ||. Otherwise the generic message shows only when the count is zero. Both
     * retention messages insert the number of days drives are kept.
     */
    private void toggleZeroTripTextView(int tripCount) {
        int daysToKeepDrives = SharedPreferencesConfigProvider.getNumDaysToKeepDrives();
        if (mSummaryManager.getCurrentModelType() == DurationModelType.WEEK && mSummaryManager.isBoundaryWeek()) {
            zeroTripsLabel.setText(mActivity.getString(2131888615, daysToKeepDrives));
            zeroTripsLabel.setVisibility(View.VISIBLE);
        } else if (mSummaryManager.isBeforeTripVisibleDate(mSummaryManager.getCurrentVisibleDate()) &&
                (mSummaryManager.getCurrentModelType() == DurationModelType.DAY ||
                        mSummaryManager.getCurrentModelType() == DurationModelType.WEEK && tripCount == 0)) {
            zeroTripsLabel.setText(mActivity.getString(2131888331, daysToKeepDrives));
            zeroTripsLabel.setVisibility(View.VISIBLE);
        } else {
            zeroTripsLabel.setText(2131888334);
            zeroTripsLabel.setVisibility(tripCount == 0 ? View.VISIBLE : View.GONE);
        }
        // The weekly footer copies the day footer's text and visibility so both lists show the
        // same message.
        if (weeklyZeroTripsView != null) {
            TextView weeklyLabel = weeklyZeroTripsView.findViewById(R.id.label_no_trips);
            weeklyLabel.setText(zeroTripsLabel.getText());
            weeklyLabel.setVisibility(zeroTripsLabel.getVisibility());
        }
    }

    /**
     * Weekly metrics are keyed by the formatted start of the week containing the given date. A
     * missing manager, map or key leaves the card as it is, but a missing entry passes null to the
     * adapter.
     */
    private void updateWeeklySummaryCard(DateTime datetime) {
        if (mSummaryManager == null) return;
        Map<Date, TripMetric> summaryMap = mSummaryManager.mWeeklySummaryMap;
        if (summaryMap == null) {
            return;
        }

        DateTime[] dateArray = mSummaryManager.getEdgeDatesWeek(datetime);
        Date formattedDate = SummaryManager.getFormattedDateForMap(dateArray[0]);
        if (formattedDate == null) {
            return;
        }
        TripMetric tripMetric = mSummaryManager.mWeeklySummaryMap.get(formattedDate);
        adapter.setMetrics(tripMetric);
    }

    /**
     * Turning off clipToPadding lets list rows scroll into the bottom padding instead of stopping
     * above it.
     */
    public void enableBottomPadding() {
        // Don't add extra padding for expandable list view when the weekly trip list is enabled
        if (!mSummaryManager.isWeeklyTripListEnabled()) {
            mExpandableListView.setClipToPadding(false);
            int paddingBottom = mActivity.getResources().getDimensionPixelSize(2131166292);
            mExpandableListView.setPadding(0, 0, 0, paddingBottom);
        }
    }

    /**
     * The weekly trip list's edit mode lives in the expandable adapter, so in week mode with that
     * list enabled, edit mode goes there instead of to the base list.
     */
    @Override
    public void enableEditMode(boolean isEditMode) {
        if (mSummaryManager.isWeeklyTripListEnabled() && mSummaryManager.getCurrentModelType() == DurationModelType.WEEK) {
            mMetricsExpandableListAdapter.toggleEditMode(isEditMode);
        } else {
            super.enableEditMode(isEditMode);
        }
    }

    /**
     * Daily mode with the custom expanded card returns the manager's daily expanded metrics, and
     * weekly mode returns the weekly configuration. Daily mode with the legacy card returns an
     * empty list.
     */
    public List<MetricType> getConfiguredMetrics(boolean daily) {
        if (daily && !usesLegacyExpandedDailyMetricCard()) {
            return mSummaryManager.getDailySummaryExpandedMetrics();
        } else if (!daily) {
            return mSummaryManager.getWeeklyConfiguredMetrics();
        }
        return new ArrayList<>();
    }

    public String getDistanceLabel(boolean isMilesPreferred) {
        int stringId = isMilesPreferred ? 2131888315 : 2131888314;
        return mActivity.getString(stringId);
    }

    /**
     * Creates a new adapter on every call, bound to the profile cached when the call is made.
     */
    public MetricsExpandableListAdapter getMetricsExpandableListAdapter() {
        return new MetricsExpandableListAdapter(mActivity, mSummaryManager, DataCache.get().currentProfile.getValue());
    }

    public AppAnalyticsScreenDw getSummaryAnalyticsEvent(DurationModelType modelType) {
        return modelType == DurationModelType.DAY ? AppAnalyticsScreenDw.VIEW_DAILY_SUMMARY : AppAnalyticsScreenDw.VIEW_WEEKLY_SUMMARY;
    }

    public SummaryMetricAdapter getSummaryMetricsAdapter(List<Integer> metricTypes) {
        return new SummaryMetricAdapter(metricTypes);
    }

    /**
     * Builds the week-mode view: the expandable list, its adapter with this fragment as the daily
     * navigation handler, and the weekly summary card as its header. The header is added before
     * setAdapter is called. The trip adapter and the zero-trips footer are added only when the
     * weekly trip list is enabled.
     */
    public void inflateSummaryDetailsCards() {
        mExpandableListView = mFragmentView.findViewById(R.id.trips_list_elv);
        enableBottomPadding();
        mMetricsExpandableListAdapter = getMetricsExpandableListAdapter();
        mExpandableListView.setOnGroupClickListener(this);
        mMetricsExpandableListAdapter.setDailyNavigationHandler(this);
        mWeeklySummaryCard = getLayoutInflater().inflate(2131624466, null);
        setupWeeklySummaryCard();
        mExpandableListView.addHeaderView(mWeeklySummaryCard);
        mExpandableListView.setAdapter(mMetricsExpandableListAdapter);
        if (mSummaryManager.isWeeklyTripListEnabled()) {
            TripAdapter tripAdapter = new TripAdapter(mActivity);
            mMetricsExpandableListAdapter.setTripAdapter(tripAdapter);
            // When the weekly trip list is enabled, the expandable list gets its own zero-trips
            // footer, which mirrors the label of the one added to mListView in onActivityCreated.
            weeklyZeroTripsView = getLayoutInflater().inflate(2131624468, mExpandableListView, false);
            mExpandableListView.addFooterView(weeklyZeroTripsView);
        }
    }

    /**
     * The checked-change listener does the actual mode switch and refresh, and it also fires when
     * setChecked is called from code, such as from navigateToDay or resetRadioButtonState. The
     * click listeners fire only on user taps and only log analytics. Nothing is wired when either
     * button is missing from the layout.
     */
    public void initRadioButtons() {
        RadioGroup radioGroup = mFragmentView.findViewById(R.id.radioGroup);
        mRadioButtonDay = this.mFragmentView.findViewById(R.id.radioButtonDay);
        mRadioButtonWeek = this.mFragmentView.findViewById(R.id.radioButtonWeek);
        if (mRadioButtonDay != null && mRadioButtonWeek != null) {
            radioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
                exitBulkModeIfActive();
                // The branch is chosen from the buttons' checked state instead of checkedId; the
                // selected button gets the bold style and the first color, the other one normal
                // style.
                if (mRadioButtonDay.isChecked()) {
                    mRadioButtonDay.setTextColor(ContextCompat.getColor(mActivity, 2131099749));
                    mRadioButtonWeek.setTextColor(ContextCompat.getColor(mActivity, 2131099751));
                    mRadioButtonDay.setTypeface(null, Typeface.BOLD);
                    mRadioButtonWeek.setTypeface(null, Typeface.NORMAL);
                    updateModelFor(DurationModelType.DAY);
                    refreshUI();

                } else if (mRadioButtonWeek.isChecked()) {
                    mRadioButtonWeek.setTextColor(ContextCompat.getColor(mActivity, 2131099749));
                    mRadioButtonDay.setTextColor(ContextCompat.getColor(mActivity, 2131099751));
                    mRadioButtonWeek.setTypeface(null, Typeface.BOLD);
                    mRadioButtonDay.setTypeface(null, Typeface.NORMAL);
                    updateModelFor(DurationModelType.WEEK);
                    exitBulkModeIfActive();
                    refreshUI();
                }
            });

            mRadioButtonDay.setOnClickListener(this::onDayRadioClicked);
            mRadioButtonWeek.setOnClickListener(this::onWeekRadioClicked);
        }
    }

    /**
     * Builds the daily summary card grid, capped the same way as the weekly card, and, unless the
     * legacy expanded card is in use, a second two-column grid for the custom expanded metrics.
     * Unlike setupWeeklySummaryCard, it always creates a new adapter configured for daily metrics.
     */
    public void initSummaryCard() {
        List<Integer> metricTypes = getSummaryMetrics();
        int maxColumns = shouldShowThreeMetrics ?
                3 : mActivity.getResources().getInteger(2131492996);
        int numColumns = Math.min(metricTypes.size(), maxColumns);

        RecyclerView cardRecyclerView = summaryCard.findViewById(R.id.summary);
        GridLayoutManager manager = new GridLayoutManager(summaryCard.getContext(), numColumns);
        cardRecyclerView.setLayoutManager(manager);

        if (!usesLegacyExpandedDailyMetricCard()) {
            RecyclerView customDailyRecyclerView = summaryCard.findViewById(R.id.summary2);
            List<MetricType> visibleExpandedDailyMetrics = mSummaryManager.getDailySummaryExpandedMetrics();

            customDailyAdapter = new CustomDailySummaryMetricAdapter(visibleExpandedDailyMetrics);
            GridLayoutManager customByRow = new GridLayoutManager(summaryCard.getContext(), CUSTOM_EXPANDED_METRICS_SPAN);

            customByRow.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    MetricType currentType = customDailyAdapter.getVisibleMetrics().get(position);
                    boolean isUnevenRow = customDailyAdapter.getItemCount() % CUSTOM_EXPANDED_METRICS_SPAN == 1;
                    return currentType.equals(MetricType.EVENTS) && isUnevenRow ? 2 : 1;
                }
            });

            customDailyRecyclerView.setLayoutManager(customByRow);
            customDailyRecyclerView.setAdapter(customDailyAdapter);
        }

        adapter = getSummaryMetricsAdapter(metricTypes);
        adapter.updateEventConfiguration(getConfiguredMetrics(true));
        cardRecyclerView.setAdapter(adapter);
    }

    /**
     * Checking the day radio runs updateModelFor(DAY) through the listener first, which may move
     * to the end of the week; jumpDateTo then sets the requested date in day mode. If the day
     * button is missing, nothing happens.
     */
    @Override
    public void navigateToDay(@NonNull DateTime date) {
        if (mRadioButtonDay != null) {
            mRadioButtonDay.setChecked(true);
            jumpDateTo(date);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Setup order matters here: the config flags and the summary manager must be set before
        // initSummaryCard and the views that read them. initCalendar must run before the calendar
        // handlers.
        super.onActivityCreated(savedInstanceState);

        TextView summaryTitle = mFragmentView.findViewById(R.id.title_event_summary);
        summaryTitle.setTypeface(summaryTitle.getTypeface(), Typeface.BOLD);

        dayBeforeButton = mActivity.findViewById(R.id.arrow_left);
        dayAfterButton = mActivity.findViewById(R.id.arrow_right);
        dateLabel = mActivity.findViewById(R.id.date_label);
        dayLabel = mActivity.findViewById(R.id.day_label);

        isDurationEnabled = ConfigUtils.shouldShowSummaryCardDuration(mActivity, TAG);
        shouldShowThreeMetrics = ConfigUtils.shouldHideEventsMetric(mActivity, TAG);

        // Inflated with the list as parent only for its layout params; it is attached as a footer
        // only when the list exists.
        zeroTripsView = getLayoutInflater().inflate(2131624468, mListView, false);
        zeroTripsLabel = zeroTripsView.findViewById(R.id.label_no_trips);
        if (mListView != null)
            mListView.addFooterView(zeroTripsView);
        dayLabel.setTypeface(dayLabel.getTypeface(), Typeface.BOLD);
        dateLabel.setTypeface(dateLabel.getTypeface(), Typeface.BOLD);

        View v = mActivity.findViewById(R.id.summary_container);
        v.setVisibility(View.VISIBLE);

        dayAfterButton.setOnClickListener(this::onNextDateClicked);
        dayBeforeButton.setOnClickListener(this::onPreviousDateClicked);

        mSummaryManager = ((DwApplication) mActivity.getApplication()).getSummaryManager();
        // Registers this fragment for manager updates, which arrive through onDataChanged.
        mSummaryManager.subscribeToUiUpdates(this);
        if(SET_SHOULD_FIND_DEFAULT_VISIBLE_DATE) {
            mSummaryManager.setShouldFindDefaultVisibleDate(true);
            SET_SHOULD_FIND_DEFAULT_VISIBLE_DATE = false;
        }

        initSummaryCard();
        setupSummaryView();
        initCalendar();
        handleCalendarDateEvents();
        handleCalendarIconClicks();
        initRadioButtons();
        inflateSummaryDetailsCards();
        mIsForeground = true;
        showSpeedingPopupWithoutSpeedLimit = ConfigUtils.shouldShowSpeedingPopupWithoutSpeedLimit(mActivity);
    }

    @Override
    public void onBulkEdit(ActionMode actionMode) {
        if (mSummaryManager.isWeeklyTripListEnabled() && mSummaryManager.getCurrentModelType() == DurationModelType.WEEK) {
            mMetricsExpandableListAdapter.bulkEdit(actionMode);
        } else {
            super.onBulkEdit(actionMode);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onDataChanged() {
        if (mActivity == null) {
            return;
        }
        if (!mIsForeground) {
            return;
        }
        Completable.fromAction(this::refreshUI)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, SummaryTripListFragment::logUiUpdateError);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {

        Object groupItem = mMetricsExpandableListAdapter.getGroup(groupPosition);
        if (groupItem instanceof ProcessedTripSummary) {
            viewTrip((ProcessedTripSummary) groupItem);
            return true;

        } else if (groupItem instanceof Integer) {
            onHintClicked();
            mMetricsExpandableListAdapter.removeGroup(groupPosition);
            return true;

        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // After the menu is prepared, the bulk-edit icon is re-evaluated against the current
        // filtered trip count.
        super.onPrepareOptionsMenu(menu);
        if (mBulkEditIcon != null && mActivity != null) {
            toggleBulkEditButton(mActivity.updateTripAdapterWithFilteredList());
        }
    }

    /**
     * Called by the Otto bus. The base class handles the list first, the manager then recomputes
     * its summaries from the same trips, and only then does the UI refresh.
     */
    @Override
    @Subscribe
    public void onTripListChanged(TripList trips) {
        super.onTripListChanged(trips);
        mSummaryManager.onTripListChanged(trips);
        refreshUI();
    }

    /**
     * The summary card is updated before the trip count is taken, and the count then feeds both
     * the bulk-edit icon and the zero-trips label. With no activity the count is zero.
     */
    public void refreshUI() {

        updateSummaryCardWithSummary(mSummaryManager.getCurrentVisibleDate());
        int tripListSize = mActivity != null ? mActivity.updateTripAdapterWithFilteredList() : 0;

        checkNavigationButtons();
        updateDateLabel();
        toggleBulkEditButton(tripListSize);
        toggleZeroTripTextView(tripListSize);
    }

    /**
     * Any model type other than DAY, including TOTAL, checks the week button.
     */
    public void resetRadioButtonState() {
        if (mSummaryManager.getCurrentModelType() == DurationModelType.DAY) {
            mRadioButtonDay.setChecked(true);
        } else {
            mRadioButtonWeek.setChecked(true);
        }
    }

    /**
     * Bulk mode is always ended, while the stop event is logged only when a matching start was
     * logged.
     */
    public void setAnalyticsOnPause() {
        exitBulkModeIfActive();
        if (canLogAnalytics)
            logSummaryAnalytics(mSummaryManager.getCurrentModelType(), false);
        canLogAnalytics = false;
    }

    public void setAnalyticsOnResume() {
    }

    /**
     * Before onActivityCreated the manager is null, so visibility changes made then log nothing
     * and leave canLogAnalytics unchanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mSummaryManager != null) {
            if (isVisibleToUser) {
                logSummaryAnalytics(mSummaryManager.getCurrentModelType(), true);
                canLogAnalytics = true;
            } else {
                setAnalyticsOnPause();
            }
        }
    }

    public void setupSummaryView() {
        eventBreakdownToggle = mFragmentView.findViewById(R.id.event_breakdown_arrow);
        eventBreakdownContainer = mFragmentView.findViewById(R.id.event_breakdown_container);

        View eventBreakdown = mFragmentView.findViewById(R.id.event_breakdown_banner);
        eventBreakdown.setOnClickListener(this::onEventBreakdownClicked);

        // The legacy title view is looked up only when the legacy expanded card is in use.
        if (usesLegacyExpandedDailyMetricCard()) {
            TextView eventSummaryTitle = this.mActivity.findViewById(R.id.title_event_summary_old);
            eventSummaryTitle.setTypeface(eventSummaryTitle.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * Maps the metric type to a marketing key and shows its HTML as plain text in a dialog; types
     * without a case pass a null key. When nothing resolves, a warning is logged and the dialog
     * shows an empty message.
     */
    @Override
    public void showMetricInfoDialog(MetricType metricType) {
        if (mActivity == null) return;

        String feedbackText;

        switch (metricType) {
            case DISTANCE_DRIVEN:
                feedbackText = mActivity.isMilesPreferred() ? "FEEDBACK_MILES_DRIVEN" : "FEEDBACK_KILOMETERS_DRIVEN";
                break;
            case PHONE_DISTRACTION:
                feedbackText = "FEEDBACK_DISTRACTION";
                break;
            case PHONE_TAPPING:
            case PHONE_TAPPING_SCREEN_ON:
                feedbackText = "FEEDBACK_SCREEN_TAPPING";
                break;
            case CONSOLIDATED_DISTRACTION:
                feedbackText = "FEEDBACK_CONSOLIDATED_DISTRACTION";
                break;
            case HAND_HELD_CALL:
                feedbackText = "FEEDBACK_CALLING_HANDHELD";
                break;
            case HANDS_FREE_CALL:
                feedbackText = "FEEDBACK_CALLING_HANDSFREE";
                break;
            case ALL_CALL:
                feedbackText = "FEEDBACK_CALLING_ALL";
                break;
            case DRIVE_TIME:
                feedbackText = "FEEDBACK_DRIVING_TIME";
                break;
            case IDLE_TIME:
                feedbackText = "FEEDBACK_IDLE_TIME";
                break;
            case NIGHT_DRIVING:
                feedbackText = "FEEDBACK_NIGHT_DRIVING";
                break;
            case ACCELERATION:
                feedbackText = "FEEDBACK_ACCEL";
                break;
            case BRAKING:
                feedbackText = "FEEDBACK_BRAKE";
                break;
            case CORNERING:
                feedbackText = "FEEDBACK_TURN";
                break;
            case BRAKE_ACCELERATION:
                feedbackText = "FEEDBACK_BRAKE_AND_ACCEL";
                break;
            case SPEEDING:
                feedbackText = showSpeedingPopupWithoutSpeedLimit ?
                        "FEEDBACK_SPEEDING_WITHOUT_LIMIT_INFO" :
                        "FEEDBACK_SPEEDING";
                break;
            default:
                feedbackText = null;
                break;
        }

        MarketingMaterial material = mMarketing.resolve(feedbackText);
        String msg;
        if (material == null) {
            CLog.w(TAG, "Missing description for metric type " + metricType);
            msg = "";
        } else {
            msg = Html.fromHtml(material.getHtml()).toString().trim();
        }
        String title;
        // When this boolean resource is set, PHONE_DISTRACTION uses a fixed string resource as its
        // title label; all other types use the weekly metric label.
        if (getResources().getBoolean(2131034488) && metricType == MetricType.PHONE_DISTRACTION) {
                title = mActivity.getString(2131887606, getResources().getString(2131887605));
        } else {
            title = mActivity.getString(2131887606, SummaryUtils.getWeeklyMetricLabel(mActivity, metricType));
        }

        // The event is always logged under the weekly summary screen, whatever the current mode.
        analyticsLogger.logEvent(AppAnalyticsScreenDw.VIEW_WEEKLY_SUMMARY, AppAnalyticsScreenDw.WEEKLY_SUMMARY_INFO_POPUP_SHOWN);
        mActivity.showDialog(title, msg, true, false);
    }

    @Override
    public void toggleListViewVisibility(boolean viewsEmpty, boolean unbalanecdTripWarning) {
        // The base class sets visibility first; this then shows the day trip list only in day
        // mode, overriding what the base class did.
        super.toggleListViewVisibility(viewsEmpty, unbalanecdTripWarning);
        mListView.setVisibility(mSummaryManager.getCurrentModelType() == DurationModelType.DAY ? View.VISIBLE : View.GONE);
    }

    /**
     * In day mode the weekday label is shown and the date label has no top margin. Otherwise the
     * weekday label is hidden and the date label gets a top margin of 16 raw pixels. setMargins
     * takes pixels, not dp, and the left margin is kept.
     */
    public void updateDateLabel() {
        dateLabel.setText(mSummaryManager.visibleDateAsString());
        ViewGroup.MarginLayoutParams dlParams = (ViewGroup.MarginLayoutParams) dateLabel.getLayoutParams();
        if (mSummaryManager.getCurrentModelType() == DurationModelType.DAY) {
            dayLabel.setVisibility(View.VISIBLE);
            dayLabel.setText(mSummaryManager.visibleDateAsDayString());
            ViewGroup.MarginLayoutParams dateLabelParams = (ViewGroup.MarginLayoutParams) dateLabel.getLayoutParams();
            dateLabelParams.setMargins(dlParams.leftMargin, 0, 0, 0);
            dateLabel.setLayoutParams(dateLabelParams);
        } else {
            dayLabel.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams dateLabelParams = (ViewGroup.MarginLayoutParams) dateLabel.getLayoutParams();
            dateLabelParams.setMargins(dlParams.leftMargin, 16, 0, 0);
            dateLabel.setLayoutParams(dateLabelParams);
        }
    }

    /**
     * The model type is set on the manager before the week end is applied and before the date is
     * clamped, because both depend on the new mode. When returning to DAY after browsing weeks,
     * the view lands on the last day of that week, clamped to today.
     */
    public void updateModelFor(@NonNull DurationModelType segment) {
        mListView.setVisibility(segment == DurationModelType.DAY ? View.VISIBLE : View.GONE);
        mSummaryManager.setCurrentModelType(segment);

        if (switchedWeeks && segment == DurationModelType.DAY) {
            switchedWeeks = false;
            showLastDayOfWeek();
        }

        resetDateOnChangeIfUnavailable();
        updateDateLabel();
        mExpandableListView.setVisibility(segment == DurationModelType.WEEK ? View.VISIBLE : View.GONE);
        updateSummaryAdapter(segment);
    }

    /**
     * A DAY segment loads the daily metric configuration into the shared adapter and any other
     * segment loads the weekly one; then the adapter redraws.
     */
    public void updateSummaryAdapter(@NonNull DurationModelType segment) {

        if (adapter != null) {
            adapter.updateEventConfiguration(getConfiguredMetrics(segment == DurationModelType.DAY));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Week mode updates the weekly header and rebuilds the expandable cards. Day mode looks up the
     * day's metrics by formatted date and, if the key or the map is null, leaves the card as it
     * is. A missing day entry passes null, which in the legacy card shows zeros.
     * customDailyAdapter exists only outside the legacy card, which matches the branch below.
     */
    public void updateSummaryCardWithSummary(@NonNull DateTime d) {
        if (mSummaryManager == null) return;

        if (mSummaryManager.getCurrentModelType() != DurationModelType.DAY) {
            updateWeeklySummaryCard(d);
            updateWeeklyExpandableCards();

        } else {
            Date formattedDate = SummaryManager.getFormattedDateForMap(d);
            if (formattedDate != null) {
                Map<Date, TripMetric> dailySummaryMap = mSummaryManager.mDailySummaryMap;
                if (dailySummaryMap != null) {
                    TripMetric tripMetric = dailySummaryMap.get(formattedDate);
                    adapter.setMetrics(tripMetric);
                    if (usesLegacyExpandedDailyMetricCard()) {
                        setLegacyDailySummaryMetricsText(tripMetric);
                    } else {
                        customDailyAdapter.setMetrics(tripMetric);
                    }
                }
            }
        }
    }

    /**
     * Order matters: the data source moves to the visible date first, chart data is then requested
     * for the cached profile, and only then does the list redraw.
     */
    public void updateWeeklyExpandableCards() {
        mMetricsExpandableListAdapter.updateDataSource(mSummaryManager.getCurrentVisibleDate());
        mMetricsExpandableListAdapter.getChartData(DataCache.get().currentProfile.getValue());
        mMetricsExpandableListAdapter.notifyDataSetChanged();
    }

    /** The completion action of a UI refresh whose result is not needed. */
    static void doNothing() {
    }

    // Static entry points used by SummaryTripClickListener
    static void onCalendarClick(SummaryTripListFragment fragment, View view) {
        fragment.onCalendarIconClicked(view);
    }

    static void onPreviousClick(SummaryTripListFragment fragment, View view) {
        fragment.onPreviousDateClicked(view);
    }

    static void onNextClick(SummaryTripListFragment fragment, View view) {
        fragment.onNextDateClicked(view);
    }

    /**
     * Runs the day radio's click handler, which only logs analytics and does not change the mode.
     */
    static void onEventTypeClick(SummaryTripListFragment fragment, View view) {
        fragment.onDayRadioClicked(view);
    }

    /**
     * Runs the week radio's click handler, which only logs analytics and does not change the mode.
     */
    static void onEventDateClick(SummaryTripListFragment fragment, View view) {
        fragment.onWeekRadioClicked(view);
    }

    static void onEventFilterClick(SummaryTripListFragment fragment, View view) {
        fragment.onEventBreakdownClicked(view);
    }
}
