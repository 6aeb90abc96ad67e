/*
 * Binds the score_breakdown layout, a LinearLayout root holding five included detail rows, each
 * wrapped in its own ScoreBreakdownDetailBinding. bind finds each row by id and binds it right
 * away, in order from one to five. A missing row stops the process with an exception, and so does
 * any exception from a row's own bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ScoreBreakdownBinding implements ViewBinding {
    /**
     * Not looked up by id, so it can never be the cause of the missing-view exception.
     */
    @NonNull
    public final LinearLayout scoreBreakdownLayout;
    /**
     * Each of the five row bindings is built from the view found under its own score_breakdown id.
     */
    @NonNull
    public final ScoreBreakdownDetailBinding scoreBreakdown1;
    @NonNull
    public final ScoreBreakdownDetailBinding scoreBreakdown2;
    @NonNull
    public final ScoreBreakdownDetailBinding scoreBreakdown3;
    @NonNull
    public final ScoreBreakdownDetailBinding scoreBreakdown4;
    @NonNull
    public final ScoreBreakdownDetailBinding scoreBreakdown5;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ScoreBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the LinearLayout root for bind; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.score_breakdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ScoreBreakdownBinding(@NonNull LinearLayout rootView, @NonNull ScoreBreakdownDetailBinding scoreBreakdown1, @NonNull ScoreBreakdownDetailBinding scoreBreakdown2, @NonNull ScoreBreakdownDetailBinding scoreBreakdown3, @NonNull ScoreBreakdownDetailBinding scoreBreakdown4, @NonNull ScoreBreakdownDetailBinding scoreBreakdown5, @NonNull LinearLayout scoreBreakdownLayout) {
        this.rootView = rootView;
        this.scoreBreakdown1 = scoreBreakdown1;
        this.scoreBreakdown2 = scoreBreakdown2;
        this.scoreBreakdown3 = scoreBreakdown3;
        this.scoreBreakdown4 = scoreBreakdown4;
        this.scoreBreakdown5 = scoreBreakdown5;
        this.scoreBreakdownLayout = scoreBreakdownLayout;
    }

    @NonNull
    public static ScoreBreakdownBinding bind(@NonNull View rootView) {
        int id = R.id.score_breakdown1;
        // Rows are handled one at a time: row one is found and bound before row two is looked up,
        // so a failure while binding row one surfaces before a missing row two would be reported.
        View scoreBreakdown1 = ViewBindings.findChildViewById(rootView, R.id.score_breakdown1);
        if (scoreBreakdown1 != null) {
            // Any exception from the row's own bind propagates out of this method unchanged.
            ScoreBreakdownDetailBinding bindingScoreBreakdown1 = ScoreBreakdownDetailBinding.bind(scoreBreakdown1);
            id = R.id.score_breakdown2;
            View scoreBreakdown2 = ViewBindings.findChildViewById(rootView, R.id.score_breakdown2);
            if (scoreBreakdown2 != null) {
                ScoreBreakdownDetailBinding bindingScoreBreakdown2 = ScoreBreakdownDetailBinding.bind(scoreBreakdown2);
                id = R.id.score_breakdown3;
                View scoreBreakdown3 = ViewBindings.findChildViewById(rootView, R.id.score_breakdown3);
                if (scoreBreakdown3 != null) {
                    ScoreBreakdownDetailBinding bindingScoreBreakdown3 = ScoreBreakdownDetailBinding.bind(scoreBreakdown3);
                    id = R.id.score_breakdown4;
                    View scoreBreakdown4 = ViewBindings.findChildViewById(rootView, R.id.score_breakdown4);
                    if (scoreBreakdown4 != null) {
                        ScoreBreakdownDetailBinding bindingScoreBreakdown4 = ScoreBreakdownDetailBinding.bind(scoreBreakdown4);
                        id = R.id.score_breakdown5;
                        // Fifth and last row; because the ids are tried in numeric order, a layout
                        // missing rows three and five reports score_breakdown3.
                        View scoreBreakdown5 = ViewBindings.findChildViewById(rootView, R.id.score_breakdown5);
                        if (scoreBreakdown5 != null) {
                            ScoreBreakdownDetailBinding bindingScoreBreakdown5 = ScoreBreakdownDetailBinding.bind(scoreBreakdown5);
                            // The root view also serves as the breakdown layout.
                            LinearLayout scoreBreakdownLayout = (LinearLayout) rootView;
                            // Both the first and last arguments are the root; the cast throws
                            // ClassCastException if the root is not a LinearLayout.
                            return new ScoreBreakdownBinding((LinearLayout) rootView, bindingScoreBreakdown1, bindingScoreBreakdown2, bindingScoreBreakdown3, bindingScoreBreakdown4, bindingScoreBreakdown5, scoreBreakdownLayout);
                        }
                    }
                }
            }
        }
        // id holds the score_breakdown id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
