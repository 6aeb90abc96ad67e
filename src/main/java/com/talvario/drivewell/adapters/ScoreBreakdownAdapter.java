/*
 * Fills a trip's score-breakdown card from one processed trip summary. fillViews picks a set of
 * categories from the scoring mode and a resource flag, passes each to fillView with its star
 * rating, and stores their plain mean in averageScore. A negative rating makes fillView show a
 * text value instead of stars; that value is looked up by the header's string resource using
 * SummaryManager event counts and durations. updateWithDriveDetails later writes idle, night and
 * handheld-call values into rows found in viewsByType. Trips labelled DRIVER_NO_DISTRACTION show
 * zero for every phone metric in each of these paths.
 */
package com.talvario.drivewell.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.pojo.DriveDetailsNew;
import com.talvario.drivewell.api.pojo.EventV1;
import com.talvario.drivewell.app.AppModelActivity;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.managers.SummaryManager;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.types.MapEventType;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.UserTransportationMode;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScoreBreakdownAdapter extends BaseScoreBreakdownAdapter {

    protected final Model mModel;
    protected final ProcessedTripSummary mTrip;
    /**
     * Read once from the account at construction; when true, fillViews uses the three-category
     * layout and ignores the five-item resource flag.
     */
    final boolean mIsTwScoring;
    /**
     * Effective transportation label, resolved once in the constructor; it selects the non-driving
     * layout in fillView and forces every phone metric to zero.
     */
    UserTransportationMode mLabel;
    /**
     * May be null; getValueForMetricByKeyResId checks for this before any lookup, and
     * getDurationFor is only reached after that check.
     */
    protected SummaryManager mSummaryManager;

    public ScoreBreakdownAdapter(AppModelActivity activity, ProcessedTripSummary trip, SummaryManager summaryManager) {
        super(activity);
        mModel = activity.getModel();
        mTrip = trip;
        mIsTwScoring = mModel.getAccountManager().isTwScoring();
        // showMiles is inherited state set before any view is filled, so distance text follows the
        // activity's unit preference.
        showMiles = activity.isMilesPreferred();
        mSummaryManager = summaryManager;
        mLabel = mModel.getTripManager().getEffectiveLabel(mTrip);
    }

    /**
     * Splits seconds into minutes and remaining seconds for the duration_value format, treating
     * null as 0; for example 125 seconds gives minutes 2 and remainingSeconds 5.
     */
    private String formatDurationValue(Integer seconds) {
        if (seconds == null) {
            seconds = 0;
        }
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;

        String format = getMContext().getString(R.string.duration_value);
        return String.format(Locale.getDefault(), format, minutes, remainingSeconds);
    }

    /**
     * A null count, as a map lookup returns for an event type with no entry, prints as 0.
     */
    private String formatIntegerValue(Integer count) {
        if (count == null) {
            count = 0;
        }
        return String.format(Locale.getDefault(), "%d", count);
    }

    /**
     * Takes milliseconds: 5,400,000 ms is t = 5400 s, which passes the 3600 check and yields 5400
     * / 3600 = 1 hour and (5400 % 3600) / 60 = 30 minutes.
     */
    private String formatTimeValue(long dur) {
        if (getMContext() == null) {
            return "";
        }
        long t = dur / 1000;
        if (t < 60) {
            return getMContext().getString(R.string.x_secs);
        }
        if (t < 3600) {
            String s = getMContext().getString(R.string.x_mins);
            return String.format(s, t / 60);
        }
        String s = getMContext().getString(R.string.x_hrs_y_mins);
        return String.format(s, t / 3600, (t % 3600) / 60);
    }

    /**
     * Asks SummaryManager for the total duration of one event type on this trip's drive id, in the
     * seconds that formatDurationValue expects.
     */
    private int getDurationFor(MapEventType type) {
        return mSummaryManager.calculateTripEventDurationsForEventType(mTrip.driveId, type);
    }

    /**
     * Maps a row's header string resource to its displayed text. Event counts are recomputed on
     * every call, and an empty result tells fillView to keep the text already in the view. The
     * lint suppression covers switching on resource ids.
     */
    @SuppressLint("NonConstantResourceId")
    private String getValueForMetricByKeyResId(int keyResId) {
        if (mSummaryManager == null) {
            CLog.w("ScoreBreakdownAdapter", "getValueForMetricByKeyResId with null mSummaryManager; aborting lookup");
            return "";
        }

        Map<MapEventType, Integer> mTripEvents = mSummaryManager.calculateTripEventsCount(mTrip.driveId);

        switch (keyResId) {
            case R.string.score_breakdown_braking_events:
                return formatIntegerValue(mTripEvents.get(MapEventType.HARD_BRAKE));
            case R.string.score_breakdown_acceleration_events:
                return formatIntegerValue(mTripEvents.get(MapEventType.HARD_ACCEL));
            case R.string.score_breakdown_cornering_events:
                return formatIntegerValue(mTripEvents.get(MapEventType.HARD_TURN));
            // Idle, nighttime, 24-hour, unexpected driving time and route deviation have no source
            // in the trip summary and show a dash here.
            case R.string.score_breakdown_idle_time:
                return "-";
            case R.string.score_breakdown_phone_motion_events:
                // A trip labelled DRIVER_NO_DISTRACTION reports zero phone events whatever was
                // detected; the same rule holds for the tapping and time cases below.
                if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    return formatIntegerValue(0);
                }
                return formatIntegerValue(mTripEvents.get(MapEventType.PHONE_MOVED));
            case R.string.score_breakdown_phone_tapping_events:
                if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    return formatIntegerValue(0);
                }
                return formatIntegerValue(mTripEvents.get(MapEventType.TAPPING));
            case R.string.score_breakdown_speeding_events:
                return formatIntegerValue(mTripEvents.get(MapEventType.SPEEDING));

            case R.string.score_breakdown_nighttime_driving_time:
                return "-";
            case R.string.score_breakdown_phone_motion_time:
                if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    return formatDurationValue(0);
                }
                return formatDurationValue(getDurationFor(MapEventType.PHONE_MOVED));
            case R.string.score_breakdown_phone_tapping_time:
                if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    return formatDurationValue(0);
                }
                return formatDurationValue(getDurationFor(MapEventType.TAPPING));
            case R.string.score_breakdown_speeding_time:
                return formatDurationValue(getDurationFor(MapEventType.SPEEDING));
            case R.string.score_breakdown_twenty_four_hour_driving_time:
                return "-";
            case R.string.score_breakdown_unexpected_driving_time:
                return "-";
            case R.string.score_breakdown_route_deviation:
                return "-";

            case R.string.score_breakdown_distance_title:
            case R.string.score_breakdown_total_distance_title:
                // Map-matched kilometres are converted at 0.621371 when miles are preferred, so 10
                // km prints as 6.2 mi with one decimal.
                float distance = showMiles ? mTrip.distanceMapmatchedKm * .621371f : mTrip.distanceMapmatchedKm;
                String distanceUnit = showMiles ? "mi" : "km";
                return String.format(Locale.getDefault(), "%.1f %s", distance, distanceUnit);

            default:
                return "";
        }
    }

    /**
     * Looks up the row registered under this key in viewsByType and returns its value text, or
     * null when no row has that key; callers must check before writing.
     */
    private TextView getValueTextViewForType(String speed) {
        View view = viewsByType.get(speed);
        if (view == null) return null;

        return view.findViewById(R.id.summary_item_value);
    }

    /**
     * Sets the title, then shows one of three star bars by rating band, or the text value when the
     * rating is negative. The bands use inclusive upper bounds, so a rating equal to
     * DwApp.RATING_LOW uses the low bar. Non-driving trips always show the low bar at zero stars,
     * whatever rating was passed.
     */
    @Override
    public void fillView(View view, int headerID, float rating) {
        TextView textView = view.findViewById(R.id.summary_item_Title);
        textView.setText(getMContext().getString(headerID));

        RatingBar overallStarRating = view.findViewById(R.id.summary_item_star_rating);
        RatingBar overallStarRatingLow = view.findViewById(R.id.summary_item_star_rating_Low);
        RatingBar overallStarRatingMedium = view.findViewById(R.id.summary_item_star_rating_Medium);
        TextView nodriving = view.findViewById(R.id.summary_item_value);

        ////////////////nondriving///////////////////////////////////////////////////////////////
        if (Utils.isTransportationLabelNonDriving(mLabel)) {
            overallStarRatingLow.setRating(0f);
            nodriving.setVisibility(View.INVISIBLE);
            overallStarRating.setVisibility(View.INVISIBLE);
            overallStarRatingMedium.setVisibility(View.INVISIBLE);
            overallStarRatingLow.setVisibility(View.VISIBLE);
            return;
        }
        ////////////////driving///////////////////////////////////////////////////////////////
        if (rating >= 0) {
            if (rating <= DwApp.RATING_LOW) {
                overallStarRatingLow.setRating(rating);
                nodriving.setVisibility(View.INVISIBLE);
                overallStarRating.setVisibility(View.INVISIBLE);
                overallStarRatingMedium.setVisibility(View.INVISIBLE);
                overallStarRatingLow.setVisibility(View.VISIBLE);
            } else if (rating <= DwApp.RATING_MEDIUM) {
                overallStarRatingMedium.setRating(rating);
                nodriving.setVisibility(View.INVISIBLE);
                overallStarRating.setVisibility(View.INVISIBLE);
                overallStarRatingLow.setVisibility(View.INVISIBLE);
                overallStarRatingMedium.setVisibility(View.VISIBLE);
            } else {
                overallStarRating.setRating(rating);
                nodriving.setVisibility(View.INVISIBLE);
                overallStarRatingMedium.setVisibility(View.INVISIBLE);
                overallStarRatingLow.setVisibility(View.INVISIBLE);
                overallStarRating.setVisibility(View.VISIBLE);
            }
        } else {
            // A negative rating, such as the -1 that scoreValue gives to value metrics, switches
            // the row to text.
            nodriving.setVisibility(View.VISIBLE);
            String text = getValueForMetricByKeyResId(headerID);
            if (!text.isEmpty()) {
                nodriving.setText(text);
            }
            overallStarRating.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chooses categories in this order: TW scoring first, then the five-item resource flag, and
     * otherwise the five-category default. averageScore is the plain mean of the ratings used in
     * the chosen branch; TW ratings 4, 3 and 5 give 12 / 3 = 4.0.
     */
    public void fillViews(View view) {
        float phoneMotion;
        // The phone-motion rating is forced to 0 for DRIVER_NO_DISTRACTION, and that zero still
        // counts in the averages below.
        if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION) {
            phoneMotion = 0;
        } else {
            phoneMotion = mTrip.starRatingPhoneMotion;
        }

        if (mIsTwScoring) {
            fillView(view.findViewById(R.id.score_1), R.string.score_breakdown_nighttime_title, mTrip.starRatingNight);
            fillView(view.findViewById(R.id.score_2), R.string.score_breakdown_distraction_title, mTrip.starRatingSmoothness);
            fillView(view.findViewById(R.id.score_3), R.string.score_breakdown_speeding_smoothness_title, mTrip.starRatingRoads);
            // Rows 4 and 5 are hidden because this mode shows only three categories.
            view.findViewById(R.id.score_4).setVisibility(View.GONE);
            view.findViewById(R.id.score_5).setVisibility(View.GONE);

            averageScore = (mTrip.starRatingNight + mTrip.starRatingSmoothness + mTrip.starRatingRoads) / 3.0;
        } else if (getMContext().getResources().getBoolean(R.bool.enable_score_breakdown_five_item)) {
            fillView(view.findViewById(R.id.score_1), R.string.score_breakdown_distraction_title, mTrip.starRatingSmoothness);
            fillView(view.findViewById(R.id.score_2), R.string.score_breakdown_speeding_smoothness_title, mTrip.starRatingRoads);
            fillView(view.findViewById(R.id.score_3), R.string.score_breakdown_nighttime_title, mTrip.starRatingNight);
            fillView(view.findViewById(R.id.score_5), R.string.phone_movement_title, phoneMotion);
            view.findViewById(R.id.score_5).setVisibility(View.GONE);

            averageScore = (mTrip.starRatingSmoothness + mTrip.starRatingRoads + mTrip.starRatingNight + phoneMotion) / 4.0;
        } else {
            fillView(view.findViewById(R.id.score_1), R.string.braking_title, mTrip.starRatingBrake);
            fillView(view.findViewById(R.id.score_2), R.string.acceleration_title, mTrip.starRatingAccel);
            fillView(view.findViewById(R.id.score_3), R.string.cornering_title, mTrip.starRatingTurn);
            fillView(view.findViewById(R.id.score_4), R.string.title_speeding, mTrip.starRatingSpeeding);

            // Only the title string differs between these two calls; the rating is the same
            // phoneMotion.
            if (!isPremiumDistractionEventsEnabled) {
                fillView(view.findViewById(R.id.score_5), R.string.phone_movement_title, phoneMotion);
            } else {
                fillView(view.findViewById(R.id.score_5), R.string.phone_motion_title, phoneMotion);
            }

            averageScore = (mTrip.starRatingBrake + mTrip.starRatingAccel + mTrip.starRatingTurn + mTrip.starRatingSpeeding + phoneMotion) / 5.0;
        }
    }

    /**
     * Returns the star rating for rating keys and -1 for keys shown as values. Unknown keys give
     * 0, which is not negative, so they are not treated as text metrics.
     */
    @Override
    public float scoreValue(String speed) {
        switch (speed) {
            case "braking":
                return mTrip.starRatingBrake;
            case "acceleration":
                return mTrip.starRatingAccel;
            case "cornering":
                return mTrip.starRatingTurn;
            case "speeding":
                return mTrip.starRatingSpeeding;
            case "phoneMotion":
                if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    return 0;
                }
                return mTrip.starRatingPhoneMotion;
            // metrics shown as values instead of star ratings
            case "speeding_events":
            case "speeding_time":
            case "cornering_events":
            case "nighttime_driving_time":
            case "phone_handheld_call_events":
            case "phone_motion_time":
            case "phone_motion_events":
            case "braking_events":
            case "driving_time":
            case "phone_handheld_call_time":
            case "acceleration_events":
            case "phone_tapping_events":
            case "distance_driven":
            case "idle_time":
            case "phone_tapping_time":
                return -1.0f;
            default:
                return 0;
        }
    }

    /**
     * Writes values taken from the drive details rather than the trip summary. It returns silently
     * when the item has no context or when details or driveV1 is missing, and each row is written
     * only if a view is registered under its key.
     */
    public void updateWithDriveDetails(View item, DriveDetailsNew details) {
        if (item.getContext() == null) return;
        if (details == null) return;
        if (details.driveV1 == null) return;

        // idle time
        int value = details.driveV1.idleSeconds == null ? 0 : details.driveV1.idleSeconds;
        TextView numberText = getValueTextViewForType("idle_time");
        if (numberText != null) {
            // The full idle seconds are passed on; formatDurationValue splits them into minutes
            // and seconds.
            numberText.setText(formatDurationValue(value));
        }

        // night time driving in minutes
        long nightDrivingMinutes = details.driveV1.nightDrivingSeconds == null ? 0 : details.driveV1.nightDrivingSeconds;

        numberText = getValueTextViewForType("nighttime_driving_time");
        if (numberText != null) {
            // Rounds to the nearest minute: 150 seconds is 2.5 and prints as 3 min, while 89
            // seconds prints as 1 min.
            long min = Math.round(nightDrivingMinutes / 60f);
            String unit = "min";
            String format = "%d " + unit;
            numberText.setText(String.format(Locale.getDefault(), format, min));
        }

        // phone handheld call events and time
        int phoneHandheldCallEvents = 0;
        int phoneHandheldCallTime = 0;
        // Counts events whose subType equals "handheld" ignoring case and sums their durations; a
        // null list leaves both totals at 0.
        List<EventV1> eventList = details.eventsList;
        if (eventList != null) {
            for (EventV1 event : eventList) {
                if (event.subType != null && event.subType.equalsIgnoreCase("handheld")) {
                    phoneHandheldCallEvents++;
                    phoneHandheldCallTime += event.durationSec;
                }
            }
        }

        // phone handheld call number of events
        numberText = getValueTextViewForType("phone_handheld_call_events");
        if (numberText != null) {
            // DRIVER_NO_DISTRACTION trips show zero even when handheld events were counted.
            if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                numberText.setText(formatIntegerValue(0));
            } else {
                numberText.setText(formatIntegerValue(phoneHandheldCallEvents));
            }
        }
        // phone handheld call time
        numberText = getValueTextViewForType("phone_handheld_call_time");
        if (numberText != null) {
            if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                numberText.setText(formatDurationValue(0));
            } else {
                numberText.setText(formatDurationValue(phoneHandheldCallTime));
            }
        }
    }

}
