/*
 * Backs an expandable list of one week's driving metrics, using one flat list that holds metric
 * cards, an Integer resource id standing for a hint row, and trip summaries; each entry's class
 * picks its row type. updateDataSource rebuilds that list from the summary manager's weekly map.
 * It compares each metric with the previous week or with a week-to-date summary, then appends the
 * hint and the visible date's trips when the weekly trip list is enabled. Each card has one child:
 * a bar chart with one bar per weekday label, filled from metricEventsCount, which getChartData
 * computes after the rebuild has set the metric list and event configuration. setTripAdapter and
 * setDailyNavigationHandler must be called before rows are drawn or tapped.
 */
package com.talvario.drivewell.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintSet;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.drivewell.app.TripListFragment;
import com.talvario.drivewell.managers.MetricType;
import com.talvario.drivewell.managers.MetricsGroup;
import com.talvario.drivewell.managers.SummaryManager;
import com.talvario.drivewell.managers.models.TripDateCount;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.EventConfiguration;
import com.talvario.drivewell.util.SummaryUtils;
import com.talvario.drivewell.util.UILayoutDirection;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.TripState;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.utils.ViewPortHandler;

public class MetricsExpandableListAdapter extends BaseExpandableListAdapter {

    protected static final String TAG = "MetricsExpandableListAdapter";

    /**
     * Row view types returned by getGroupType; they stay within 0..getGroupTypeCount()-1 so
     * recycled views are only handed back to rows of the same type.
     */
    private static final int TYPE_CARD = 0;
    private static final int TYPE_TRIP = 1;
    private static final int TYPE_HINT = 2;
    /**
     * Weekday labels loaded in initializeChart and read by formatDayLabel and updateChart;
     * updateChart only runs on a chart that already has data, so initializeChart has filled this
     * by then.
     */
    private String[] daysOfWeek;
    protected Context mContext;
    protected SummaryManager summaryManager;
    protected TripAdapter tripAdapter;
    protected Profile mProfile;
    protected EventConfiguration eventConfiguration;
    protected List<MetricType> includedMetrics;
    /**
     * Rows in display order: MetricsGroup cards first, then, when the weekly trip list is enabled,
     * one Integer resource id for the hint row followed by ProcessedTripSummary trips. Each metric
     * rebuild replaces it with a new list.
     */
    protected List<Object> mListMetricGroup;
    /**
     * Combined-info layout of the most recently bound child view; fillChildWithData sets it and
     * showDistractionLayout hides it when a duration sub-metric block is shown.
     */
    protected View comboView;
    /**
     * Daily values per metric for the visible week, one per day from the week start, where -1
     * marks a day before registration or in the future and 0 a day without events.
     */
    protected Map<MetricType, List<Integer>> metricEventsCount = new HashMap<>();
    /**
     * Per-day trip counts for the week, indexed by the same position as the chart bars and the
     * tap-to-see-trips link.
     */
    protected List<TripDateCount> tripsCounts;
    /**
     * Last highlight on a positive bar, per group position, re-applied when the user taps an empty
     * bar or clears the selection.
     */
    private Map<Integer, Highlight> groupHighlightMap = new HashMap<>();
    /**
     * Week metric the cards were built from; showDistractionLayout reads the duration sub-metric
     * value from it.
     */
    private TripMetric currentWeekMetric;
    private NavigationHandler navigationHandler;
    /**
     * Read once from resources; when true, tapping a bar navigates straight to that day, and the
     * tap-to-see link and the default highlight are not used.
     */
    protected boolean isDirectChartNavigationEnabled;

    public MetricsExpandableListAdapter(Context context, SummaryManager manager, Profile profile) {
        mContext = context;
        summaryManager = manager;
        mProfile = profile;
        isDirectChartNavigationEnabled = mContext.getResources().getBoolean(R.bool.direct_chart_navigation_enabled);
    }

    /**
     * Switches bulk editing on the trip adapter and redraws every row so trip rows render in the
     * new mode.
     */
    public void toggleEditMode(boolean isEditing) {
        tripAdapter.setBulkEdit(isEditing);
        notifyDataSetChanged();
    }

    /**
     * Forwards the action mode to the trip adapter's bulk edit handling.
     */
    public void bulkEdit(androidx.appcompat.view.ActionMode callback) {
        tripAdapter.bulkEditClicked(callback);
    }


    /**
     * updateDataSourceWithMetrics passes the negated first-week condition as the flag. When the
     * flag is false (a first week), the second argument is used as the week's metric against an
     * empty previous week and the cards are marked first-week. When it is true, the second
     * argument is the week's metric and the third is what it is compared with.
     */
    public void handleMetricsHelper(boolean shouldComputeWeekToDateSummary, TripMetric prevMetricForCalculation, TripMetric metric) {
        if (!shouldComputeWeekToDateSummary) {
            updateMetricsGroup(prevMetricForCalculation, null, true);
        } else {
            updateMetricsGroup(prevMetricForCalculation, metric, false);
        }
    }

    /**
     * Rebuilds all rows for the week starting at weekStartDate; nothing happens while the weekly
     * summary map is not loaded.
     */
    public void updateDataSource(DateTime weekStartDate) {
        if (weekStartDate == null) {
            return;
        }
        if (summaryManager.mWeeklySummaryMap == null) {
            return;
        }

        // Kept by reference: updateDataSourceWithMetrics leaves mListMetricGroup untouched when it
        // returns early, and the identity check then stops the hint and trips from being appended
        // again to the old list.
        List<Object> previousList = mListMetricGroup;
        updateDataSourceWithMetrics(weekStartDate);
        if (mListMetricGroup == previousList) {
            return;
        }

        // The Integer resource id becomes the hint row (TYPE_HINT), placed ahead of the trip rows.
        if (summaryManager.isWeeklyTripListEnabled()) {
            mListMetricGroup.add(R.string.user_label_hint_prompt_label_trip);
            addTrips();
        }
    }

    /**
     * Picks the week's own metric from the weekly map by its start date, then chooses what to
     * compare it with. A first week gets nothing, and so does a second week when the first was
     * partial. A week containing today gets the live week-to-date summary, and any other week gets
     * the previous week's stored summary. tripsCounts is refreshed before any early return.
     */
    public void updateDataSourceWithMetrics(DateTime weekStartDate) {
        tripsCounts = summaryManager.getTripCountsByDayForWeekWithWeeklyMap();
        DateTime[] edgeDates = summaryManager.getEdgeDatesWeek(weekStartDate);
        Map<Date, TripMetric> weeklySummaryMap = summaryManager.mWeeklySummaryMap;

        // The start date at index 0 is required; a missing map or too few edge dates leaves the
        // rows as they were.
        if (edgeDates == null || edgeDates.length < 2 || weeklySummaryMap == null) {
            return;
        }

        DateTime startDate = edgeDates[0];
        Date startDateStr = SummaryManager.getFormattedDateForMap(startDate);
        if (startDateStr == null) {
            return;
        }

        TripMetric weekToDateMetric = weeklySummaryMap.get(startDateStr);

        boolean isFirstWeek = summaryManager.isFirstWeek(weekStartDate);

        // A second week is treated like the first only when the first week was partial, so neither
        // shows a comparison.
        boolean shouldComputeWeekToDateSummary = isFirstWeek
                || (summaryManager.isSecondWeek(weekStartDate) && summaryManager.isFirstWeekPartial());
        TripMetric prevMetricForCalculation = null;

        if (!shouldComputeWeekToDateSummary) {
            // For the current week, calculate the week to date summary.
            if (summaryManager.isSameMetricWeek(new DateTime(), startDate)) {
                prevMetricForCalculation = summaryManager.calculateWeekToDateSummary(startDate, new DateTime());
            } else {
                // For any other week, use the summary of the week before.
                DateTime prevWeekDate = startDate.minusDays(7);
                // A missing key or map entry leaves the comparison null, which updateMetricsGroup
                // turns into an empty TripMetric.
                Date prevWeekDateStr = SummaryManager.getFormattedDateForMap(prevWeekDate);
                if (prevWeekDateStr != null) {
                    prevMetricForCalculation = weeklySummaryMap.get(prevWeekDateStr);
                }
            }
        }

        handleMetricsHelper(!shouldComputeWeekToDateSummary, weekToDateMetric, prevMetricForCalculation);
    }


    /**
     * Appends the visible date's trips after the current rows; a null list adds nothing. Calling
     * it twice without a rebuild adds the trips twice.
     */
    public void addTrips() {
        List<ProcessedTripSummary> dailyTrips = summaryManager.getTripsForVisibleDate();

        if (dailyTrips != null) {
            mListMetricGroup.addAll(dailyTrips);
        }
    }

    /**
     * Null metrics become empty TripMetric objects so each card still gets values. The configured
     * metric list and event configuration are refreshed here; getChartData and eventsForDay read
     * them, so this must run before chart data is computed.
     */
    private void updateMetricsGroup(TripMetric weekToDateMetric, TripMetric prevMetricForCalculation, boolean isFirstWeek) {

        if (weekToDateMetric == null) {
            weekToDateMetric = new TripMetric();
        }

        if (prevMetricForCalculation == null) {
            prevMetricForCalculation = new TripMetric();
        }

        includedMetrics = summaryManager.getWeeklyConfiguredMetrics();
        eventConfiguration = SummaryUtils.createEventConfiguration(includedMetrics);

        // A fresh list, so hint and trip rows from a previous week are dropped.
        mListMetricGroup = new ArrayList<>();

        // Sub-metrics get no card of their own; showDistractionLayout shows them inside their
        // parent metric's child.
        for (MetricType type : includedMetrics) {
            if (!type.isSubMetric()) {
                calculateMetricData(type, weekToDateMetric, prevMetricForCalculation, isFirstWeek);
            }
        }

        currentWeekMetric = weekToDateMetric;
    }

    private void calculateMetricData(MetricType type, TripMetric weekToDateMetric, TripMetric prevMetricForCalculation, boolean isFirstWeek) {
        double currentVal = getMetricValue(type, weekToDateMetric, eventConfiguration);
        double prevAverageVal = getMetricValue(type, prevMetricForCalculation, eventConfiguration);
        // Change is previous minus current, truncated after subtracting: previous 5 and current 3
        // give 2, previous 4.6 and current 2.1 give 2, previous 1 and current 4 give -3. The
        // card's own value is the current value truncated separately.
        int diff = (int) (prevAverageVal - currentVal);

        mListMetricGroup.add(new MetricsGroup(type, diff, (int) currentVal, isFirstWeek));
    }

    /**
     * Every metric read in this adapter goes through here, delegating to SummaryUtils with the
     * given event configuration.
     */
    public double getMetricValue(MetricType type, TripMetric metric, EventConfiguration eventConfiguration) {
        return SummaryUtils.getMetricValue(type, metric, eventConfiguration);
    }


    /**
     * A null list or a position at or beyond the list size is ignored; otherwise the row is
     * removed and the list redrawn.
     */
    public void removeGroup(int position) {
        if (mListMetricGroup != null && position < mListMetricGroup.size()) {
            mListMetricGroup.remove(position);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getGroupCount() {
        // A list not yet built shows as empty, so the other callbacks are not asked about
        // positions.
        return (mListMetricGroup != null) ? mListMetricGroup.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each metric card expands to exactly one chart child; hint and trip rows cannot expand.
        return mListMetricGroup.get(groupPosition) instanceof MetricsGroup ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (mListMetricGroup == null) {
            return null;
        }

        // Out-of-range positions log an error and yield null instead of throwing; fillWithMetrics
        // treats null as nothing to draw.
        if (groupPosition >= 0 && groupPosition < mListMetricGroup.size()) {
            return mListMetricGroup.get(groupPosition);
        } else {
            CLog.e(TAG, "Tried to access group outside of the list size");
            return null;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Every child shows its parent's data, so the child object is the group entry itself.
        return getGroup(groupPosition);
    }

    /**
     * All ids are 0; hasStableIds returns false so the list does not rely on them.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps inside them are handled by the chart and text
        // listeners.
        return false;
    }

    @Override
    public int getGroupTypeCount() {
        // Matches the three TYPE_ constants.
        return 3;
    }

    /**
     * Classifies by the entry's class: anything that is neither a card nor a trip, such as the
     * Integer hint entry, is a hint row.
     */
    @Override
    public int getGroupType(int groupPosition) {

        if (mListMetricGroup.get(groupPosition) instanceof MetricsGroup) {
            return TYPE_CARD;
        } else if (mListMetricGroup.get(groupPosition) instanceof ProcessedTripSummary) {
            return TYPE_TRIP;
        } else {
            return TYPE_HINT;
        }
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final int type = getGroupType(groupPosition);
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Without an inflater no row can be built, so null is returned.
        if (layoutInflater == null) {
            return null;
        }

        // Trip rows are built entirely by the trip adapter, which gets the recycled view. If the
        // entry is not a trip, convertView is returned as passed.
        if (type == TYPE_TRIP) {
            if (getGroup(groupPosition) instanceof ProcessedTripSummary) {
                ProcessedTripSummary tripSummary = (ProcessedTripSummary) getGroup(groupPosition);
                return tripAdapter.fillView(tripSummary, convertView, parent, null, false, false);
            }
        } else if (type == TYPE_CARD) {
            // Recycled card views are reused as they are; the caret and every card field are
            // rebound each time.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.metrics_item, null);
            }

            updateArrows(convertView, isExpanded);
            fillWithMetrics(convertView, getGroup(groupPosition));
        } else {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.user_label_hint, null);
            }

            // Text and visibility depend on the visible date's trips and on the dialog state, see
            // updateHintLabel.
            TextView labelHint = convertView.findViewById(R.id.hintTextView);
            updateHintLabel(labelHint);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Only metric cards have children, so every child view uses the chart layout and the group
        // entry is a MetricsGroup here.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater == null) {
                return null;
            }
            convertView = layoutInflater.inflate(R.layout.metrics_expand_item, null);
        }
        // setChartData casts the group without a type check, relying on only MetricsGroup rows
        // having children.
        fillChildWithData(convertView, getGroup(groupPosition));
        setChartData(convertView, groupPosition);
        return convertView;
    }

    /**
     * Binds the child's info title, comparison text, arrow and optional duration block; non-card
     * data is ignored.
     */
    public void fillChildWithData(View convertView, Object data) {
        if (!(data instanceof MetricsGroup)) {
            return;
        }
        TextView mChildTextView = convertView.findViewById(R.id.metricsInfoLabel);
        TextView childChangeView = convertView.findViewById(R.id.changesIndicationLabel);
        TextView metricsDescription = convertView.findViewById(R.id.metricDescription);
        ImageView mArrowView = convertView.findViewById(R.id.arrowImageView);
        // Stored in the field so showDistractionLayout can hide it afterwards.
        comboView = convertView.findViewById(R.id.combinedInfoLayout);

        // The description is set before the null checks below, so it is filled even when the other
        // views are missing.
        if (summaryManager.isLatestWeek()) {
            metricsDescription.setText(R.string.metrics_change_desc);
        } else {
            metricsDescription.setText(R.string.change_desc);
        }

        if (mChildTextView == null || childChangeView == null || mArrowView == null) {
            return;
        }
        MetricsGroup dataGroup = ((MetricsGroup) data);
        final MetricType distractionType = dataGroup.getDistractionType();

        // With individual titles enabled, the phone distraction metric uses the phone-call title
        // instead of its weekly label.
        if (mContext.getResources().getBoolean(R.bool.metric_header_individual_titles_enabled) && distractionType == MetricType.PHONE_DISTRACTION) {
            String title = mContext.getResources().getString(R.string.info_linked_metrics_phone_call);
            mChildTextView.setText(mContext.getResources().getString(R.string.info_text, title));
        } else {
            mChildTextView.setText(mContext.getResources().getString(R.string.info_text, SummaryUtils.getWeeklyMetricLabel(mContext, distractionType)));
        }

        // Tapping the label opens the info dialog of this metric.
        mChildTextView.setOnClickListener(view -> showMetricInfo(distractionType, view));

        // First weeks have no comparison, so the combined info block is removed from the layout.
        if (dataGroup.isFirstWeek()) {
            comboView.setVisibility(View.GONE);
        } else {
            comboView.setVisibility(View.VISIBLE);
        }

        // Order matters: showDistractionLayout may hide comboView again after the visibility set
        // above.
        showChangesToUser(childChangeView, mArrowView, dataGroup);
        showDistractionLayout(distractionType, convertView, dataGroup);
    }

    private void showMetricInfo(MetricType distractionType, View view) {
        navigationHandler.showMetricInfoDialog(distractionType);
    }

    /**
     * Shared by card headers, child views and the duration block. Visibility comes first from the
     * first-week flag, then the sign of the change picks the icon. A change of 2 shows an up arrow
     * with 2, -3 shows a down arrow with 3, and 0 shows the equal sign with the text hidden even
     * outside a first week.
     */
    public void showChangesToUser(TextView childChangeView, ImageView arrowView, MetricsGroup data) {

        if (data.isFirstWeek()) {
            childChangeView.setVisibility(View.INVISIBLE);
            arrowView.setVisibility(View.INVISIBLE);
        } else {
            childChangeView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);
        }

        int change = data.getDistractionChange();
        if (change > 0) {
            arrowView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_upward));
            childChangeView.setText(String.valueOf(change));
        } else if (change < 0) {
            childChangeView.setText(String.valueOf(change * -1));
            arrowView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_downward));
        } else {
            arrowView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_equal_sign));
            childChangeView.setText("");
            childChangeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds a card header: the metric label in bold, the week's value and the comparison. Null
     * data, missing text views or non-card data leave the view untouched.
     */
    public void fillWithMetrics(View view, Object data) {
        if (data == null) {
            return;
        }

        TextView mTextView = view.findViewById(R.id.metricsTextView);
        TextView mChangesView = view.findViewById(R.id.lastWeekLabel);
        TextView mCurrentDistValueView = view.findViewById(R.id.currentDistValue);
        ImageView mArrowView = view.findViewById(R.id.changesImageView);

        if (mTextView == null || mChangesView == null || mCurrentDistValueView == null) {
            return;
        }

        if (!(data instanceof MetricsGroup)) {
            return;
        }

        MetricsGroup dataGroup = (MetricsGroup) data;
        MetricType distractionType = dataGroup.getDistractionType();

        mTextView.setText(SummaryUtils.getWeeklyMetricLabel(mContext, distractionType));
        mTextView.setTypeface(null, Typeface.BOLD);
        // Grouped with English separators, so 12345 shows as 12,345 whatever the device locale.
        mCurrentDistValueView.setText(String.format(Locale.ENGLISH, "%,d", dataGroup.getFinalDistractionVal()));
        showChangesToUser(mChangesView, mArrowView, dataGroup);
    }

    /**
     * Fills the child chart for a group. A chart that already has a data set, as on a recycled
     * view, is emptied and refilled in place; a new chart is configured once. A metric with no
     * daily values leaves the chart empty.
     */
    public void setChartData(View convertView, int groupPosition) {
        BarChart mChart = convertView.findViewById(R.id.eventsChart);
        boolean isDataAlreadySet = mChart.getBarData() != null && mChart.getBarData().getDataSetCount() > 0;

        updateDailyNavigationLink(convertView, -1);      // reset the links and if necessary set them later again
        if (isDataAlreadySet) {
            clearChartData(mChart);
        }

        MetricsGroup metricsGroup = (MetricsGroup) getGroup(groupPosition);
        List<Integer> dataList = metricEventsCount.get(metricsGroup.getDistractionType());

        // The early return comes after clearing, so a recycled chart does not keep another
        // metric's bars.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        // The top is two above the largest daily value: a maximum of 3 gives a top of 5. If every
        // day is -1 the top is 1 while the minimum stays 0.
        Integer max = Collections.max(dataList);
        float top = max + 2;
        leftAxis.setAxisMaximum(top);


        if (isDataAlreadySet) {
            updateChart(convertView, mChart, metricsGroup, dataList);
        } else {
            initializeChart(groupPosition, convertView, mChart, metricsGroup, dataList);
        }
    }

    /**
     * Empties the first data set's entry list in place rather than replacing the data, so
     * updateChart can append new entries to the same list.
     */
    private void clearChartData(BarChart chartView) {
        BarData barData = chartView.getBarData();
        BarDataSet set = barData.getDataSetByIndex(0);
        set.getValues().clear();
        set.notifyDataSetChanged();
        chartView.notifyDataSetChanged();
        chartView.invalidate();
    }

    /**
     * Sets up a chart that has no data yet: styling, weekday labels, one bar per weekday label,
     * colours and the tap listener. The listeners capture groupPosition and convertView from this
     * call.
     */
    private void initializeChart(final int groupPosition, final View convertView, final BarChart mChart, MetricsGroup group, List<Integer> dataList) {
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setScaleEnabled(false);

        mChart.setExtraBottomOffset(15f);
        mChart.getLegend().setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(14f);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.false_negative_color));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Loaded here so formatDayLabel and updateChart can index them by bar position.
        daysOfWeek = mContext.getResources().getStringArray(R.array.week_days);
        xAxis.setValueFormatter(this::formatDayLabel);

        // dataList must hold at least as many values as there are weekday labels. In right-to-left
        // layouts the days are reversed, so with seven values bar 0 shows the last day and bar 6
        // the first.
        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < daysOfWeek.length; i++) {
            if (UILayoutDirection.isRTL(mContext)) {
                yVals.add(new BarEntry(i, dataList.get(dataList.size() - i - 1)));
            } else {
                yVals.add(new BarEntry(i, dataList.get(i)));
            }
        }

        BarDataSet set1 = new BarDataSet(yVals, "");

        set1.setBarShadowColor(Color.rgb(215,215,215));
        set1.setBarBorderColor(Color.BLACK);
        set1.setHighLightAlpha(120);
        set1.setStackLabels(new String[]{"Stack"});
        set1.setHighLightColor(Color.rgb(0, 0, 0));

        for(int i = 0 ; i < yVals.size() ; i++)
            yVals.get(i).getClass();

        for(int i = 0 ; i < yVals.size() ; i++)
            yVals.get(i).getClass();
        set1.setDrawValues(true);
        set1.setDrawIcons(false);

        // May replace the black highlight colour and alpha set above, depending on configuration.
        setChartHighlightColor(set1);
        BarData data = createBarData(set1, group.getDistractionType());
        mChart.setData(data);

        // Used when direct navigation is off. A positive bar is remembered for this group and
        // shows the tap-to-see link for its index. Tapping a 0 or -1 bar, or clearing the
        // selection, re-applies the remembered highlight without calling the listener, so the last
        // positive bar stays selected.
        OnChartValueSelectedListener barSelectListener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                if (entry == null) {
                    return;
                }
                float val = entry.getY();
                if (val > 0) {
                    groupHighlightMap.put(groupPosition, highlight);
                    updateDailyNavigationLink(convertView, (int) entry.getX());
                } else {
                    mChart.highlightValue(groupHighlightMap.get(groupPosition), false);
                }
            }

            @Override
            public void onNothingSelected() {
                mChart.highlightValue(groupHighlightMap.get(groupPosition), false);
            }
        };

        // Used when direct navigation is on: tapping a positive bar navigates straight to that
        // day, found in tripsCounts by the bar's x index. Empty bars and cleared selections do
        // nothing.
        OnChartValueSelectedListener directSelectListener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight h) {
                if (entry == null) {
                    return;
                }

                float val = entry.getY();
                if (val > 0) {
                    TripDateCount tripDateCount = tripsCounts.get((int)entry.getX());
                    navigationHandler.navigateToDay(tripDateCount.dateTime());
                }
            }

            @Override
            public void onNothingSelected() { }
        };

        // Dragging across bars does not move the highlight, so only taps change the selection.
        mChart.setHighlightPerDragEnabled(false);
        mChart.setOnChartValueSelectedListener(isDirectChartNavigationEnabled ? directSelectListener : barSelectListener);

        // Only link mode starts with the latest positive day highlighted.
        if (!isDirectChartNavigationEnabled) {
            highlightLatestBarData(convertView, mChart, dataList);
        }
    }

    /**
     * Direct navigation sets alpha 0, so the tapped bar is not visibly tinted. Otherwise the
     * opaque configuration gives a fully opaque highlight, and without it the black highlight at
     * alpha 120 from initializeChart remains.
     */
    public void setChartHighlightColor(BarDataSet set1) {
        if (isDirectChartNavigationEnabled) {
            set1.setHighLightColor(ContextCompat.getColor(mContext, R.color.true_positive_color));
            set1.setHighLightAlpha(0);
        } else if (mContext.getResources().getBoolean(R.bool.chart_highlighted_bars_opaque_enabled)) {
            set1.setHighLightColor(ContextCompat.getColor(mContext, R.color.true_positive_color));
            set1.setHighLightAlpha(255);
        }
    }

    /**
     * Wraps the single data set with a colour chosen by navigation mode and a bar width of 0.85
     * x-axis units, leaving a gap between bars one unit apart. Value labels are size 14 and use
     * formatChartBarLabel, which leaves -1 days unlabeled.
     */
    public BarData createBarData(BarDataSet set1, MetricType distractionType) {
        int chartColorResource = isDirectChartNavigationEnabled ? R.color.history_item_set_color_id : R.color.summaryEveningLowDistractionColor;

        set1.setColor(ContextCompat.getColor(mContext, chartColorResource));

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);
        float barWidth = 0.85f;
        BarData barData = new BarData(dataSets);
        barData.setBarWidth(barWidth);

        for (Object set : barData.getDataSets()) {
            ((BaseDataSet) set).setValueTextSize(14f);
        }
        int valueTextColor = ContextCompat.getColor(mContext, R.color.false_negative_color);
        for (Object set : barData.getDataSets()) {
                        ((BaseDataSet) set).setValueTextColor(valueTextColor);
        }
        for (Object set : barData.getDataSets()) {
            ((BaseDataSet) set).setValueFormatter(MetricsExpandableListAdapter::formatChartBarLabel);
        }
        return barData;
    }

    /**
     * Searches backwards for the latest day with a positive value, highlights it in data set 0 and
     * shows its link. With [2,0,0,0,1,-1,-1] the match is index 4, which in right-to-left layouts
     * maps to bar 7-4-1 = 2, matching the reversed bars. With no positive day the link is hidden.
     */
    private void highlightLatestBarData(View view, BarChart chart, List<Integer> barData) {
        // The post-decrement condition visits indices from size-1 down to 0.
        for (int i = barData.size(); i-- > 0; ) {
            if (barData.get(i) != null && barData.get(i) > 0) {
                if (UILayoutDirection.isRTL(mContext)) {
                    int reversePosition = barData.size() - i - 1;
                    chart.highlightValue(reversePosition, 0);
                    updateDailyNavigationLink(view, reversePosition);
                } else {
                    chart.highlightValue(i, 0);
                    updateDailyNavigationLink(view, i);
                }
                return;
            }
        }
        updateDailyNavigationLink(view, -1);
    }

    /**
     * Axis values are bar indices, truncated to pick the weekday label.
     */
    private String formatDayLabel(float value, AxisBase axis) {
        return daysOfWeek[(int) value];
    }

    /**
     * Refills a chart emptied by clearChartData, adding one entry per weekday label to the data
     * set's value list with the same right-to-left reversal as initializeChart. It then
     * re-highlights, refreshes and redraws the chart.
     */
    private void updateChart(View convertView, BarChart mChart, MetricsGroup dataGroup, List<Integer> dataList) {
        BarData barData = mChart.getBarData();
        BarDataSet barDataSet = barData.getDataSetByIndex(0);
        for (int i = 0; i < daysOfWeek.length; i++) {
            if (UILayoutDirection.isRTL(mContext)) {
                List<BarEntry> yVals = barDataSet.getValues();
                if (yVals == null) {
                    yVals = new ArrayList<>();
                }
                BarEntry barEntry = new BarEntry(i, dataList.get(dataList.size() - i - 1));
                barDataSet.calcMinMax();
                yVals.add(barEntry);
            } else {
                List<BarEntry> yVals = barDataSet.getValues();
                if (yVals == null) {
                    yVals = new ArrayList<>();
                }
                BarEntry barEntry = new BarEntry(i, dataList.get(i));
                barDataSet.calcMinMax();
                yVals.add(barEntry);
            }
        }

        if (!isDirectChartNavigationEnabled) {
            highlightLatestBarData(convertView, mChart, dataList);
        }

        // Lets the chart pick up the entries added directly to the data set's list.
        mChart.notifyDataSetChanged();

        barData = mChart.getBarData();
        for (Object set : barData.getDataSets()) {
            ((BaseDataSet) set).setValueFormatter(MetricsExpandableListAdapter::formatBarLabel);
        }

        mChart.invalidate();
    }

    /**
     * -1 marks days before registration or in the future, so its bar gets no label; other values
     * are truncated, so 3.0 shows as 3.
     */
    private static String formatBarLabel(float value, Entry e, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == -1) {
            return "";
        } else {
            return String.valueOf((int) value);
        }
    }

    /**
     * Same output as formatBarLabel; createBarData installs this one on new charts, while
     * updateChart installs formatBarLabel.
     */
    private static String formatChartBarLabel(float value, Entry e, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == -1) {
            return "";
        } else {
            return String.valueOf((int) value);
        }
    }

    /**
     * Recomputes the daily chart values for the visible week; a null profile keeps the previous
     * values. It reads includedMetrics and, through eventsForDay, eventConfiguration, so it must
     * run after the metric rows are built.
     */
    public void getChartData(Profile userProfile) {
        if (userProfile == null) {
            return;
        }
        metricEventsCount = calculateChartData(includedMetrics, userProfile.registrationDate);
    }

    /**
     * Builds one list per included metric, sub-metrics included, with one value for each of the
     * seven days from the visible week's start. A day whose map key cannot be formed is skipped
     * for every metric, so lists can be shorter than seven. Without edge dates or a daily summary
     * map the result is empty and no chart is drawn.
     */
    private Map<MetricType, List<Integer>> calculateChartData(List<MetricType> includedMetrics, Date registrationDate) {
        Map<MetricType, List<Integer>> dailyEventMap = new HashMap<>();
        DateTime[] currentWeekDdtes = summaryManager.getEdgeDatesWeek(summaryManager.getCurrentVisibleDate());
        if (currentWeekDdtes != null && currentWeekDdtes.length >= 2) {
            DateTime startDate = currentWeekDdtes[0];

            if (summaryManager.mDailySummaryMap != null) {
                for (int i = 0; i < 7; i++) {
                    Date key = SummaryManager.getFormattedDateForMap(startDate.plusDays(i));
                    if(key != null) {
                        for (MetricType type : includedMetrics) {
                            // Lists are created lazily on the first day with a valid key.
                            if (dailyEventMap.get(type) == null) {
                                dailyEventMap.put(type, new ArrayList<Integer>(7));
                            }
                            List<Integer> dailyMetricEventCount = dailyEventMap.get(type);
                            if (summaryManager.mDailySummaryMap.containsKey(key)) {
                                TripMetric data = summaryManager.mDailySummaryMap.get(key);
                                // A day present in the map with a null summary counts as 0 rather
                                // than -1.
                                int containerValue = (data == null) ? 0 : eventsForDay(type, data);
                                dailyMetricEventCount.add(containerValue);
                            } else {
                                // Days without a summary get -1 if they are before registration or in the future, otherwise 0.
                                boolean isDateInTheFutureFromToday = startDate.plusDays(i).isBefore(new DateTime(registrationDate)) || startDate.plusDays(i).isAfterNow();
                                if (isDateInTheFutureFromToday) {
                                    dailyMetricEventCount.add(-1);
                                } else {
                                    dailyMetricEventCount.add(0);
                                }
                            }
                        }
                    }
                }
            }
        }
        return dailyEventMap;
    }

    /**
     * Truncates the metric value to a whole count, so 2.9 becomes 2.
     */
    public int eventsForDay(MetricType type, TripMetric data) {
        return (int) getMetricValue(type, data, eventConfiguration);
    }

    /**
     * Up caret when the card is expanded, down caret when collapsed; views without the caret image
     * are left alone.
     */
    private void updateArrows(View view, boolean isExpanded) {
        if (view == null) {
            return;
        }

        ImageView arrowView = view.findViewById(R.id.child_header_image_view);
        if (arrowView == null) {
            return;
        }

        if (isExpanded) {
            arrowView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up_caret));
        } else {
            arrowView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down_caret));
        }
    }

    /**
     * Both parts come from the same duration via Utils.getRoundedTime, the boolean choosing hours,
     * and go to the format string as minutes then hours.
     */
    private void setDuration(TextView durationText, double duration) {
        long minutes = Utils.getRoundedTime(duration, false);
        long hours = Utils.getRoundedTime(duration, true);
        durationText.setText(String.format(Locale.ENGLISH, mContext.getString(R.string.distraction_duration_new), minutes, hours));

    }

    /**
     * Shows the duration sub-metric block in a card's child when configuration allows and the
     * metric's duration sub-metric is among the configured metrics; otherwise it hides any
     * existing block. The block reuses the parent metric's change and reads its value from
     * currentWeekMetric.
     */
    private void showDistractionLayout(MetricType type, View view, MetricsGroup group) {

        if (!ConfigUtils.shouldShowSummaryCardDuration(mContext, TAG)) {
            return;
        }

        View distractionLayout = setDurationLayout(view);
        if (distractionLayout == null) {
            return;
        }
        MetricType subMetric = type.getDurationSubMetric();
        boolean hasSubMetric = subMetric != null && includedMetrics.contains(subMetric);


        if (!hasSubMetric) {
            distractionLayout.setVisibility(View.GONE);
            return;
        }

        // Replaces the combined info block that fillChildWithData just made visible.
        comboView.setVisibility(View.GONE);
        distractionLayout.setVisibility(View.VISIBLE);

        ImageView distractionIndicator = distractionLayout.findViewById(R.id.distractionChangeImage);
        // A default icon that showChangesToUser then replaces according to the change.
        distractionIndicator.setImageResource(R.drawable.ic_equal_sign);

        TextView distractionTextView = distractionLayout.findViewById(R.id.distractionChangeText);
        showChangesToUser(distractionTextView, distractionIndicator,group);

        TextView distractionFinalText = distractionLayout.findViewById(R.id.distractionText);
        // Follows the comparison text: hidden in first weeks.
        distractionFinalText.setVisibility(group.isFirstWeek() ? View.INVISIBLE : View.VISIBLE);

        ImageView portretImg = distractionLayout.findViewById(R.id.meta_portret_img);
        TextView distractionDurationVal = distractionLayout.findViewById(R.id.distraction_item_duration);
        distractionDurationVal.setTypeface(distractionDurationVal.getTypeface(), Typeface.BOLD);

        // -1 means the sub-metric has no icon, leaving the layout's own image.
        int iconResId = subMetric.drawableResourceId();
        if (iconResId != -1) {
            portretImg.setImageResource(iconResId);
        }

        double value = getMetricValue(subMetric, currentWeekMetric, eventConfiguration);
        setDuration(distractionDurationVal, value);
    }

    /**
     * Returns this child's duration block, inflating and inserting it only once. The block is
     * tagged with its layout id so a recycled view finds the one it already holds, and it gets a
     * generated id so constraints can refer to it.
     */
    public View setDurationLayout(View view) {
        ConstraintLayout layout = view.findViewById(R.id.combinedInfoAndDistLayout);
        Integer addedViewTag = R.layout.distraction_item_meta;
        View alreadyAddedView = layout.findViewWithTag(addedViewTag);
        if (alreadyAddedView != null) {
            return alreadyAddedView;
        }

        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        View newView = inflater.inflate(R.layout.distraction_item_meta, null);

        // A width of 0 lets the start and end constraints below stretch the block across the
        // parent.
        newView.setLayoutParams(new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        newView.setId(View.generateViewId());
        newView.setTag(addedViewTag);

        layout.addView(newView);

        View comboLayout = view.findViewById(R.id.metricsInfoLayout);
        View chartLayout = view.findViewById(R.id.dailyChartLayout);

        // Places the block between the metrics info layout and the chart: the block sits under the
        // info layout, and the chart's top is re-anchored to the block's bottom.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        constraintSet.connect(newView.getId(), ConstraintSet.START, layout.getId(), ConstraintSet.START);
        constraintSet.connect(newView.getId(), ConstraintSet.END, layout.getId(), ConstraintSet.END);
        constraintSet.connect(newView.getId(), ConstraintSet.TOP, comboLayout.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(chartLayout.getId(), ConstraintSet.TOP, newView.getId(), ConstraintSet.BOTTOM);
        constraintSet.applyTo(layout);

        return newView;
    }

    /**
     * Shows or hides the tap-to-see-trips link under the chart. Position -1, or direct chart
     * navigation, hides it; any other position indexes tripsCounts, so it must be a valid day
     * index there.
     */
    private void updateDailyNavigationLink(View group, int position) {
        TextView tapToSeeTripTextView = group.findViewById(R.id.navigation_hint_text);
        View arrowDividerView = group.findViewById(R.id.navigation_arrow_divider);

        if (tapToSeeTripTextView == null || arrowDividerView == null) {
            return;
        }

        if (isDirectChartNavigationEnabled || position == -1) {
            tapToSeeTripTextView.setVisibility(View.GONE);
            arrowDividerView.setVisibility(View.GONE);
        } else {
            tapToSeeTripTextView.setVisibility(View.VISIBLE);
            arrowDividerView.setVisibility(View.VISIBLE);

            final TripDateCount tripDateCount = tripsCounts.get(position);
            int count = tripDateCount.tripCount();

            // Example: a day with 2 trips puts the plural form for 2 and the day text from
            // tripDateCount into the link string.
            String text = mContext.getResources().getString(
                    R.string.tap_to_see_trip_on_weekday,
                    mContext.getResources().getQuantityString(R.plurals.weekly_trip_day_trip_count, count, count),
                    tripDateCount.dateTimeAsDayString()
            );
            tapToSeeTripTextView.setText(text);

            //Define tap for the daily trips module which sends the user to that date.
            tapToSeeTripTextView.setOnClickListener(view -> navigateToTripDay(tripDateCount, view));
        }
    }

    /**
     * Hands the day's date to the navigation handler set through setDailyNavigationHandler.
     */
    private void navigateToTripDay(TripDateCount tripDateCount, View view) {
        navigationHandler.navigateToDay(tripDateCount.dateTime());
    }


    /******************* User Label *****************************/

    private void updateHintLabel(TextView labelHint) {

        // The hint stays hidden when the visible date has no trips.
        List<ProcessedTripSummary> tripSummariesForDate = summaryManager.getTripsForVisibleDate();
        if (tripSummariesForDate == null || tripSummariesForDate.size() <= 0) {
            labelHint.setVisibility(View.GONE);
            return;
        }

        Date showedRecordingDateTime = tripAdapter.getShowedRecordingDialogTime();
        Date shownLabelDialogTime = tripAdapter.getShowedLabelDialogTime();

        // Compares the number of TripDateCount entries in tripsCounts with the threshold; the hint
        // needs more entries than the threshold.
        boolean tripsMoreThanThreshold = tripsCounts.size() > TripListFragment.USER_LABEL_HINT_MIN_TRIP_COUNT;
        boolean lastTripCompleted = tripSummariesForDate.get(tripSummariesForDate.size() - 1).tripState == TripState.COMPLETE;
        boolean dialogNotShown = showedRecordingDateTime == null || shownLabelDialogTime == null;

        // The recording prompt comes first. The label-trip text shows while the recording dialog
        // time is unset. The learn-more text shows only once that time is set, the label dialog
        // time is unset and the labelling dialog is enabled.
        if (tripsMoreThanThreshold && lastTripCompleted && dialogNotShown) {
            if (showedRecordingDateTime == null) {
                labelHint.setText(R.string.user_label_hint_prompt_label_trip);
                labelHint.setVisibility(View.VISIBLE);
            } else if (shownLabelDialogTime == null && ConfigUtils.shouldShowTripLabellingDialog(mContext)) {
                labelHint.setText(R.string.user_label_hint_learn_more);
                labelHint.setVisibility(View.VISIBLE);
            } else {
                labelHint.setVisibility(View.GONE);
            }
        } else {
            labelHint.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host to open a day's trips and to show a metric's info dialog;
     * navigateToDay receives a day's date from TripDateCount.
     */
    public interface NavigationHandler {
        void navigateToDay(DateTime weekStart);
        void showMetricInfoDialog(MetricType distractionType);
    }

    /**
     * Must be set before the user taps a metric title, a chart bar or the trip link, since those
     * call the handler without a null check.
     */
    public void setDailyNavigationHandler(NavigationHandler navigationHandler) {
        this.navigationHandler = navigationHandler;
    }

    /**
     * Required before toggleEditMode, bulkEdit, trip rows or hint rows are used, since those call
     * the trip adapter directly.
     */
    public void setTripAdapter(TripAdapter tripAdapter) {
        this.tripAdapter = tripAdapter;
    }

    // Static entry points used by AdapterClickListener
    public static void navigateToTripDay(MetricsExpandableListAdapter adapter, TripDateCount tripDateCount, View view) {
        // Delegates to the private instance method so callers outside the class can trigger the
        // same navigation.
        adapter.navigateToTripDay(tripDateCount, view);
    }

    public static void showMetricInfo(MetricsExpandableListAdapter adapter, MetricType distractionType, View view) {
        adapter.showMetricInfo(distractionType, view);
    }
}
