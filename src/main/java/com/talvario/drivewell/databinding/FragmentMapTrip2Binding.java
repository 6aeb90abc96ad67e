/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * a fragment can reach its rating bars, event texts, marker arrows, score panels and overlays
 * without repeated lookups. Callers either use an inflate overload, which inflates the layout and
 * hands its root to bind, or call bind on a view tree they already have. bind looks up every
 * required child in a fixed order and builds two nested bindings for included sections. Only then
 * does it call the private constructor, which just stores the references. A missing child stops
 * binding with a NullPointerException that names that child's resource.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * non-null once bind returns, because bind refuses to build the object if any lookup comes back
 * null.
 */
public final class FragmentMapTrip2Binding implements ViewBinding {
    public final RatingBar categoryRating;
    public final FrameLayout categoryRatingContainer;
    public final RatingBar categoryRatingLow;
    public final RatingBar categoryRatingMedium;
    public final RelativeLayout centerMapButton;
    public final LinearLayout driveEventInfo;
    public final CardView driveEventInfoContainer;
    /**
     * driveRatingBarHigh, driveRatingLow and driveRatingMedium are three separate RatingBar views,
     * and bind requires each of them, so a layout that drops any one of them fails to bind.
     */
    public final RatingBar driveRatingBarHigh;
    public final RatingBar driveRatingLow;
    public final RatingBar driveRatingMedium;
    public final TextView eventDescription;
    public final TextView eventName;
    public final TextView eventNumber;
    public final CardView mapFooterAnimated;
    public final ImageView mapFooterPointer2;
    public final RelativeLayout mapScoreBreakdown;
    /**
     * A nested binding built from the view found under its id, so the included section's own
     * children are reached through this object rather than through fields of this class.
     */
    public final TripSummaryNewBinding mapTripSummary;
    public final CardView mapTripSummaryContainer;
    public final ImageView nextMarkerArrow;
    public final ImageView prevMarkerArrow;
    /**
     * A nested binding like mapTripSummary; its children were already checked by
     * ScoreBreakdownBinding.bind before this field is set.
     */
    public final ScoreBreakdownBinding scoreBreakdown;
    public final RelativeLayout scoreContainer;
    public final FrameLayout transparentOverlay;
    public final RelativeLayout tripScore;
    public final TextView tripScoreLabel;
    /**
     * Typed as a plain View with no cast, so any view class under this id is accepted; only its
     * presence is checked.
     */
    public final View vwDivider;
    public final View vwTipTransparency;
    /**
     * The same view that was passed to bind, cast to ConstraintLayout; it is kept private and
     * exposed through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Shorthand for inflating with no parent and no attachment. The result is detached, so the
     * caller must add getRoot() to a hierarchy. Without a parent, LayoutInflater cannot resolve
     * the root's layout parameters against one.
     */
    public static FragmentMapTrip2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot always false and, when asked, adds the root to parent afterwards,
     * so bind always receives the layout's own root rather than the parent. parent still matters
     * when attachToParent is false, because LayoutInflater uses it to build the root's layout
     * parameters. Passing attachToParent true with a null parent throws a NullPointerException at
     * addView.
     */
    public static FragmentMapTrip2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624135, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a failure in bind leaves the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Returns the stored root, the same object that was passed to bind, typed as ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only stores references. All checks happen in bind before this constructor is reached, so no
     * argument here is null.
     */
    private FragmentMapTrip2Binding(ConstraintLayout rootView, RatingBar categoryRating, FrameLayout categoryRatingContainer, RatingBar categoryRatingLow, RatingBar categoryRatingMedium, RelativeLayout centerMapButton, LinearLayout driveEventInfo, CardView driveEventInfoContainer, RatingBar driveRatingBarHigh, RatingBar driveRatingLow, RatingBar driveRatingMedium, TextView eventDescription, TextView eventName, TextView eventNumber, CardView mapFooterAnimated, ImageView mapFooterPointer2, RelativeLayout mapScoreBreakdown, TripSummaryNewBinding mapTripSummary, CardView mapTripSummaryContainer, ImageView nextMarkerArrow, ImageView prevMarkerArrow, ScoreBreakdownBinding scoreBreakdown, RelativeLayout scoreContainer, FrameLayout transparentOverlay, RelativeLayout tripScore, TextView tripScoreLabel, View vwDivider, View vwTipTransparency) {
        this.rootView = rootView;
        this.categoryRating = categoryRating;
        this.categoryRatingContainer = categoryRatingContainer;
        this.categoryRatingLow = categoryRatingLow;
        this.categoryRatingMedium = categoryRatingMedium;
        this.centerMapButton = centerMapButton;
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
        this.mapTripSummary = mapTripSummary;
        this.mapTripSummaryContainer = mapTripSummaryContainer;
        this.nextMarkerArrow = nextMarkerArrow;
        this.prevMarkerArrow = prevMarkerArrow;
        this.scoreBreakdown = scoreBreakdown;
        this.scoreContainer = scoreContainer;
        this.transparentOverlay = transparentOverlay;
        this.tripScore = tripScore;
        this.tripScoreLabel = tripScoreLabel;
        this.vwDivider = vwDivider;
        this.vwTipTransparency = vwTipTransparency;
    }

    /**
     * Each lookup is guarded by a null check, and the next lookup runs only inside the previous
     * success. The first missing view in this order therefore ends the search, and later views are
     * never looked up. id is reassigned before every lookup so that, on failure, it still holds
     * the identifier of the view that was not found. A child of the wrong class fails its cast
     * with ClassCastException instead. A root that is not a ConstraintLayout fails at the final
     * cast even when every child exists.
     */
    public static FragmentMapTrip2Binding bind(View rootView) {
        // Starts with the first required view; this value is the one reported if even that view is
        // absent.
        int id = 2131427575;
        // findChildViewById returns null rather than throwing when nothing under rootView has this
        // id, which is why each result is tested before it is used.
        RatingBar categoryRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
        if (categoryRating != null) {
            id = 2131427576;
            FrameLayout categoryRatingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (categoryRatingContainer != null) {
                id = 2131427577;
                RatingBar categoryRatingLow = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                if (categoryRatingLow != null) {
                    id = 2131427578;
                    RatingBar categoryRatingMedium = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                    if (categoryRatingMedium != null) {
                        id = 2131427581;
                        RelativeLayout centerMapButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (centerMapButton != null) {
                            id = 2131427868;
                            LinearLayout driveEventInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (driveEventInfo != null) {
                                id = 2131427869;
                                CardView driveEventInfoContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (driveEventInfoContainer != null) {
                                    id = 2131427876;
                                    RatingBar driveRatingBarHigh = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                                    if (driveRatingBarHigh != null) {
                                        id = 2131427879;
                                        RatingBar driveRatingLow = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                                        if (driveRatingLow != null) {
                                            id = 2131427880;
                                            RatingBar driveRatingMedium = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                                            if (driveRatingMedium != null) {
                                                id = 2131427963;
                                                TextView eventDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (eventDescription != null) {
                                                    id = 2131427966;
                                                    TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (eventName != null) {
                                                        id = 2131427967;
                                                        TextView eventNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (eventNumber != null) {
                                                            id = 2131428372;
                                                            CardView mapFooterAnimated = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                            if (mapFooterAnimated != null) {
                                                                id = 2131428373;
                                                                ImageView mapFooterPointer2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (mapFooterPointer2 != null) {
                                                                    id = 2131428376;
                                                                    RelativeLayout mapScoreBreakdown = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (mapScoreBreakdown != null) {
                                                                        id = 2131428379;
                                                                        // Found as a plain View because it is handed to
                                                                        // another binding's bind rather than stored
                                                                        // directly. That bind checks its own children, so an
                                                                        // include that is present but incomplete throws from
                                                                        // there with its own message.
                                                                        View mapTripSummaryView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (mapTripSummaryView != null) {
                                                                            // Runs before the next lookup, so a failure inside
                                                                            // the nested binding surfaces before this class
                                                                            // checks mapTripSummaryContainer or any view after
                                                                            // it.
                                                                            TripSummaryNewBinding mapTripSummary = TripSummaryNewBinding.bind(mapTripSummaryView);
                                                                            id = 2131428380;
                                                                            CardView mapTripSummaryContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (mapTripSummaryContainer != null) {
                                                                                id = 2131428530;
                                                                                ImageView nextMarkerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (nextMarkerArrow != null) {
                                                                                    id = 2131428628;
                                                                                    ImageView prevMarkerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (prevMarkerArrow != null) {
                                                                                        id = 2131428827;
                                                                                        // Same pattern as the trip summary: the included
                                                                                        // view is found here and handed to
                                                                                        // ScoreBreakdownBinding before the remaining lookups
                                                                                        // run.
                                                                                        View scoreBreakdownView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (scoreBreakdownView != null) {
                                                                                            ScoreBreakdownBinding scoreBreakdown = ScoreBreakdownBinding.bind(scoreBreakdownView);
                                                                                            id = 2131428839;
                                                                                            RelativeLayout scoreContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (scoreContainer != null) {
                                                                                                id = 2131429184;
                                                                                                FrameLayout transparentOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (transparentOverlay != null) {
                                                                                                    id = 2131429218;
                                                                                                    RelativeLayout tripScore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tripScore != null) {
                                                                                                        id = 2131429219;
                                                                                                        TextView tripScoreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tripScoreLabel != null) {
                                                                                                            id = 2131429344;
                                                                                                            // Fetched without a cast, so unlike the typed views
                                                                                                            // above it cannot fail with ClassCastException.
                                                                                                            View vwDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (vwDivider != null) {
                                                                                                                id = 2131429346;
                                                                                                                View vwTipTransparency = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (vwTipTransparency != null) {
                                                                                                                    // Reached only when all 27 lookups succeed. The cast
                                                                                                                    // of the root to ConstraintLayout happens here, as
                                                                                                                    // the last check.
                                                                                                                    return new FragmentMapTrip2Binding((ConstraintLayout) rootView, categoryRating, categoryRatingContainer, categoryRatingLow, categoryRatingMedium, centerMapButton, driveEventInfo, driveEventInfoContainer, driveRatingBarHigh, driveRatingLow, driveRatingMedium, eventDescription, eventName, eventNumber, mapFooterAnimated, mapFooterPointer2, mapScoreBreakdown, mapTripSummary, mapTripSummaryContainer, nextMarkerArrow, prevMarkerArrow, scoreBreakdown, scoreContainer, transparentOverlay, tripScore, tripScoreLabel, vwDivider, vwTipTransparency);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch falls through to here with id naming the missing view. For example,
        // if categoryRating and categoryRatingContainer are found but categoryRatingLow is not, id
        // was last set just before the categoryRatingLow lookup, so the message names that
        // resource. getResourceName turns the numeric id into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
