/*
 * Binds the score_breakdown_detail layout to typed fields. inflate builds the view tree from the
 * layout resource and can add it to a parent, then hands it to bind. bind looks up six children by
 * id and passes them, with the ConstraintLayout root, into the private constructor. Every field is
 * final, so an instance stays tied to the one view tree it was bound to.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ScoreBreakdownDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView scoreBreakdownRatingKey;

    @NonNull
    public final RatingBar scoreBreakdownValueRatingBar;

    @NonNull
    public final RatingBar scoreBreakdownValueRatingBarLow;

    @NonNull
    public final RatingBar scoreBreakdownValueRatingBarMedium;

    @NonNull
    public final TextView scoreBreakdownValueTextView;

    @NonNull
    public final FrameLayout tripScoreRating;

    @NonNull
    public static ScoreBreakdownDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, no container supplies layout params, and the returned root is
        // detached, so the caller must add it itself.
        return ScoreBreakdownDetailBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ScoreBreakdownDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. The root
        // is attached by addView below instead.
        View view = layoutInflater.inflate(R.layout.score_breakdown_detail, viewGroup, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ScoreBreakdownDetailBinding.bind(view);
    }

    private ScoreBreakdownDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull RatingBar ratingBar, @NonNull RatingBar ratingBar2, @NonNull RatingBar ratingBar3, @NonNull TextView textView2, @NonNull FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.scoreBreakdownRatingKey = textView;
        this.scoreBreakdownValueRatingBar = ratingBar;
        this.scoreBreakdownValueRatingBarLow = ratingBar2;
        this.scoreBreakdownValueRatingBarMedium = ratingBar3;
        this.scoreBreakdownValueTextView = textView2;
        this.tripScoreRating = frameLayout;
    }

    @NonNull
    public static ScoreBreakdownDetailBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so the exception below names the first missing
        // view.
        int id = R.id.score_breakdown_rating_key;
        // findChildViewById searches only below the given root, so a root that is not a ViewGroup
        // yields null and ends in the exception.
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.score_breakdown_value_rating_bar;
            RatingBar ratingBar = (RatingBar)ViewBindings.findChildViewById(view, id);
            if (ratingBar != null) {
                id = R.id.score_breakdown_value_rating_bar_low;
                RatingBar ratingBar2 = (RatingBar)ViewBindings.findChildViewById(view, id);
                if (ratingBar2 != null) {
                    id = R.id.score_breakdown_value_rating_bar_medium;
                    RatingBar ratingBar3 = (RatingBar)ViewBindings.findChildViewById(view, id);
                    if (ratingBar3 != null) {
                        id = R.id.score_breakdown_value_text_view;
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.trip_score_rating;
                            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                // The root itself must be a ConstraintLayout, or this cast throws
                                // ClassCastException even when all six children exist.
                                return new ScoreBreakdownDetailBinding((ConstraintLayout)view, textView, ratingBar, ratingBar2, ratingBar3, textView2, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the two TextViews, the base bar and the low bar are found but the medium bar
        // is not, the message names score_breakdown_value_rating_bar_medium, not the later ids.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
