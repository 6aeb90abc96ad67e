/*
 * Collects typed references to the map layout's views: a LinearLayout root, rating bars, text
 * views, arrow images, a floating action button, a Toolbar and several container layouts, plus two
 * nested bindings for sections found by id. Both inflate overloads inflate the activity_map layout
 * and delegate to bind, which looks up every id one after another. Two of the found views are not
 * stored directly but handed to TripSummaryBinding.bind and ScoreBreakdownBinding.bind, and those
 * results become fields. A missing view stops binding with a NullPointerException naming the first
 * absent id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMapBinding implements ViewBinding {
    /**
     * Private and typed LinearLayout to match the cast in bind; callers reach it only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RatingBar categoryRating;

    @NonNull
    public final FrameLayout categoryRatingContainer;

    @NonNull
    public final RatingBar categoryRatingLow;

    @NonNull
    public final RatingBar categoryRatingMedium;

    @NonNull
    public final RelativeLayout centerMapButton;

    @NonNull
    public final FloatingActionButton classificationFab;

    @NonNull
    public final LinearLayout driveEventInfo;

    @NonNull
    public final RelativeLayout driveEventInfoContainer;

    @NonNull
    public final RatingBar driveRatingBarHigh;

    @NonNull
    public final RatingBar driveRatingLow;

    @NonNull
    public final RatingBar driveRatingMedium;

    @NonNull
    public final TextView eventDescription;

    @NonNull
    public final TextView eventName;

    @NonNull
    public final TextView eventNumber;

    @NonNull
    public final RelativeLayout mapFooterAnimated;

    @NonNull
    public final ImageView mapFooterPointer2;

    @NonNull
    public final RelativeLayout mapScoreBreakdown;

    @NonNull
    public final RelativeLayout mapTripLayout;

    /**
     * Not a view but a nested binding: bind passes the view found under map_trip_summary to
     * TripSummaryBinding.bind and stores the result, so callers reach that section's children
     * through this object.
     */
    @NonNull
    public final TripSummaryBinding mapTripSummary;

    @NonNull
    public final FrameLayout mapTripSummaryContainer;

    @NonNull
    public final ImageView nextMarkerArrow;

    @NonNull
    public final ImageView prevMarkerArrow;

    /**
     * Also a nested binding, built by ScoreBreakdownBinding.bind from the view found under
     * score_breakdown.
     */
    @NonNull
    public final ScoreBreakdownBinding scoreBreakdown;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout transparentOverlay;

    @NonNull
    public final RelativeLayout tripScore;

    @NonNull
    public final TextView tripScoreLabel;

    /**
     * Parameters follow field order, and the two binding slots receive the results of the nested
     * bind calls rather than raw views, so any change here must be matched in the call at the end
     * of bind.
     */
    private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull RatingBar categoryRating,
                               @NonNull FrameLayout categoryRatingContainer,
                               @NonNull RatingBar categoryRatingLow,
                               @NonNull RatingBar categoryRatingMedium,
                               @NonNull RelativeLayout centerMapButton,
                               @NonNull FloatingActionButton classificationFab,
                               @NonNull LinearLayout driveEventInfo,
                               @NonNull RelativeLayout driveEventInfoContainer,
                               @NonNull RatingBar driveRatingBarHigh, @NonNull RatingBar driveRatingLow,
                               @NonNull RatingBar driveRatingMedium, @NonNull TextView eventDescription,
                               @NonNull TextView eventName, @NonNull TextView eventNumber,
                               @NonNull RelativeLayout mapFooterAnimated,
                               @NonNull ImageView mapFooterPointer2,
                               @NonNull RelativeLayout mapScoreBreakdown,
                               @NonNull RelativeLayout mapTripLayout,
                               @NonNull TripSummaryBinding mapTripSummary,
                               @NonNull FrameLayout mapTripSummaryContainer,
                               @NonNull ImageView nextMarkerArrow, @NonNull ImageView prevMarkerArrow,
                               @NonNull ScoreBreakdownBinding scoreBreakdown, @NonNull Toolbar toolbar,
                               @NonNull FrameLayout transparentOverlay,
                               @NonNull RelativeLayout tripScore, @NonNull TextView tripScoreLabel) {
        this.rootView = rootView;
        this.categoryRating = categoryRating;
        this.categoryRatingContainer = categoryRatingContainer;
        this.categoryRatingLow = categoryRatingLow;
        this.categoryRatingMedium = categoryRatingMedium;
        this.centerMapButton = centerMapButton;
        this.classificationFab = classificationFab;
        this.driveEventInfo = driveEventInfo;
        this.driveEventInfoContainer = driveEventInfoContainer;
        this.driveRatingBarHigh = driveRatingBarHigh;
        this.driveRatingLow = driveRatingLow;
        this.driveRatingMedium = driveRatingMedium;
        this.eventDescription = eventDescription;
        this.eventName = eventName;
        this.eventNumber = eventNumber;
        this.mapFooterAnimated = mapFooterAnimated;
        this.mapFooterPointer2 = mapFooterPointer2;
        this.mapScoreBreakdown = mapScoreBreakdown;
        this.mapTripLayout = mapTripLayout;
        this.mapTripSummary = mapTripSummary;
        this.mapTripSummaryContainer = mapTripSummaryContainer;
        this.nextMarkerArrow = nextMarkerArrow;
        this.prevMarkerArrow = prevMarkerArrow;
        this.scoreBreakdown = scoreBreakdown;
        this.toolbar = toolbar;
        this.transparentOverlay = transparentOverlay;
        this.tripScore = tripScore;
        this.tripScoreLabel = tripScoreLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without container layout
        // parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; a given parent only supplies layout parameters, and addView
        // below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapBinding bind(@NonNull View rootView) {
        // Track the id being looked up so a missing view can be named in the error.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first missing
        // view; lookups run in field order, so with both event_name and toolbar absent the error
        // names event_name.
        missingId:
        {
            id = R.id.category_rating;
            RatingBar categoryRating = ViewBindings.findChildViewById(rootView, R.id.category_rating);
            if (categoryRating == null) {
                break missingId;
            }

            id = R.id.category_rating_container;
            FrameLayout categoryRatingContainer =
                    ViewBindings.findChildViewById(rootView, R.id.category_rating_container);
            if (categoryRatingContainer == null) {
                break missingId;
            }

            id = R.id.category_rating_low;
            RatingBar categoryRatingLow = ViewBindings.findChildViewById(rootView, R.id.category_rating_low);
            if (categoryRatingLow == null) {
                break missingId;
            }

            id = R.id.category_rating_medium;
            RatingBar categoryRatingMedium =
                    ViewBindings.findChildViewById(rootView, R.id.category_rating_medium);
            if (categoryRatingMedium == null) {
                break missingId;
            }

            id = R.id.center_map_button;
            RelativeLayout centerMapButton =
                    ViewBindings.findChildViewById(rootView, R.id.center_map_button);
            if (centerMapButton == null) {
                break missingId;
            }

            id = R.id.classification_fab;
            FloatingActionButton classificationFab =
                    ViewBindings.findChildViewById(rootView, R.id.classification_fab);
            if (classificationFab == null) {
                break missingId;
            }

            id = R.id.drive_event_info;
            LinearLayout driveEventInfo = ViewBindings.findChildViewById(rootView, R.id.drive_event_info);
            if (driveEventInfo == null) {
                break missingId;
            }

            id = R.id.drive_event_info_container;
            RelativeLayout driveEventInfoContainer =
                    ViewBindings.findChildViewById(rootView, R.id.drive_event_info_container);
            if (driveEventInfoContainer == null) {
                break missingId;
            }

            id = R.id.drive_rating_bar_high;
            RatingBar driveRatingBarHigh =
                    ViewBindings.findChildViewById(rootView, R.id.drive_rating_bar_high);
            if (driveRatingBarHigh == null) {
                break missingId;
            }

            id = R.id.drive_rating_low;
            RatingBar driveRatingLow = ViewBindings.findChildViewById(rootView, R.id.drive_rating_low);
            if (driveRatingLow == null) {
                break missingId;
            }

            id = R.id.drive_rating_medium;
            RatingBar driveRatingMedium = ViewBindings.findChildViewById(rootView, R.id.drive_rating_medium);
            if (driveRatingMedium == null) {
                break missingId;
            }

            id = R.id.event_description;
            TextView eventDescription = ViewBindings.findChildViewById(rootView, R.id.event_description);
            if (eventDescription == null) {
                break missingId;
            }

            id = R.id.event_name;
            TextView eventName = ViewBindings.findChildViewById(rootView, R.id.event_name);
            if (eventName == null) {
                break missingId;
            }

            id = R.id.event_number;
            TextView eventNumber = ViewBindings.findChildViewById(rootView, R.id.event_number);
            if (eventNumber == null) {
                break missingId;
            }

            id = R.id.map_footer_animated;
            RelativeLayout mapFooterAnimated =
                    ViewBindings.findChildViewById(rootView, R.id.map_footer_animated);
            if (mapFooterAnimated == null) {
                break missingId;
            }

            id = R.id.map_footer_pointer2;
            ImageView mapFooterPointer2 = ViewBindings.findChildViewById(rootView, R.id.map_footer_pointer2);
            if (mapFooterPointer2 == null) {
                break missingId;
            }

            id = R.id.map_score_breakdown;
            RelativeLayout mapScoreBreakdown =
                    ViewBindings.findChildViewById(rootView, R.id.map_score_breakdown);
            if (mapScoreBreakdown == null) {
                break missingId;
            }

            id = R.id.map_trip_layout;
            RelativeLayout mapTripLayout = ViewBindings.findChildViewById(rootView, R.id.map_trip_layout);
            if (mapTripLayout == null) {
                break missingId;
            }

            id = R.id.map_trip_summary;
            // Looked up as a plain View because the field holds a binding; the null check comes
            // before the nested bind so an absent view is reported here under map_trip_summary.
            View mapTripSummary = ViewBindings.findChildViewById(rootView, R.id.map_trip_summary);
            if (mapTripSummary == null) {
                break missingId;
            }
            // The nested bind runs before id moves on to the next lookup, and the later lookups
            // happen only after it returns.
            TripSummaryBinding binding_mapTripSummary = TripSummaryBinding.bind(mapTripSummary);

            id = R.id.map_trip_summary_container;
            FrameLayout mapTripSummaryContainer =
                    ViewBindings.findChildViewById(rootView, R.id.map_trip_summary_container);
            if (mapTripSummaryContainer == null) {
                break missingId;
            }

            id = R.id.next_marker_arrow;
            ImageView nextMarkerArrow = ViewBindings.findChildViewById(rootView, R.id.next_marker_arrow);
            if (nextMarkerArrow == null) {
                break missingId;
            }

            id = R.id.prev_marker_arrow;
            ImageView prevMarkerArrow = ViewBindings.findChildViewById(rootView, R.id.prev_marker_arrow);
            if (prevMarkerArrow == null) {
                break missingId;
            }

            id = R.id.score_breakdown;
            // Same pattern as map_trip_summary: found as a plain View, null-checked, then wrapped
            // in its own binding.
            View scoreBreakdown = ViewBindings.findChildViewById(rootView, R.id.score_breakdown);
            if (scoreBreakdown == null) {
                break missingId;
            }
            // Runs before the toolbar lookup, so its result is ready for the constructor call.
            ScoreBreakdownBinding binding_scoreBreakdown = ScoreBreakdownBinding.bind(scoreBreakdown);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.transparent_overlay;
            FrameLayout transparentOverlay =
                    ViewBindings.findChildViewById(rootView, R.id.transparent_overlay);
            if (transparentOverlay == null) {
                break missingId;
            }

            id = R.id.tripScore;
            // This id is spelled tripScore, not in the underscore form of its neighbours, and must
            // match the layout's id exactly.
            RelativeLayout tripScore = ViewBindings.findChildViewById(rootView, R.id.tripScore);
            if (tripScore == null) {
                break missingId;
            }

            id = R.id.trip_score_label;
            TextView tripScoreLabel = ViewBindings.findChildViewById(rootView, R.id.trip_score_label);
            if (tripScoreLabel == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must be a LinearLayout or the
            // cast throws ClassCastException, and the argument order must match the constructor's
            // parameter list.
            return new ActivityMapBinding((LinearLayout) rootView, categoryRating, categoryRatingContainer,
                    categoryRatingLow, categoryRatingMedium, centerMapButton, classificationFab,
                    driveEventInfo, driveEventInfoContainer, driveRatingBarHigh, driveRatingLow,
                    driveRatingMedium, eventDescription, eventName, eventNumber, mapFooterAnimated,
                    mapFooterPointer2, mapScoreBreakdown, mapTripLayout, binding_mapTripSummary,
                    mapTripSummaryContainer, nextMarkerArrow, prevMarkerArrow, binding_scoreBreakdown,
                    toolbar, transparentOverlay, tripScore, tripScoreLabel);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:id/entry name so the message points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
