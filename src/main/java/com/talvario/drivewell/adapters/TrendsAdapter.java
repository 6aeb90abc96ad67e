/*
 * Renders each ScoreHistory as a list row holding a line chart of score against date, a titled
 * header, a ticker showing the latest score and a date label. getView trims the history to the
 * filter window, turns it into chart entries through getXYValues, picks title and colours from the
 * history's handle, then sets up chart styling, axes and touch listeners. The float x of each
 * entry is mapped back to its exact epoch millis in dateFloatLongMap, which getView, the listeners
 * and the axis formatters all read. Axis labels come from an inner formatter that blanks repeated
 * months or days.
 */
package com.talvario.drivewell.adapters;

import com.github.mikephil.charting.utils.EntryXComparator;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.talvario.drivewell.R;
import com.talvario.drivewell.types.DateScore;
import com.talvario.drivewell.types.ScoreHistory;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.UILayoutDirection;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.GraphListView;
import com.talvario.sdk.CLog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.robinhood.ticker.TickerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;


/**
 * Adapter class to display the trend and score graphs and their labels.
 */
public class TrendsAdapter extends ArrayAdapter<ScoreHistory> {

	public static final String TAG = "TrendsAdapter";
	private final Context context;
	/**
	 * Shared by every row: maps a chart x value (epoch millis as float) to the long millis it came
	 * from, filled by getXYValues and never cleared.
	 */
	private final HashMap<Float, Long> dateFloatLongMap;
	/**
	 * Formats the date label under the ticker; set to UTC in the constructor so it agrees with the
	 * UTC axis labels.
	 */
	private final DateFormat formatter;
	private final boolean isDashboard;
	private final boolean showMonthsAsLabels;
	private final List<ScoreHistory> scoreHistories;
	/**
	 * Number of days kept by the date filter; zero or less means no filtering.
	 */
	private final int filterDays;
	private boolean shouldHideNumericScore;

	public TrendsAdapter(Context context, int resource, List<ScoreHistory> values, boolean isDashboard, boolean showMonthsAsLabels, int filterDays) {
		// getView is overridden and inflates its own layout, so the resource passed here does not
		// shape the rows.
		super(context, resource, resource, values);
		this.context = context;
		this.isDashboard = isDashboard;
		this.showMonthsAsLabels = showMonthsAsLabels;
		this.dateFloatLongMap = new HashMap<>();
		this.filterDays = filterDays;
		this.scoreHistories = values;
		formatter = ConfigUtils.getDateFormat(context, true);
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		shouldHideNumericScore = ConfigUtils.shouldHideNumericScore(context);
	}

	// keeps the scores whose date lies within the given number of days
	private Predicate<DateScore> getDateFilteringPredicate(int filterDays){
		// Delegates to Utils.isDateWithinGivenRange, so the window's exact bounds are defined
		// there.
		return new Predicate<DateScore>() {
            @Override
			public boolean test(DateScore dateScore) {
				return Utils.isDateWithinGivenRange(dateScore.date, filterDays);
			}
		};
	}
	@NonNull
	private String getDateFormatterPattern() {
		// Months mode always uses the short month pattern; otherwise the pattern is a string
		// resource when ISO format is enabled, or month plus day of month.
		String pattern;
		if (showMonthsAsLabels) {
			pattern = "MMM";
		} else {
			pattern = ConfigUtils.isISOFormatEnabled(context, true) ? context.getResources().getString(R.string.monthNames) : "MMM d";
		}
		return pattern;
	}

	/**
	 * Title for the OVERALL handle, which differs between the dashboard and the trip history
	 * screen.
	 */
	public String getTrendsOverallTitle() {
		if ( isDashboard ) {
			return context.getResources().getString(R.string.title_trip_list);
		} else {
			return context.getResources().getString(R.string.trip_history_trends_overall);
		}
	}
	public static class TrendHolder {
		ViewGroup container;
		TextView graphTitle;
		LineChart chart;
		TickerView score;
		TextView date;
	}

	/**
	 * Get a View that displays the data (date, score) at the specified position
	 * in the data set. You can either create a View manually or inflate it
	 * from an XML layout file. When the View is inflated, the
	 * parent View (GridView, ListView...) will apply layout parameters defined
	 * in the cell's XML layout file. You can also specify different layouts
	 * depending on the object type or even for different indices.
	 *
	 * @param position The position of the item within the adapter's data set of
	 * the item whose view we want.
	 * @param convertView The old view to reuse, if possible. Note: You should check
	 * that this view is non-null and of an appropriate type before
	 * using. If it is not possible to convert this view to display
	 * the correct data, this method can create a new view.
	 * @param parent The parent that this view will eventually be attached to
	 * @return A View corresponding to the data at the specified position.
	 */
	@NonNull
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {

		CLog.d(TAG, "getView");
		// Reads from the list given to the constructor, which is the same list the ArrayAdapter
		// holds.
		ScoreHistory sh = scoreHistories.get(position);

		if ( filterDays > 0 ) {
			// The filtered list replaces sh.data on the shared ScoreHistory, so the trimmed data
			// persists for later calls and for other holders of that object.
			sh.data = (ArrayList)sh.data.stream().filter(getDateFilteringPredicate(filterDays)).collect(Collectors.toList());
		}

		// Must run before any dateFloatLongMap lookup below, since it is what fills the map for
		// this history.
		final ArrayList<Entry> xyValues = getXYValues(sh);
		TrendHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.fragment_graph, parent, false);
			holder = (TrendHolder) convertView.getTag();
		}

		if(UILayoutDirection.isRTL(context)){
			convertView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
		convertView.setElevation(context.getResources().getDimension(R.dimen.trend_views_elevation));

		// A reused view supplies its holder from the tag; otherwise the child views are looked up
		// fresh.
		if (convertView.getTag() != null) {
			holder = (TrendHolder) convertView.getTag();
		} else {
			holder = new TrendHolder();
			holder.score = convertView.findViewById(R.id.trend_graph_score);
			holder.chart = convertView.findViewById(R.id.trend_chart);
			holder.graphTitle = convertView.findViewById(R.id.graph_title);
			holder.date = convertView.findViewById(R.id.trend_graph_date);
		}

		int fontColorId;
		int curveColorId;
		String title = "";
		ScoreHistory.Handle handle = sh.handle;
		// Each handle sets two colours: fontColorId for value text and curveColorId for the line
		// (and the ticker at night); a null or unrecognised handle falls back to the not-available
		// colour with an empty title.
		if (handle != null) {
			switch (handle) {
				case OVERALL:
					title = getTrendsOverallTitle();
					fontColorId = R.color.overall_score_color;
					curveColorId = R.color.overall_score_color_darker;
					break;
				case SPEEDING:
					title = context.getResources().getString(R.string.trends_speeding);
					fontColorId = R.color.speeding_score_color_light;
					curveColorId = R.color.speeding_score_color;
					break;
				case ACCELERATION:
					title = context.getResources().getString(R.string.trends_acceleration);
					fontColorId = R.color.rapid_accel_score_color_darker;
					curveColorId = R.color.rapid_accel_score_color;
					break;
				case BRAKING:
					title = context.getResources().getString(R.string.trends_braking);
					fontColorId = R.color.hard_braking_score_color_darker;
					curveColorId = R.color.hard_braking_score_color;
					break;
				case CORNERING:
					title = context.getResources().getString(R.string.trends_cornering);
					fontColorId = R.color.hard_cornering_score_color_darker;
					curveColorId = R.color.hard_cornering_score_color;
					break;
				case SMOOTHNESS:
					title = context.getResources().getString(R.string.trip_history_trends_smoothness);
					fontColorId = R.color.speeding_score_color_light;
					curveColorId = R.color.speeding_score_color;
					break;
				case DISTANCE:
					title = context.getResources().getString(R.string.trip_history_trends_distance);
					fontColorId = R.color.distraction_score_color_light;
					curveColorId = R.color.distraction_score_color;
					break;
				case TIME_OF_DAY:
					title = context.getResources().getString(R.string.trip_history_trends_time_of_day);
					fontColorId = R.color.hard_braking_score_color_darker;
					curveColorId = R.color.hard_braking_score_color;
					break;
				case COVERAGE:
					title = context.getResources().getString(R.string.trip_history_trends_coverage);
					fontColorId = R.color.overall_score_color;
					curveColorId = R.color.overall_score_color_darker;
					break;
				case ROADS:
					title = context.getResources().getString(R.string.trip_history_trends_roads);
					fontColorId = R.color.rapid_accel_score_color_darker;
					curveColorId = R.color.rapid_accel_score_color;
					break;
				case DISTRACTION:
					title = context.getResources().getString(R.string.trends_distraction);
					fontColorId = R.color.distraction_score_color_light;
					curveColorId = R.color.distraction_score_color;
					break;
				case NIGHT:
					title = context.getResources().getString(R.string.trip_history_trends_night);
					fontColorId = R.color.distraction_score_color_light;
					curveColorId = R.color.distraction_score_color;
					break;
				default:
					CLog.e(TAG, "supplied unknown handle " + sh.handle);
					fontColorId = R.color.score_not_available_color;
					curveColorId = R.color.score_not_available_color;
					break;
			}
		} else {
			fontColorId = R.color.score_not_available_color;
			curveColorId = R.color.score_not_available_color;
		}

		if (shouldHideNumericScore) {
			// Keeps the text before the first colon, so a title like "Braking: x" becomes
			// "Braking"; a title without a colon stays whole.
			title = title.split(":")[0];
			convertView.findViewById(R.id.score_background_with_shadow).setVisibility(View.VISIBLE);

			//align text to the end of the graph, so that the long graph name text doesn't move the graph horizontally
			Guideline guideline = convertView.findViewById(R.id.guideline_end);
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
			// Pins the end guideline at 5% of the width.
			layoutParams.guidePercent = 0.05f;
			guideline.setLayoutParams(layoutParams);
			holder.score.setVisibility(View.GONE);
			// OVERALL gets the driver score string instead of the trimmed title.
			if (sh.handle == ScoreHistory.Handle.OVERALL) {
				title = context.getResources().getString(R.string.driver_score);
			}
		}

		// Set track title
		holder.graphTitle.setText(title + " ");

		final int color;
		boolean isDayMode = context.getResources().getBoolean(R.bool.show_daytime_ui);
		// In day mode every ticker uses one fixed blue, whatever the handle; at night it follows
		// the curve colour.
		if ( isDayMode ) {
			color = R.color.light_blue_for_trends_selected_chart;
		} else {
			color = curveColorId;
		}
		holder.score.setTextColor(ContextCompat.getColor(context, color));
		holder.score.setGravity((UILayoutDirection.isRTL(context) ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
		// With no dated data, the view keeps only its title and colours, and the chart, score and date are cleared.
		if (xyValues.isEmpty()) {
			holder.chart.clear();
			holder.score.setText("");
			holder.date.setText("");
			return convertView;
		}

		// Entries are put in ascending x order because the chart's line drawing and touch lookup
		// assume sorted x values; getXYValues adds them in data order.
		Collections.sort(xyValues, new EntryXComparator());

		LineDataSet dataSet = new LineDataSet(xyValues, "");

		dataSet.setColor(ContextCompat.getColor(context,curveColorId));

		// Circles are drawn but transparent, so points give no visible dot.
		dataSet.setCircleColor(Color.TRANSPARENT);

		dataSet.setLineWidth(1f);
		dataSet.setDrawValues(false);
		dataSet.setValueTextSize(9f);
		dataSet.setDrawCircles(true);
		dataSet.setValueTextColor(ContextCompat.getColor(context,fontColorId));
		dataSet.setCircleRadius(3f);
		dataSet.setHighlightEnabled(true);
		dataSet.setDrawVerticalHighlightIndicator(true);
		dataSet.setDrawHorizontalHighlightIndicator(true);
		dataSet.setDrawFilled(false);

		ArrayList dataSets = new ArrayList<>();
		dataSets.add(dataSet);

		LineData data = new LineData(dataSets);

		holder.chart.setData(data);
		holder.chart.getDescription().setEnabled(false);

		// Dashboard charts are static; elsewhere dragging moves the highlight across points while
		// taps and pinch zoom do nothing.
		if ( isDashboard ) {
			holder.chart.setTouchEnabled(false);
		} else {
			holder.chart.setTouchEnabled(true);
			holder.chart.setScaleEnabled(false);
			holder.chart.setDragEnabled(true);
			holder.chart.setHighlightPerDragEnabled(true);
			holder.chart.setHighlightPerTapEnabled(false);
		}

		// The most recent entry after sorting; the ticker and date return to it whenever no point
		// is selected.
		final Entry last_e = xyValues.get(xyValues.size() - 1);
		final TrendHolder theHolder = holder;

		holder.chart.setOnChartGestureListener(new OnChartGestureListener() {

			@Override
			public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
				CLog.d(TAG, "gesture start: " + me.getX() + " " + me.getY() + " " + lastPerformedGesture.name());
				// Stops the enclosing list from scrolling while a finger drags along the chart;
				// parent must be a GraphListView or this cast fails.
				if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
					((GraphListView)parent).setScrollingEnabled(false);
				}
			}

			@Override
			public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
				//set value to last entry
				CLog.d(TAG, "gesture end: " + me.getX() + " " + me.getY() + " " + lastPerformedGesture.name());
				// Any gesture other than a single tap ends by restoring scrolling, clearing the
				// highlight and showing the latest score and date again.
				if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
					((GraphListView)parent).setScrollingEnabled(true); // re-enable list view scrolling
					theHolder.chart.highlightValues(null);
					theHolder.chart.invalidate();
					theHolder.score.setText("" + roundedScore(last_e.getY()));
					if (dateFloatLongMap.containsKey(last_e.getX())) {
						theHolder.date.setText("" + formatter.format(dateFloatLongMap.get(last_e.getX())));
					}
				}
			}

			@Override
			public void onChartLongPressed(MotionEvent me) {
				// Highlighting with the callback flag set routes the long-pressed point through
				// onValueSelected, which updates the ticker and date.
				Highlight h = theHolder.chart.getHighlightByTouchPoint(me.getX(), me.getY());
				theHolder.chart.highlightValue(h, true);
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
				float xdiff = Math.abs(me2.getX() - me1.getX());
				float ydiff = Math.abs(me2.getY() - me1.getY());
				if ( xdiff < ydiff ) {
					CLog.d(TAG, "gesture: Up and down fling");
				}
			}

			@Override
			public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

			}

			@Override
			public void onChartTranslate(MotionEvent me, float dX, float dY) {

			}
		});

		holder.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, Highlight h) {
				// The date is looked up through the exact millis in dateFloatLongMap; if the key
				// is missing the previous date text stays.
				theHolder.score.setText("" + roundedScore(e.getY()));
				if (dateFloatLongMap.containsKey(e.getX())) {
					theHolder.date.setText(formatter.format(new Date(dateFloatLongMap.get(e.getX()))));
				}
			}
			@Override
			public void onNothingSelected() {
				theHolder.score.setText("" + roundedScore(last_e.getY()));
				if (dateFloatLongMap.containsKey(last_e.getX())) {
					theHolder.date.setText(formatter.format(dateFloatLongMap.get(last_e.getX())));
				}
			}
		});

		// Lower bound of the y axis, read from config with a resource default; the upper bound is
		// fixed at 100.
		final int minMax = ConfigUtils.getConfigValue(context.getString(R.string.config_scoreRangeMinimum), context.getResources().getInteger(R.integer.score_range_min_default));
		XAxis x = holder.chart.getXAxis();
		if (!showMonthsAsLabels) {
			// One label per point up to six, e.g. 4 points give 4 labels and 10 points give 6.
			if(xyValues.size() >= 6) {
				x.setLabelCount(6);
			} else {
				x.setLabelCount(xyValues.size());
			}

			// extra right offset and a fixed label count for the 91-day filter chart
			if(filterDays == 91) {
				holder.chart.setExtraLeftOffset(0);
				holder.chart.setExtraTopOffset(0);
				holder.chart.setExtraRightOffset(25);
				holder.chart.setExtraBottomOffset(0);
				x.setLabelCount(6);
			}
		} else {
			// Month labels use a fixed count of seven; repeated months are blanked by
			// MonthXAxisFormatter.
			x.setLabelCount(7);
		}
		x.setValueFormatter(showMonthsAsLabels ? new MonthXAxisFormatter(): new DateXAxisFormatter());
		x.setAvoidFirstLastClipping(true);
		x.setDrawGridLines(false);
		x.setPosition(XAxis.XAxisPosition.BOTTOM);
		x.setTextColor(context.getColor(R.color.driving_time_graph_text));

		YAxis y = holder.chart.getAxisLeft();
		y.setDrawGridLines(true);
		y.setGridColor(context.getColor(R.color.driving_time_graph_grid));
		float axisMinimum = minMax;
		y.setAxisMinimum(axisMinimum);
		y.setAxisMaximum(100f);
		y.setTextColor(context.getColor(R.color.driving_time_graph_axis_labels));
		y.setLabelCount(context.getResources().getInteger(R.integer.score_range_max_labels));

		// Hiding the numeric score also removes the y labels and disables touch, overriding the
		// touch setup above.
		if (shouldHideNumericScore) {
			y.setDrawAxisLine(false);
			y.setDrawLabels(false);
			holder.chart.setTouchEnabled(false);
		}

		holder.chart.getAxisRight().setEnabled(false);

		holder.chart.getLegend().setEnabled(false);
		holder.chart.invalidate();

		// The exact millis are read back from dateFloatLongMap, so the float rounding of the
		// entries does not shift the date.
		holder.date.setText(formatter.format(dateFloatLongMap.get(last_e.getX())) + "");

		// an empty character followed by the digits 0-9
		char[] characters = new char[11];
		characters[0] = '\0';
		for (int i = 0; i < 10; i++) {
			characters[i + 1] = (char) ('0' + i);
		}
		// Offset 1 and count 10 give "0123456789", so the ticker animates through the ten digits
		// only.
		holder.score.setCharacterLists(String.valueOf(characters, 1, 10));
		// The ticker starts on the latest entry's score.
		holder.score.setText(roundedScore(last_e.getY()) +"");

		return convertView;
	}

	/**
	 * Each dated score becomes one entry and also adds its float-to-millis pair to the shared map;
	 * input order is kept.
	 */
	public ArrayList<Entry> getXYValues(ScoreHistory sh) {
		ArrayList<Entry> xyValues = new ArrayList<>();
		for (DateScore ds : sh.data) {
			// entries without a date are skipped
			if (ds.date != null) {
				// A float holds only 24 significant bits, so millis near 1.7e12 are stored in
				// steps of 131072 ms (about two minutes); two dates within one step share a key
				// and the map keeps the later one's millis.
				float date = ds.date.getTime();
				dateFloatLongMap.put(date, ds.date.getTime());
				xyValues.add(new Entry(date, (float) ds.score));
			}
		}
		return xyValues;
	}

	/**
	 * Rounds for display: with decimals enabled it adds 0.05 and prints one decimal, e.g. 87.94
	 * becomes 87.99 and shows "88.0", formatted for the default locale; otherwise Math.round gives
	 * a whole number, e.g. 87.5 shows "88".
	 */
	public String roundedScore(float score) {
		if (context != null && context.getResources().getBoolean(R.bool.show_decimals_in_overall_trend_score)) {
			double rounded = score + 0.05;
			String format = "%.1f";
			return String.format(format, (float) rounded);
		}
		return "" + Math.round(score);
	}

	/**
	 * Treats two labels as duplicates when they share the month of year; the year is not compared.
	 */
	public class MonthXAxisFormatter extends NonDuplicateAxisValueFormatter {
		@Override
		public boolean isDuplicateLabel(DateTime axisDate, DateTime nextAxisDate) {
			return axisDate != null && axisDate.getMonthOfYear() == nextAxisDate.getMonthOfYear();
		}
	}

	/**
	 * Treats two labels as duplicates when they fall on the same calendar day, ignoring time of
	 * day.
	 */
	public class DateXAxisFormatter extends NonDuplicateAxisValueFormatter {
		@Override
		public boolean isDuplicateLabel(DateTime axisDate, DateTime nextAxisDate) {
			return axisDate != null && DateTimeComparator.getDateOnlyInstance().compare(axisDate, nextAxisDate) == 0;
		}
	}

	/**
	 * This blanks an axis label when it matches the last label that was printed, by month or by
	 * calendar day. Labels are asked for left to right, so a value not after the previous one
	 * starts a new pass over the axis and visitedDate is reset.
	 */
	public abstract class NonDuplicateAxisValueFormatter implements IAxisValueFormatter {
		private DateTime visitedDate;
		/**
		 * Starting at Float.MAX_VALUE makes the first value ever formatted start a new pass.
		 */
		private float previousValue = Float.MAX_VALUE;

		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			// The float axis value is turned back into millis and read in UTC, matching the date
			// label's UTC formatter.
			DateTime axisDate = new DateTime((long) value).toDateTime(DateTimeZone.UTC);
			// An x value not greater than the last one means the axis is being labelled again from
			// the left.
			if (value <= previousValue) {
				visitedDate = null;
			}
			previousValue = value;
			// Inner-class access to the adapter supplies the pattern, so months mode and the ISO
			// setting apply here too.
			DateTimeFormatter formatter = DateTimeFormat.forPattern(getDateFormatterPattern()).withZoneUTC();
			// A new pass has no visitedDate, so its first label is always printed.
			if(!isDuplicateLabel(visitedDate, axisDate)) {
				visitedDate = axisDate;
				return formatter.print(axisDate);
			} else {
				return "";
			}
		}

		/**
		 * axisDate is the last printed label's date and may be null; nextAxisDate is the label
		 * being formatted.
		 */
		public abstract boolean isDuplicateLabel(DateTime axisDate, DateTime nextAxisDate);
	}
}
