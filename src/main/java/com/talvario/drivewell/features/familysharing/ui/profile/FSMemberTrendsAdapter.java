/*
 * Turns each ScoreHistory into a card holding a filled line chart of score over date, a title, and
 * a ticker that shows one score with its date. getView can first trim the history to recent days.
 * It then builds chart entries through getXYValues, which also fills dateFloatLongMap so that a
 * chart x value can be turned back into a timestamp. Next it styles the card by the history's
 * handle and sets up the chart and both axes. The gesture and selection listeners share that map
 * and the newest entry, so the ticker shows the highlighted point and falls back to the newest
 * one. The nested formatters label the x axis by day or by month and leave repeats blank.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import com.github.mikephil.charting.utils.EntryXComparator;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.talvario.drivewell.R;
import com.talvario.drivewell.types.DateScore;
import com.talvario.drivewell.features.familysharing.data.model.ScoreHistory;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.GraphListView;
import com.talvario.sdk.CLog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.robinhood.ticker.TickerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.github.mikephil.charting.charts.BarLineChartBase;


public class FSMemberTrendsAdapter extends ArrayAdapter<ScoreHistory> {

    public static final String TAG = "TrendsAdapter";

    /**
     * Shared by every row: getXYValues adds float x to epoch millisecond pairs, and the listeners
     * and getView read them to print a point's date. This class never removes entries.
     */
    private final HashMap<Float, Long> dateFloatLongMap;
    /**
     * When true, the x axis uses MonthXAxisFormatter with seven labels and the pattern "MMM";
     * otherwise it uses day labels.
     */
    private final boolean showMonthsAsLabels;
    private final List<ScoreHistory> scoreHistories;
    private final Context context;
    private final boolean isDashboard;
    /**
     * Formats the long timestamps taken from dateFloatLongMap for the date text; it is read from
     * ConfigUtils once, at construction.
     */
    private final DateFormat formatter;
    /**
     * When set, the card hides the ticker and the y axis labels, shortens the title and turns
     * chart touch off.
     */
    private final boolean shouldHideNumericScore;
    /**
     * Day window used by getView; zero or negative keeps every point, and 91 also changes the x
     * axis label count and right offset.
     */
    private final int filterDays;

    public FSMemberTrendsAdapter(Context context, int resource, List<ScoreHistory> objects, boolean isDashboard, boolean showMonthsAsLabels, int filterDays) {
        // The same resource id is passed as both layout and text view id, but getView inflates
        // R.layout.trends itself, so the resource argument only reaches ArrayAdapter.
        super(context, resource, resource, objects);
        this.context = context;
        this.isDashboard = isDashboard;
        this.showMonthsAsLabels = showMonthsAsLabels;
        dateFloatLongMap = new HashMap<>();
        this.filterDays = filterDays;
        scoreHistories = objects;
        formatter = ConfigUtils.getDateFormat(context, true);
        shouldHideNumericScore = ConfigUtils.shouldHideNumericScore(context);
    }

    /**
     * Keeps a point when Utils.isDateWithinGivenRange accepts its date for the given day count;
     * the date is passed as is, with no null check here.
     */
    private Predicate<DateScore> getDateFilteringPredicate(int days) {
        return new Predicate<DateScore>() {
            @Override
            public boolean test(DateScore dateScore) {
                return Utils.isDateWithinGivenRange(dateScore.date, days);
            }
        };
    }

    /**
     * Dashboard cards use the overall score string, while other screens use the summary label.
     */
    public String getTrendsOverallTitle() {
        return isDashboard ? context.getResources().getString(R.string.overall_score) : context.getResources().getString(R.string.trends_summary_label);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CLog.d(TAG, "getView");
        ScoreHistory history = scoreHistories.get(position);
        // The filtered list replaces history.data on the ScoreHistory itself, so the trim stays
        // for later calls and for anything else holding that object.
        if (filterDays > 0) {
            history.data = (ArrayList<DateScore>) history.data.stream().filter(getDateFilteringPredicate(filterDays)).collect(Collectors.toList());
        }
        // Must run before the listeners or the date text use dateFloatLongMap, since this call is
        // what fills the map for this history.
        ArrayList<Entry> xyValues = getXYValues(history);
        LayoutInflater inflater;
        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.trends, parent, false);
            TrendHolder holder = (TrendHolder) view.getTag();
        }

        view.setElevation(context.getResources().getDimension(R.dimen.cards_elevation));

        // A holder is taken from the view tag when one exists; otherwise the four child views are
        // looked up again.
        TrendHolder mViewHolder;
        if (view.getTag() != null) {
            mViewHolder = (TrendHolder) view.getTag();
        } else {
            mViewHolder = new TrendHolder();
            mViewHolder.score = view.findViewById(R.id.score);
            mViewHolder.chart = view.findViewById(R.id.chart);
            mViewHolder.graphTitle = view.findViewById(R.id.heading);
            mViewHolder.date = view.findViewById(R.id.date);
        }

        int lineColor;
        int fillColor;
        int scoreTextColor;
        String title = "";
        // Each handle picks a text and line color, a fill color and a title. A null handle and the
        // default branch both leave all colors white and the title empty.
        if (history.handle != null) {
            switch (history.handle) {
                case OVERALL:
                    scoreTextColor = lineColor = R.color.overall_score_text;
                    title = getTrendsOverallTitle();
                    fillColor = R.color.blue;
                    break;
                case ACCELERATION:
                    scoreTextColor = lineColor = R.color.orange_text;
                    title = context.getResources().getString(R.string.acceleration_score);
                    fillColor = R.color.orange;
                    break;
                case BRAKING:
                    scoreTextColor = lineColor = R.color.purple_text;
                    title = context.getResources().getString(R.string.braking_score);
                    fillColor = R.color.purple;
                    break;
                case SPEEDING:
                    title = context.getResources().getString(R.string.speeding_score);
                    scoreTextColor = lineColor = R.color.yellow_text;
                    fillColor = R.color.yellow;
                    break;
                case CORNERING:
                    scoreTextColor = lineColor = R.color.brown_text;
                    title = context.getResources().getString(R.string.cornering_score);
                    fillColor = R.color.brown;
                    break;
                case DISTRACTION:
                    title = context.getResources().getString(R.string.distracted_driving_score);
                    scoreTextColor = lineColor = R.color.red_text;
                    fillColor = R.color.red;
                    break;
                case DISTANCE:
                    scoreTextColor = lineColor = R.color.red_text;
                    title = context.getResources().getString(R.string.mileage_label);
                    fillColor = R.color.red;
                    break;
                case SMOOTHNESS:
                    scoreTextColor = lineColor = R.color.yellow_text;
                    title = context.getResources().getString(R.string.smoothness_label);
                    fillColor = R.color.yellow;
                    break;
                case TIME_OF_DAY:
                    scoreTextColor = lineColor = R.color.purple_text;
                    title = context.getResources().getString(R.string.time_of_day_label);
                    fillColor = R.color.purple;
                    break;
                case ROADS:
                    scoreTextColor = lineColor = R.color.orange_text;
                    title = context.getResources().getString(R.string.quality_of_roads_label);
                    fillColor = R.color.orange;
                    break;
                case COVERAGE:
                    scoreTextColor = lineColor = R.color.overall_score_text;
                    title = context.getResources().getString(R.string.coverage_label);
                    fillColor = R.color.blue;
                    break;
                case NIGHT:
                    scoreTextColor = lineColor = R.color.red_text;
                    title = context.getResources().getString(R.string.night_label);
                    fillColor = R.color.red;
                    break;
                default:
                    CLog.e(TAG, "supplied unknown handle " + history.handle);
                    scoreTextColor = lineColor = R.color.color_FFFFFF;
                    fillColor = R.color.color_FFFFFF;
            }
        } else {
            scoreTextColor = R.color.color_FFFFFF;
            lineColor = R.color.color_FFFFFF;
            fillColor = R.color.color_FFFFFF;
        }

        // With numeric scores hidden, the title is cut at its first colon, so "Braking: 80"
        // becomes "Braking". The left guideline moves to 5% of the width and the ticker is hidden,
        // and overall cards get a fixed title instead.
        if (shouldHideNumericScore) {
            title = title.split(":")[0];
            view.findViewById(R.id.titleContainer).setVisibility(View.VISIBLE);
            Guideline verticalGuideline = view.findViewById(R.id.left_guideline);
            ConstraintLayout.LayoutParams verticalParams = (ConstraintLayout.LayoutParams) verticalGuideline.getLayoutParams();
            verticalParams.guidePercent = 0.05f;
            verticalGuideline.setLayoutParams(verticalParams);
            mViewHolder.score.setVisibility(View.GONE);
            if (history.handle == ScoreHistory.Handle.OVERALL)
                title = context.getResources().getString(R.string.statics_overall);
        }

        mViewHolder.graphTitle.setText(title + " ");

        // Night mode replaces only the ticker color; the line and fill keep the handle's colors.
        if (context.getResources().getBoolean(R.bool.night_mode_enabled))
            scoreTextColor = R.color.day_night_day_text_color;

        mViewHolder.score.setTextColor(ContextCompat.getColor(context, scoreTextColor));
        mViewHolder.score.setGravity(Gravity.CENTER);

        // With no dated points the card keeps its title and ticker color, but gets no chart data,
        // date or ticker text.
        if (xyValues.size() == 0) {
            return view;
        }

        // Sorting by x puts the oldest date first, so the last entry read below is the most recent
        // score.
        Collections.sort(xyValues, new EntryXComparator(2));

        final LineDataSet set1 = new LineDataSet(xyValues);
        set1.setColor(ContextCompat.getColor(context, lineColor));

        // Circles are reduced to the single color value 0, which is fully transparent as an ARGB
        // int, so point markers do not show over the line and fill.
        if (set1.circleColors == null)
            set1.circleColors = new ArrayList<>();
        set1.circleColors.clear();
        set1.circleColors.add(0);
        set1.circleRadius = com.github.mikephil.charting.utils.Utils.convertDpToPixel(1f);
        set1.drawCircleHole = false;
        set1.valueTextSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(9f);
        set1.drawFilled = true;
        set1.fillColor = ContextCompat.getColor(context, fillColor);
        set1.lineWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(3f);
        set1.highlightEnabled = true;
        set1.drawVerticalHighlightIndicator = true;
        set1.drawHorizontalHighlightIndicator = true;
        set1.drawValues = false;


        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData lineData = new LineData(dataSets);
        mViewHolder.chart.setData(lineData);

        mViewHolder.chart.getDescription().enabled = false;
        // Dashboard charts ignore touch. Elsewhere, dragging moves the highlight, while tapping
        // and pinch scaling do nothing.
        if (isDashboard) {
            mViewHolder.chart.setTouchEnabled(false);
        } else {
            mViewHolder.chart.setTouchEnabled(true);
            mViewHolder.chart.setScaleEnabled(false);
            mViewHolder.chart.setDragEnabled(true);
            mViewHolder.chart.setHighlightPerDragEnabled(true);
            mViewHolder.chart.setHighlightPerTapEnabled(false);
        }

        // Captured by both listeners as the fallback shown whenever no point is highlighted.
        final Entry mostRecentScore = xyValues.get(xyValues.size() - 1);

        final TrendHolder finalMViewHolder = mViewHolder;
        mViewHolder.chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                CLog.d(TAG, "gesture start: " + me.getX() + " " + me.getY() + " " + lastPerformedGesture.name());
                // Stops the parent list from scrolling while a drag moves the highlight; this cast
                // requires parent to be a GraphListView.
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    ((GraphListView) parent).setScrollingEnabled(false);
                }
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                CLog.d(TAG, "gesture end: " + me.getX() + " " + me.getY() + " " + lastPerformedGesture.name());
                // Any gesture other than a single tap ends by restoring list scrolling, clearing
                // the highlight and showing the newest score and date again.
                if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
                    ((GraphListView) parent).setScrollingEnabled(true);

                    finalMViewHolder.chart.indicesToHighlight = null;
                    finalMViewHolder.chart.setLastHighlighted(null);
                    finalMViewHolder.chart.invalidate();
                    finalMViewHolder.score.setText("" + roundToTenth(mostRecentScore.getY()));
                    if (dateFloatLongMap.containsKey(mostRecentScore.getX())) {
                        finalMViewHolder.date.setText("" + formatter.format(dateFloatLongMap.get(mostRecentScore.getX())));
                    }
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                // A long press highlights the point under the finger and passes true, so
                // onValueSelected below updates the ticker and date.
                Highlight h = finalMViewHolder.chart.getHighlightByTouchPoint(me.getX(), me.getY());
                finalMViewHolder.chart.highlightValue(h, true);
                CLog.d(TAG, "long press: " + me.getX() + " " + me.getY());
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                CLog.d(TAG, "single tap: " + me.getX() + " " + me.getY());
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                // Only logs, and only when the vertical distance of the fling is larger than the
                // horizontal one.
                if (Math.abs(me2.getX() - me1.getX()) < Math.abs(me2.getY() - me1.getY()))
                    CLog.d(TAG, "gesture: Up and down fling");
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });

        mViewHolder.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the selected point's score and, when its x is in the map, its date.
                finalMViewHolder.score.setText("" + roundToTenth(e.getY()));
                if (dateFloatLongMap.containsKey(e.getX())) {
                    finalMViewHolder.date.setText(formatter.format(new Date(dateFloatLongMap.get(e.getX()))));
                }
            }

            @Override
            public void onNothingSelected() {
                // With nothing selected, the ticker and date go back to the newest point.
                finalMViewHolder.score.setText("" + roundToTenth(mostRecentScore.getY()));
                if (dateFloatLongMap.containsKey(mostRecentScore.getX())) {
                    finalMViewHolder.date.setText(formatter.format(dateFloatLongMap.get(mostRecentScore.getX())));
                }
            }
        });

        // Lowest y value on the axis, read from config with an integer resource as the default.
        int eMin = ConfigUtils.getConfigValue(context.getString(R.string.threshold_trends_y_axis_min),
                context.getResources().getInteger(R.integer.default_trends_y_axis_min));

        XAxis xAxis = mViewHolder.chart.getXAxis();
        if (!showMonthsAsLabels) {
            // Up to six x labels, fewer when there are fewer points: three points give three
            // labels. A 91-day window forces six labels and adds a right offset of 25.
            xAxis.setLabelCount(Math.min(6, xyValues.size()));
            if (filterDays == 91) {
                BarLineChartBase chart = mViewHolder.chart;
                chart.setExtraLeftOffset(0.f);
                chart.setExtraTopOffset(0.f);
                chart.setExtraRightOffset(25.f);
                chart.setExtraBottomOffset(0.f);
                xAxis.setLabelCount(6);
            }
        } else {
            xAxis.setLabelCount(7);
        }
        // A new formatter is made on every bind, so its remembered label starts empty each time.
        xAxis.valueFormatter = showMonthsAsLabels ? new MonthXAxisFormatter() : new DateXAxisFormatter();

        xAxis.avoidFirstLastClipping = true;
        xAxis.drawGridLines = false;
        xAxis.position = XAxis.XAxisPosition.BOTTOM;
        xAxis.textColor = context.getColor(R.color.day_night_text_color);

        YAxis yAxis = mViewHolder.chart.getAxisLeft();
        yAxis.drawGridLines = true;
        yAxis.gridColor = context.getColor(R.color.day_night_background_color);
        // The axis runs from eMin to a fixed 100. axisRange is computed again after the maximum is
        // set, so with eMin 40 it ends at 60.
        yAxis.customAxisMin = true;
        yAxis.axisMinimum = eMin;
        yAxis.axisRange = Math.abs(yAxis.axisMaximum - yAxis.axisMinimum);
        yAxis.customAxisMax = true;
        yAxis.axisMaximum = 100f;
        yAxis.axisRange = Math.abs(yAxis.axisMaximum - yAxis.axisMinimum);
        yAxis.textColor = context.getColor(2131099741);
        yAxis.setLabelCount(context.getResources().getInteger(R.integer.trend_y_axis_label_count));

        // Hiding numeric scores also hides the y labels and axis line and turns touch off, which
        // overrides the non-dashboard settings above.
        if (shouldHideNumericScore) {
            yAxis.drawAxisLine = false;
            yAxis.drawLabels = false;
            mViewHolder.chart.setTouchEnabled(false);
        }

        mViewHolder.chart.getAxisRight().enabled = false;
        mViewHolder.chart.getLegend().enabled = false;
        mViewHolder.chart.invalidate();

        // The newest x was put into the map by getXYValues, so this lookup finds it.
        mViewHolder.date.setText("" + formatter.format(dateFloatLongMap.get(mostRecentScore.getX())));

        // ticker characters: an empty slot followed by the digits 0-9
        char[] allCharsArray = new char[11];
        allCharsArray[0] = 0;
        for (int digit = 0; digit < 10; digit++) {
            allCharsArray[digit + 1] = (char) ('0' + digit);
        }
        mViewHolder.score.setCharacterLists(String.valueOf(allCharsArray, 1, 10));
        // The ticker starts on the newest score.
        mViewHolder.score.setText("" + roundToTenth(mostRecentScore.getY()));

        return view;
    }

    /**
     * Builds one Entry per dated point, with x as the epoch milliseconds in float form and y as
     * the score. Points without a date are skipped, so they get no entry and no map key.
     */
    public ArrayList<Entry> getXYValues(ScoreHistory sh) {
        ArrayList<Entry> yVal = new ArrayList<Entry>();
        for (DateScore dateScore : sh.data) {
            if (dateScore.date != null) {
                float x = dateScore.date.getTime(); // get x as the epoch time
                // The float key is stored with the exact long, so the chart's float x can be
                // mapped back to the full timestamp.
                dateFloatLongMap.put(x, dateScore.date.getTime());
                yVal.add(new Entry(x, (float) dateScore.score));
            }
        }
        return yVal;
    }

    /**
     * Math.round drops the decimal that Utils.roundToOneDecimal keeps, so the string is a whole
     * number, for example "72" rather than "72.4".
     */
    public String roundToTenth(float input) {
        return "" + Math.round(Utils.roundToOneDecimal(input));
    }

    /**
     * Labels an x value as a UTC date in the pattern from getDateFormatterPattern, but returns an
     * empty string when isDuplicateLabel says it matches the last printed label. visitedDate
     * carries that label between calls, so output depends on the axis asking for values in order.
     * For example, two labels on the same day under DateXAxisFormatter give "Mar 3" and then "".
     */
    public abstract class NonDuplicateAxisValueFormatter implements IAxisValueFormatter {

        private DateTime visitedDate;

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Both the date and the pattern use UTC, so the day shown is the UTC day of the
            // timestamp.
            DateTime date = new DateTime((long) value).toDateTime(DateTimeZone.UTC);
            String formatterPattern = getDateFormatterPattern();
            DateTimeFormatter dateFormat = DateTimeFormat.forPattern(formatterPattern).withZoneUTC();

            String formattedDate;

            // Only a printed label updates visitedDate; blank ones leave it on the earlier date.
            if (!isDuplicateLabel(visitedDate, date)) {
                visitedDate = date;
                formattedDate = dateFormat.print(date);
            } else
                formattedDate = "";

            return formattedDate;
        }

        public abstract boolean isDuplicateLabel(DateTime prevDate, DateTime currentDate);
    }

    public class DateXAxisFormatter extends NonDuplicateAxisValueFormatter {

        @Override
        public boolean isDuplicateLabel(DateTime prevDate, DateTime currentDate) {
            DateTimeComparator dateOnlyComparator = DateTimeComparator.getDateOnlyInstance();
            return prevDate != null && dateOnlyComparator.compare(prevDate, currentDate) == 0;
        }
    }

    public class MonthXAxisFormatter extends NonDuplicateAxisValueFormatter {

        @Override
        public boolean isDuplicateLabel(DateTime prevDate, DateTime currentDate) {
            return prevDate != null && prevDate.getMonthOfYear() == currentDate.getMonthOfYear();
        }
    }

    private String getDateFormatterPattern() {
        // Month labels use "MMM". Day labels use "MM-dd" when ISO format is on and "MMM d"
        // otherwise, so 5 March prints as "03-05" or as "Mar 5".
        return showMonthsAsLabels ? "MMM" : ConfigUtils.isISOFormatEnabled(context, true) ? "MM-dd" : "MMM d";
    }

    /**
     * Child views of one card; this adapter never assigns container.
     */
    public static class TrendHolder {
        TickerView score;
        LineChart chart;
        TextView graphTitle, date;
        ViewGroup container;
    }
}
