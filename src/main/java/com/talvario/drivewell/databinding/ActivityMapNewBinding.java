/*
 * Turns an inflated layout with a LinearLayout root into one object holding typed references to 24
 * of its views, so callers use final fields instead of repeated id lookups. Control runs from
 * inflate to bind to the private constructor. The one-argument inflate delegates with no parent.
 * The three-argument inflate builds the view tree. bind finds each required child by id and either
 * returns a fully populated instance or throws a NullPointerException naming the first id it could
 * not find. Two children are stored as their own binding objects rather than as raw views.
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

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.ProfileCard;

/**
 * The constructor is private, so instances come only from bind, and every public field of an
 * instance it returns has already passed a null check.
 */
public final class ActivityMapNewBinding {
    /**
     * Holds the view that was handed to bind. It is cast to LinearLayout only at construction, so
     * a root of another type throws ClassCastException after all child lookups have succeeded.
     */
    private final LinearLayout rootView;

    public final RelativeLayout centerMapButton;

    public final CardView classificationFab;

    public final CardView driveEventInfoContainer;

    public final RatingBar driveRatingBarHigh;

    public final RatingBar driveRatingLow;

    public final RatingBar driveRatingMedium;

    public final ImageView imgbClassification;

    public final CardView mapFooterAnimated;

    public final ImageView mapFooterPointer2;

    public final RelativeLayout mapScoreBreakdown;

    /**
     * Holds the binding that bind builds from the view found under R.id.map_trip_summary, not that
     * view itself; the views inside that subtree are reached through it.
     */
    public final TripSummaryNewBinding mapTripSummary;

    public final CardView mapTripSummaryContainer;

    public final ProfileCard profileCardView;

    /**
     * Like mapTripSummary, this is a nested binding built from the view under
     * R.id.score_breakdown.
     */
    public final ScoreBreakdownBinding scoreBreakdown;

    public final RelativeLayout scoreContainer;

    public final Toolbar toolbar;

    public final ImageView toolbarBackground;

    public final FrameLayout transparentOverlay;

    public final ConstraintLayout tripScore;

    public final TextView tripScoreLabel;

    public final FrameLayout tripScoreRating;

    public final TextView txtDriverClassLabel;

    public final View vwDivider;

    public final View vwTipTransparency;

    /**
     * Only stores its arguments; all null and type checks happen in bind beforehand, which is why
     * this stays private.
     */
    private ActivityMapNewBinding(LinearLayout rootView, RelativeLayout centerMapButton,
                                  CardView classificationFab, CardView driveEventInfoContainer,
                                  RatingBar driveRatingBarHigh, RatingBar driveRatingLow,
                                  RatingBar driveRatingMedium, ImageView imgbClassification,
                                  CardView mapFooterAnimated, ImageView mapFooterPointer2,
                                  RelativeLayout mapScoreBreakdown, TripSummaryNewBinding mapTripSummary,
                                  CardView mapTripSummaryContainer, ProfileCard profileCardView,
                                  ScoreBreakdownBinding scoreBreakdown, RelativeLayout scoreContainer,
                                  Toolbar toolbar, ImageView toolbarBackground,
                                  FrameLayout transparentOverlay, ConstraintLayout tripScore,
                                  TextView tripScoreLabel, FrameLayout tripScoreRating,
                                  TextView txtDriverClassLabel, View vwDivider,
                                  View vwTipTransparency) {
        this.rootView = rootView;
        this.centerMapButton = centerMapButton;
        this.classificationFab = classificationFab;
        this.driveEventInfoContainer = driveEventInfoContainer;
        this.driveRatingBarHigh = driveRatingBarHigh;
        this.driveRatingLow = driveRatingLow;
        this.driveRatingMedium = driveRatingMedium;
        this.imgbClassification = imgbClassification;
        this.mapFooterAnimated = mapFooterAnimated;
        this.mapFooterPointer2 = mapFooterPointer2;
        this.mapScoreBreakdown = mapScoreBreakdown;
        this.mapTripSummary = mapTripSummary;
        this.mapTripSummaryContainer = mapTripSummaryContainer;
        this.profileCardView = profileCardView;
        this.scoreBreakdown = scoreBreakdown;
        this.scoreContainer = scoreContainer;
        this.toolbar = toolbar;
        this.toolbarBackground = toolbarBackground;
        this.transparentOverlay = transparentOverlay;
        this.tripScore = tripScore;
        this.tripScoreLabel = tripScoreLabel;
        this.tripScoreRating = tripScoreRating;
        this.txtDriverClassLabel = txtDriverClassLabel;
        this.vwDivider = vwDivider;
        this.vwTipTransparency = vwTipTransparency;
    }

    /**
     * Returns the same object as getRootView, widened to View for callers that need only the
     * generic type.
     */
    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root gets no LayoutParams from a
     * container; the caller places it.
     */
    public static ActivityMapNewBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is called on it
     * directly.
     */
    public static ActivityMapNewBinding inflate(final LayoutInflater inflater,
                                                final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater returns the parent instead
        // of the layout root, and bind would then search and cast the wrong view. Passing parent
        // still lets the inflater create LayoutParams that suit it. The integer is the layout
        // resource to inflate.
        View root = inflater.inflate(2131623968, parent, false);
        // The root is added before bind runs, so if a required view is missing, the exception
        // comes after the root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in a fixed order. The first null result breaks out of the labeled block
     * while id still holds that child's id, so only the first missing view is reported and the
     * views after it are never checked. A child of the wrong class fails at its cast with
     * ClassCastException instead.
     */
    public static ActivityMapNewBinding bind(final View rootView) {
        // Declared outside the labeled block so the last id assigned survives the break and can be
        // turned into a name below.
        int id;
        missingId: {
            id = R.id.centerMapButton;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view carries the id.
            RelativeLayout centerMapButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerMapButton == null) {
                break missingId;
            }

            id = R.id.classification_fab;
            CardView classificationFab = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (classificationFab == null) {
                break missingId;
            }

            id = R.id.drive_event_info_container;
            CardView driveEventInfoContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (driveEventInfoContainer == null) {
                break missingId;
            }

            // A literal id is used here instead of an R.id constant; the lookup and null check
            // work the same way.
            id = 2131427876;
            RatingBar driveRatingBarHigh = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (driveRatingBarHigh == null) {
                break missingId;
            }

            id = 2131427879;
            RatingBar driveRatingLow = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (driveRatingLow == null) {
                break missingId;
            }

            id = 2131427880;
            RatingBar driveRatingMedium = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (driveRatingMedium == null) {
                break missingId;
            }

            id = R.id.imgb_classification;
            ImageView imgbClassification = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgbClassification == null) {
                break missingId;
            }

            id = R.id.map_footer_animated;
            CardView mapFooterAnimated = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (mapFooterAnimated == null) {
                break missingId;
            }

            id = R.id.map_footer_pointer_2;
            ImageView mapFooterPointer2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mapFooterPointer2 == null) {
                break missingId;
            }

            id = R.id.map_score_breakdown;
            RelativeLayout mapScoreBreakdown = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mapScoreBreakdown == null) {
                break missingId;
            }

            id = R.id.map_trip_summary;
            // Kept as a plain View because it is only passed to its own binding's bind, which does
            // the typed lookups inside that subtree.
            View mapTripSummary = ViewBindings.findChildViewById(rootView, id);
            if (mapTripSummary == null) {
                break missingId;
            }
            // The nested binding is built right away, so any exception from its bind is raised
            // here, before the later ids are looked up.
            TripSummaryNewBinding binding_mapTripSummary = TripSummaryNewBinding.bind(mapTripSummary);

            id = R.id.map_trip_summary_container;
            CardView mapTripSummaryContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (mapTripSummaryContainer == null) {
                break missingId;
            }

            id = R.id.profile_card_view;
            ProfileCard profileCardView = (ProfileCard) ViewBindings.findChildViewById(rootView, id);
            if (profileCardView == null) {
                break missingId;
            }

            id = R.id.score_breakdown;
            View scoreBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (scoreBreakdown == null) {
                break missingId;
            }
            ScoreBreakdownBinding binding_scoreBreakdown = ScoreBreakdownBinding.bind(scoreBreakdown);

            id = R.id.score_container;
            RelativeLayout scoreContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (scoreContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_background;
            ImageView toolbarBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            id = R.id.transparentOverlay;
            FrameLayout transparentOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (transparentOverlay == null) {
                break missingId;
            }

            id = R.id.trip_score;
            ConstraintLayout tripScore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tripScore == null) {
                break missingId;
            }

            id = R.id.trip_score_label;
            TextView tripScoreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripScoreLabel == null) {
                break missingId;
            }

            id = 2131429204;
            FrameLayout tripScoreRating = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tripScoreRating == null) {
                break missingId;
            }

            id = R.id.txt_driver_class_label;
            TextView txtDriverClassLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDriverClassLabel == null) {
                break missingId;
            }

            id = R.id.vwDivider;
            View vwDivider = ViewBindings.findChildViewById(rootView, id);
            if (vwDivider == null) {
                break missingId;
            }

            id = R.id.vwTipTransparency;
            View vwTipTransparency = ViewBindings.findChildViewById(rootView, id);
            if (vwTipTransparency == null) {
                break missingId;
            }

            // Reached only when all 24 lookups return non-null.
            return new ActivityMapNewBinding((LinearLayout) rootView, centerMapButton,
                    classificationFab, driveEventInfoContainer, driveRatingBarHigh, driveRatingLow,
                    driveRatingMedium, imgbClassification, mapFooterAnimated, mapFooterPointer2,
                    mapScoreBreakdown, binding_mapTripSummary, mapTripSummaryContainer,
                    profileCardView, binding_scoreBreakdown, scoreContainer, toolbar,
                    toolbarBackground, transparentOverlay, tripScore, tripScoreLabel,
                    tripScoreRating, txtDriverClassLabel, vwDivider, vwTipTransparency);
        }
        // Example: if the view with R.id.toolbar were absent, id would still equal R.id.toolbar
        // here, and the message would be the fixed prefix followed by that id's package:type/entry
        // name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
