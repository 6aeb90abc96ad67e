/*
 * Shows a weekly distraction-event count in a badge and, below it, a week-over-week trend made of
 * an arrow, a sentence with a bold number and a feedback line. init inflates the layout and binds
 * the child views, and every constructor calls it, so the views exist before any other method
 * touches them. setCurrentWeekDistractions fills the badge from the manager's summary or falls
 * back to a bold no-data state. showWeeklyTrend hides the trend views and lets calculateTrend
 * decide whether two summaries can be compared. Only then does setTrendViews compute the
 * difference and make the trend views visible again.
 */
package com.talvario.drivewell.widgets;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.drivewell.managers.DistractionManager;
import com.talvario.drivewell.managers.SummaryManager;
import com.talvario.sdk.types.UserTransportationMode;

import java.util.Date;

import org.joda.time.DateTime;

public class DistractionView extends ConstraintLayout {

    private TextView countView;
    /**
     * Last value computed by setTrendViews: current-week events minus comparison events, so a
     * positive value means more distractions than before.
     */
    protected int difference;
    private TextView feedbackTextView;
    protected ImageView trendIcon;
    protected TextView trendTextView;
    /**
     * When false, setTrendViews neither sets the feedback text nor changes its visibility.
     */
    private boolean showFeedback = true;

    public DistractionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DistractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DistractionView(Context context) {
        super(context);
        init();
    }

    private boolean hasTrips(DistractionManager distractionManager) {
        return !distractionManager.isTripListNullOrEmpty();
    }

    /**
     * Resets the background, text and colour that setCurrentWeekDistractions may have changed, so
     * the badge does not keep the data styling once data is gone.
     */
    private void setDefaultState() {
        countView.setBackgroundResource(R.drawable.label_circle_background);
        countView.setText(R.string.default_no_data);
        TextView textView = countView;
        // Bold is applied on top of the current typeface rather than replacing it.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        countView.setTextColor(ContextCompat.getColor(getContext(), R.color.dwColorPrimary));
    }

    /**
     * Reveals the trend views only through setTrendViews; whenever a check below fails, they stay
     * as showWeeklyTrend left them, hidden.
     */
    public void calculateTrend(DistractionManager distractionManager) {
        TripMetric summaryForWeekStarting;
        DateTime dateTime = new DateTime();
        DateTime[] edgeDatesWeek = distractionManager.getEdgeDatesWeek(dateTime);
        // The first edge date serves as the current week's start and, after getFormattedDateForMap
        // normalises it, as the key into the weekly summary map.
        if (edgeDatesWeek != null && edgeDatesWeek.length >= 2 && distractionManager.mWeeklySummaryMap != null) {
            DateTime dateTime2 = edgeDatesWeek[0];
            Date formattedDateForMap = SummaryManager.getFormattedDateForMap(dateTime2);
            if (!distractionManager.isFirstWeek(dateTime)) {
                // Skips the first tracked week, and also the second week when the first one was
                // partial.
                if (!distractionManager.isSecondWeek(dateTime) || !distractionManager.isFirstWeekPartial()) {
                    // Also stops unless both this week and the week before contain trips labelled
                    // as driver.
                    if (hideTrendForNonDriverTrips(distractionManager, dateTime)) {
                        return;
                    }
                    TripMetric weekSummary = distractionManager.mWeeklySummaryMap.get(formattedDateForMap);
                    // If now still falls in the same metric week as the start date, the comparison
                    // is computed week-to-date from the start up to now; otherwise it is the
                    // stored summary for the week starting seven days earlier.
                    if (distractionManager.isSameMetricWeek(new DateTime(), dateTime2)) {
                        summaryForWeekStarting = distractionManager.calculateWeekToDateSummary(dateTime2, new DateTime());
                    } else {
                        Date formattedDateForMap2 = SummaryManager.getFormattedDateForMap(dateTime2.minusDays(7));
                        summaryForWeekStarting = formattedDateForMap2 != null ? distractionManager.mWeeklySummaryMap.get(formattedDateForMap2) : null;
                    }
                    // Both summaries must exist; a missing map entry leaves the trend hidden
                    // without any message.
                    if (weekSummary != null && summaryForWeekStarting != null) {
                        setTrendViews(weekSummary, summaryForWeekStarting);
                    }
                }
            }
        }
    }

    public int getDistractionEventsCount(TripMetric tripMetric) {
        return tripMetric.getTotalDistractionEventsCount();
    }

    /**
     * Returns true when the week containing dateTime or the week seven days before has no
     * driver-labelled trips, so one empty week is enough to suppress the trend.
     */
    public boolean hideTrendForNonDriverTrips(DistractionManager distractionManager, DateTime dateTime) {
        UserTransportationMode userTransportationMode = UserTransportationMode.DRIVER;
        return distractionManager.getLabelTripsForWeek(dateTime, userTransportationMode).size() == 0 || distractionManager.getLabelTripsForWeek(dateTime.minusDays(7), userTransportationMode).size() == 0;
    }

    public void init() {
        View.inflate(getContext(), R.layout.dw2_distraction_layout, this);
        countView = (TextView) findViewById(R.id.tv_count);
        trendTextView = (TextView) findViewById(R.id.trendTextView);
        trendIcon = (ImageView) findViewById(R.id.trendImage);
        TextView textView = (TextView) findViewById(R.id.details_feedback);
        feedbackTextView = textView;
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        setDefaultState();
    }

    /**
     * A null manager, an empty trip list, no driver trips this week or a null summary all end in
     * the default no-data badge.
     */
    public void setCurrentWeekDistractions(DistractionManager distractionManager) {
        if (distractionManager == null) {
            setDefaultState();
            return;
        }
        TripMetric currentOrPreviousWeekSummary = distractionManager.getCurrentOrPreviousWeekSummary(true);
        if (hasTrips(distractionManager) && !distractionManager.getLabelTripsForWeek(new DateTime(), UserTransportationMode.DRIVER).isEmpty() && currentOrPreviousWeekSummary != null) {
            int distractionEventsCount = getDistractionEventsCount(currentOrPreviousWeekSummary);
            countView.setText(String.valueOf(distractionEventsCount));
            countView.setBackgroundResource(R.drawable.distraction_background);
            countView.setTextColor(ContextCompat.getColor(getContext(), R.color.white70));
            return;
        }
        setDefaultState();
    }

    public void setDashboard(boolean dashboard) {
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }

    /**
     * The first argument is the current week and the second the comparison week. Example: 3
     * current against 5 earlier gives -2, the less string with a bold 2, a green arrow and
     * great_progress; 6 against 2 gives 4, the greater string, a red arrow and keep_it_up.
     */
    public void setTrendViews(TripMetric tripMetric, TripMetric tripMetric2) {
        int distractionEventsCount = getDistractionEventsCount(tripMetric2);
        int distractionEventsCount2 = getDistractionEventsCount(tripMetric);
        int difference = distractionEventsCount2 - distractionEventsCount;
        this.difference = difference;
        if (difference == 0) {
            trendTextView.setText(R.string.no_change);
            trendIcon.setImageResource(R.drawable.ic_swipe_arrow_neutral);
        } else {
            String valueOf = String.valueOf(Math.abs(difference));
            String string = getResources().getString(this.difference > 0 ? R.string.greater : R.string.less, valueOf);
            // The span covers only the leading digits, which assumes the formatted string begins
            // with the number.
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(styleSpan, 0, valueOf.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            trendTextView.setText(spannableString);
            trendIcon.setImageResource(this.difference > 0 ? R.drawable.ic_swipe_arrow_red : R.drawable.ic_swipe_arrow_green);
        }
        if (this.showFeedback) {
            // Zero events in both weeks, or fewer events than before, counts as progress; an equal
            // non-zero count such as 4 and 4 shows keep_improving.
            if ((distractionEventsCount2 == 0 && distractionEventsCount == 0) || distractionEventsCount2 < distractionEventsCount) {
                feedbackTextView.setText(R.string.great_progress);
            } else {
                if (distractionEventsCount2 > 0 && distractionEventsCount2 == distractionEventsCount) {
                    feedbackTextView.setText(R.string.keep_improving);
                } else {
                    feedbackTextView.setText(R.string.keep_it_up);
                }
            }
            feedbackTextView.setVisibility(View.VISIBLE);
        }
        trendTextView.setVisibility(View.VISIBLE);
        trendIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the views first means that a failed check in calculateTrend leaves no trend from an
     * earlier call on screen.
     */
    public void showWeeklyTrend(DistractionManager distractionManager) {
        trendTextView.setVisibility(View.GONE);
        trendIcon.setVisibility(View.GONE);
        if (distractionManager == null || !hasTrips(distractionManager)) {
            return;
        }
        calculateTrend(distractionManager);
    }
}
