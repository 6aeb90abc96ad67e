/*
 * Binds the score_breakdown_divider layout, whose root is a plain View with no child lookups.
 * inflate creates that view and can add it to a parent, and bind wraps it.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ScoreBreakdownDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public static ScoreBreakdownDividerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ScoreBreakdownDividerBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ScoreBreakdownDividerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.score_breakdown_divider, viewGroup, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ScoreBreakdownDividerBinding.bind(view);
    }

    private ScoreBreakdownDividerBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static ScoreBreakdownDividerBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView, not a missing-id
        // message, because no child id is looked up.
        if (view != null) {
            return new ScoreBreakdownDividerBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
