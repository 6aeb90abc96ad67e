/*
 * Drives a dashboard speedometer card: it rotates a gauge image by the score, shows the score or a
 * not-enough-info message, and fills the trip-count and distance texts. The constructor looks up
 * the views once, captures the mile preference and font scale, and applies accessibility margins.
 * Callers then feed it a user summary, a team, a period score or a cumulative score through the
 * set methods, and each of these reaches setGauge. setGauge also decides the score text size and
 * colour. The isTeamToggleChecked flag, set false by set(UserSummary) and true by setTeam, changes
 * which colour setScoreTextColor applies.
 */
package com.talvario.drivewell.adapters;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.groups.Score;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.Model;
import com.talvario.sdk.types.Team;
import com.talvario.sdk.types.TripMetrics;

// Holds the speedo card.

public class DashScoreAdapter implements DashScoreAdapterIF
{
    public static final String TAG = DashScoreAdapter.class.getSimpleName();

    /**
     * Font-scale thresholds for shouldAdjustAccessibility: a scale above NORMAL_SCALE counts only
     * on dense displays, while a scale above FONT_LARGE counts on any display.
     */
    private final double NORMAL_SCALE = 1.0;

    private final double FONT_LARGE = 1.15;

    public final DwApp mActivity;

    public final ImageView mSpeedo;

    final Model mModel;

    private double mFontScale;

    /**
     * Ratio of densityDpi to the horizontal physical dpi, computed once in the constructor.
     */
    private double mDisplayDensity;

    protected final Context mContext;

    protected final View mFragmentView;

    protected ImageView mGauge;

    public final TextView mSpeedoScoreTextView;

    protected TextView mSpeedoLabel;

    public final TextView trips;

    public final TextView distance;

    protected final TextView mScoredTripLabel;

    protected final TextView mScoredDistanceLabel;

    /**
     * Read once at construction, so later preference changes are not seen by this instance.
     */
    protected boolean showMiles;

    private View mTripContainer;

    private View mDistanceContainer;

    /**
     * True after setTeam and false after set(UserSummary); while it is true, setScoreTextColor
     * never applies the teal colour.
     */
    protected boolean isTeamToggleChecked;

    private final boolean isAioiSpeedo;

    public DashScoreAdapter(DwApp app, View fragmentView) {
        mContext  = app;
        mActivity = app;
        mModel = app.getModel();
        mFragmentView = fragmentView;
        mGauge = (ImageView) fragmentView.findViewById(R.id.speedometer_gauge);
        mSpeedoScoreTextView  = (TextView) fragmentView.findViewById(R.id.speedometer_score);
        mSpeedoLabel = (TextView) fragmentView.findViewById(R.id.speedometer_label);
        mSpeedo = (ImageView) fragmentView.findViewById(R.id.speedometer_meter);
        isTeamToggleChecked = false;
        // Team-based scoring replaces the score label text and resizes it to the default text size
        // in pixels.
        if (app.getModel().getAccountManager().isTwScoring()) {
            mSpeedoLabel.setText(R.string.badge_holder);
            mSpeedoLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,fragmentView.getResources().getDimension(R.dimen.default_text_size));
        }

        showMiles = app.isMilesPreferred();
        trips = (TextView) fragmentView.findViewById(R.id.speedometer_trips);
        distance = (TextView) fragmentView.findViewById(R.id.speedometer_distance);
        mScoredTripLabel = (TextView) fragmentView.findViewById(R.id.speedometer_trips_label);
        mScoredDistanceLabel = (TextView) fragmentView.findViewById(R.id.speedometer_scored_km_label);
        isAioiSpeedo = app.getResources().getBoolean(R.bool.is_aioi_speedo);

        // These two containers are looked up from the activity rather than from fragmentView.
        mTripContainer = app.findViewById(R.id.speedometer_trips_container);
        mDistanceContainer = app.findViewById(R.id.speedometer_distance_container);

        mFontScale = app.getResources().getConfiguration().fontScale;
        // densityDpi is an int and xdpi a float, so this is float division; for example, 480 / 420
        // gives about 1.14, which is above the 1.0 threshold.
        mDisplayDensity = app.getResources().getConfiguration().densityDpi / app.getResources().getDisplayMetrics().xdpi;

        // Runs after the containers are found, since it edits their margins.
        if (shouldAdjustAccessibility())
            adjustAccessibilitySettings();

        // When this flag is set, the trip and distance views stay invisible, although later set
        // calls still write their text.
        boolean hideValues = mContext.getResources().getBoolean(R.bool.is_hdi_dashboard);
        if (hideValues) {
            hideTripScoreViews();
        }
        textSetTypeface();
    }


    private void adjustAccessibilitySettings() {
        // Only margin-capable layout params are changed. Both containers get a margin equal to the
        // action bar height dimension: on the left for distance and on the right for trips.
        ViewGroup.LayoutParams params = (mDistanceContainer.getLayoutParams());
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams)params);
            marginLayoutParams.leftMargin = (int)mActivity.getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
        }

        ViewGroup.LayoutParams params2 = (mTripContainer.getLayoutParams());
        if (params2 instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams)params2);
            marginLayoutParams.rightMargin = (int)mActivity.getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
        }
    }

    private void hideTripScoreViews(){
        mScoredTripLabel.setVisibility(View.INVISIBLE);
        mScoredDistanceLabel.setVisibility(View.INVISIBLE);
        distance.setVisibility(View.INVISIBLE);
        trips.setVisibility(View.INVISIBLE);
    }
    /**
     * Only the variant with is_aioi_speedometer swaps to the team gauge drawable and white score
     * text; otherwise the current look stays.
     */
    private void setDifferentGaugeAndScoreTextColorForTeam() {
        boolean isAioiUXSpeedo = mActivity.getResources().getBoolean(R.bool.is_aioi_speedometer);
        if(isAioiUXSpeedo){
            mGauge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.speedometer_gauge_other_colors));
            mSpeedoScoreTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        }
    }
    /**
     * A zero score makes setGauge show the not-enough-info text and hide the gauge.
     */
    private void setEmptySpeedoCard() {
        setGauge(0);
        trips.setText("0");
        distance.setText("0");
    }

    private void setSpeedoCardMetrics(double score, int trip_count, double totalDistance ) {
        setGauge(score);
        trips.setText(String.valueOf(trip_count));
        // Distance is rounded before any unit change; for example, 1234.6 becomes 1235. When miles
        // are preferred, that value is then passed to Utils.getAsRoundedMiles and truncated to an
        // int.
        long meters_rounded = Math.round(totalDistance);
        if (showMiles) {
            meters_rounded = (int) Utils.getAsRoundedMiles(meters_rounded);
            distance.setText(String.valueOf(meters_rounded));
        } else {
            distance.setText(String.valueOf(meters_rounded));
        }
    }


    private void textSetTypeface(){
        mSpeedoLabel.setTypeface(Typeface.SANS_SERIF);
        mScoredDistanceLabel.setTypeface(Typeface.SANS_SERIF);
        mScoredTripLabel.setTypeface(Typeface.SANS_SERIF);
        distance.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        trips.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    /**
     * Used for the no-score state: the message gets the help_position_response_first_line size,
     * and the gauge leaves the layout until setGauge receives a positive value.
     */
    public void adjustGaugeAndScoreText() {
        float textSize = mContext.getResources().getDimension(R.dimen.help_position_response_first_line);

        mSpeedoScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mGauge.setVisibility(View.GONE);
    }

    @Override
    public void set(UserSummary report) {

        isTeamToggleChecked = false;
        // Resets the drawables and the teal colour, undoing any team styling that setTeam applied.
        mSpeedo.setImageResource(R.drawable.speedometer_meter);
        mGauge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.speedometer_gauge_default_color));
        mSpeedoScoreTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.dw_teal));
        if ( report == null ) {
            setEmptySpeedoCard();
        } else {
            setGauge( report.score );

            // Without trip metrics the gauge is updated, but the trip and distance texts keep
            // their previous values.
            if(report.tripMetrics==null){
                return;
            }

            // One flag switches both texts: true shows car-free trips and total trips, false shows
            // scored trips and scored distance.
            boolean isScoredTripLabelVisible = mActivity.getResources().getBoolean(R.bool.show_carfree_trip_counts);
            updateTripLabel(report, isScoredTripLabelVisible);
            updateDistanceLabel(report, isScoredTripLabelVisible);
        }

    }

    @Override
    public void setTeam(Team team) {
        // Set before setGauge so that setScoreTextColor skips the teal colour for team scores.
        isTeamToggleChecked = true;
        setDifferentGaugeAndScoreTextColorForTeam();

        if (team == null ) {
            setEmptySpeedoCard();
        } else {
            setGauge(Math.round(team.score));

            // Applied again after setGauge because setScoreTextColor inside it may have replaced
            // the text colour, for example with the light colour for a zero score.
            setDifferentGaugeAndScoreTextColorForTeam();

            TripMetrics tripMetrics = team.tripMetrics;

            if(tripMetrics != null) {
                trips.setText(String.valueOf(team.tripMetrics.userScoreTrips));

                // Math.round gives an int here; the rounded value is converted to miles when miles
                // are preferred.
                int meters_rounded = Math.round(team.tripMetrics.userScoreKm);
                if (showMiles) {
                    meters_rounded = (int) Utils.getAsRoundedMiles(meters_rounded);
                    distance.setText(String.valueOf(meters_rounded));
                } else {
                    distance.setText(String.valueOf(meters_rounded));
                }
            }

        }
    }

    @Override
    public void set(Score score) {
        mSpeedo.setImageResource(R.drawable.speedometer_meter);
        mGauge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.speedometer_gauge_default_color));
        mSpeedoScoreTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.dw_teal));
        if ( score == null ) {
            setEmptySpeedoCard();
        }
        else {
            // Null fields count as zero, so a Score without an overall value shows the
            // not-enough-info state.
            double scoreVal = (score.overall != null) ? score.overall.doubleValue() : 0.0;
            int trip_count = (score.trips != null) ? score.trips.intValue() : 0;
            double totalDistance = (score.km != null) ? score.km.doubleValue() : 0.0;
            setSpeedoCardMetrics( scoreVal, trip_count, totalDistance );

        }
    }


    @Override
    public void setCumulative(Score score) {
        // Unlike set(Score), this leaves the gauge drawable and score colour unchanged and reads
        // the cumulative fields.
        if ( score == null ) {
            setEmptySpeedoCard();
        }
        else {
            double scoreVal = (score.cumulativeOverall != null) ? score.cumulativeOverall.doubleValue() : 0.0;
            int trip_count = (score.cumulativeTrips != null) ? score.cumulativeTrips.intValue() : 0;
            double totalDistance = (score.cumulativeKm != null) ? score.cumulativeKm.doubleValue() : 0.0;
            setSpeedoCardMetrics( scoreVal, trip_count, totalDistance );

        }
    }


    public void setGauge(double value) {

        double meterDegrees;
        // is_aioi_speedo selects between a linear rotation and a stepped one.
        boolean isAioiUXSpeedo = mActivity.getResources().getBoolean(R.bool.is_aioi_speedo);

        if(isAioiUXSpeedo) {
            // Linear: 260 degrees span scores 0 to 100; for example, a score of 50 rotates 130
            // degrees.
            meterDegrees = (value * 260) / 100;
            mGauge.setRotation((float)meterDegrees);
        } else {
            // Stepped: the score moves in blocks of 4 points, each worth 9.04 degrees, starting
            // from -135.8 degrees. For example, 80 gives floor(20) * 9.04 = 180.8, which ends at
            // 45.0 degrees. A score of 79 gives 19 steps, about 35.96 degrees.
            meterDegrees = Double.valueOf(Math.floor(value * .25)).intValue() *  9.04f;
            mGauge.setRotation((float)(meterDegrees + -135.8000030517578));
        }

        // Zero and negative scores both take the no-score branch.
        boolean hasScoreValue = value > 0;
        setScoreTextColor(hasScoreValue);
        if (hasScoreValue) {
            mGauge.setVisibility(View.VISIBLE);
            setSpeedoTextSize(value);

            if (mSpeedoScoreTextView.getPaddingTop() != 0) {
                mSpeedoScoreTextView.setPadding(0, 0, 0, 0);
            }

        } else {
            mSpeedoScoreTextView.setText(mContext.getString(R.string.not_enough_info));
            mSpeedoScoreTextView.setTypeface(mSpeedoScoreTextView.getTypeface(), Typeface.BOLD);

            // This also sets the gauge to GONE, which the positive branch above reverses.
            adjustGaugeAndScoreText();
        }
    }

    public void setScoreTextColor(boolean hasScoreValue) {
        boolean isAioiUXSpeedo = mActivity.getResources().getBoolean(R.bool.is_aioi_ux_speedo);
        boolean isAioiUXSpeedoWithTeamToggledOn  = mActivity.getResources().getBoolean(R.bool.is_aioi_speedometer);

        // The light colour for the no-score state applies only when is_aioi_ux_speedo is false.
        // Otherwise teal applies unless is_aioi_speedometer is set or a team is shown. In any
        // remaining case the current colour is kept.
        if(!isAioiUXSpeedo && !hasScoreValue) {
            mSpeedoScoreTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextLight));
        } else if(!isAioiUXSpeedoWithTeamToggledOn && !isTeamToggleChecked) {
            mSpeedoScoreTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.dw_teal));
        }
    }


    public void setSpeedoTextSize(double value) {
        final double SPEEDO_TEXT_SIZE = mContext.getResources().getDimension(R.dimen.teen_coach_homescreen_stats_text_size);
        // Shows the score rounded to a whole number; for example, 87.6 displays as 88.
        mSpeedoScoreTextView.setText(String.valueOf(Math.round(value)));
        mSpeedoScoreTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

        // The accessibility state picks the larger large_font_speedo size; both sizes are cast to
        // int pixels.
        if (shouldAdjustAccessibility())
            mSpeedoScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)mContext.getResources().getDimension(R.dimen.large_font_speedo));
        else
            mSpeedoScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)SPEEDO_TEXT_SIZE);
    }

    public boolean shouldAdjustAccessibility() {
        // Example: a font scale of 1.1 also needs a density ratio above 1.0, while 1.3 qualifies
        // on any display and 1.0 never does.
        return (mFontScale > NORMAL_SCALE && mDisplayDensity > 1.0) || (mFontScale > FONT_LARGE);
    }

    public void updateDistanceLabel(UserSummary report, boolean isScoredTripLabelVisible) {

        if (isScoredTripLabelVisible) {
            // With car-free trip counts enabled, this distance view shows the total trip count
            // instead of a distance.
            distance.setText(String.valueOf(report.tripMetrics.totalTrips));
        } else {
            // Scored distance is rounded to a whole number, then converted with
            // Utils.getAsRoundedMiles when miles are preferred.
            int meters_rounded = Math.round(report.tripMetrics.userScoreKm);
            if (showMiles) {
                meters_rounded = (int)Utils.getAsRoundedMiles(meters_rounded);
                distance.setText(String.valueOf(meters_rounded));
            } else {
                distance.setText(String.valueOf(meters_rounded));
            }
        }
    }

    public void updateTripLabel(UserSummary report, boolean isScoredTripLabelVisible) {
        if (isScoredTripLabelVisible) {
            trips.setText(String.valueOf(report.tripMetrics.carfreeTrips));
        } else {
            trips.setText(String.valueOf(report.tripMetrics.userScoreTrips));
        }
    }
}
