/*
 * Binds the view_drive_event_info layout: a ConstraintLayout root with three rating bars inside a
 * FrameLayout container, an info LinearLayout, three event text views and next and previous arrow
 * images. inflate creates the tree and passes its root to bind. bind looks up ten children one by
 * one, in a fixed order, and stops at the first missing view. On success, the private constructor
 * stores each found view in its matching final field, and callers use those fields to show event
 * details and wire up the arrows.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

/**
 * All public fields are non-null once bind returns. Code that switches between categoryRating,
 * categoryRatingLow and categoryRatingMedium can therefore reach each one without checking.
 */
public final class ViewDriveEventInfoBinding {
    public final RatingBar categoryRating;
    public final FrameLayout categoryRatingContainer;
    public final RatingBar categoryRatingLow;
    public final RatingBar categoryRatingMedium;
    public final LinearLayout driveEventInfo;
    public final TextView eventDescription;
    public final TextView eventName;
    public final TextView eventNumber;
    public final ImageView nextMarkerArrow;
    public final ImageView prevMarkerArrow;
    private final ConstraintLayout rootView;

    public static ViewDriveEventInfoBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and false, so the view is returned detached and addView is skipped.
        return inflate(layoutInflater, null, false);
    }

    public static ViewDriveEventInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so the parent
        // supplies layout params; the explicit addView below then attaches it. viewGroup must be
        // non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_drive_event_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * The eleven parameters follow the field order, with the root first. The two ImageView
     * parameters map to nextMarkerArrow first and prevMarkerArrow second, so swapping them would
     * swap the arrows.
     */
    private ViewDriveEventInfoBinding(ConstraintLayout constraintLayout, RatingBar ratingBar, FrameLayout frameLayout, RatingBar ratingBar2, RatingBar ratingBar3, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, ImageView imageView, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.categoryRating = ratingBar;
        this.categoryRatingContainer = frameLayout;
        this.categoryRatingLow = ratingBar2;
        this.categoryRatingMedium = ratingBar3;
        this.driveEventInfo = linearLayout;
        this.eventDescription = textView;
        this.eventName = textView2;
        this.eventNumber = textView3;
        this.nextMarkerArrow = imageView;
        this.prevMarkerArrow = imageView2;
    }

    public static ViewDriveEventInfoBinding bind(View view) {
        // id is reassigned before each of the ten lookups, so after a failure it holds the ID of
        // the view that was not found. For example, if every view through eventName is present but
        // eventNumber is missing, id stays at R.id.eventNumber, and the message names eventNumber.
        int id = R.id.categoryRating;
        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.categoryRating);
        if (ratingBar != null) {
            id = R.id.categoryRatingContainer;
            // The three rating bars are looked up separately by their own IDs. Finding the
            // container does not guarantee the bars inside it, so each has its own check.
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.categoryRatingContainer);
            if (frameLayout != null) {
                id = R.id.categoryRatingLow;
                RatingBar ratingBar2 = (RatingBar) ViewBindings.findChildViewById(view, R.id.categoryRatingLow);
                if (ratingBar2 != null) {
                    id = R.id.categoryRatingMedium;
                    RatingBar ratingBar3 = (RatingBar) ViewBindings.findChildViewById(view, R.id.categoryRatingMedium);
                    if (ratingBar3 != null) {
                        id = R.id.driveEventInfo;
                        // Found by ID anywhere below the root, whether or not it contains the
                        // event text views looked up next.
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.driveEventInfo);
                        if (linearLayout != null) {
                            id = R.id.eventDescription;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.eventDescription);
                            if (textView != null) {
                                id = R.id.eventName;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.eventName);
                                if (textView2 != null) {
                                    id = R.id.eventNumber;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.eventNumber);
                                    if (textView3 != null) {
                                        id = R.id.nextMarkerArrow;
                                        // The next arrow is checked before the previous one, so if
                                        // both are missing, only nextMarkerArrow is named.
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.nextMarkerArrow);
                                        if (imageView != null) {
                                            id = R.id.prevMarkerArrow;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.prevMarkerArrow);
                                            if (imageView2 != null) {
                                                // Reached only after all ten lookups succeed. The
                                                // root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException.
                                                return new ViewDriveEventInfoBinding((ConstraintLayout) view, ratingBar, frameLayout, ratingBar2, ratingBar3, linearLayout, textView, textView2, textView3, imageView, imageView2);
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
        // getResourceName renders the tracked ID as "package:id/name". Views missing after the
        // first failure are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
