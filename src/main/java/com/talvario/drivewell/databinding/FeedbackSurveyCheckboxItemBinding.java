/*
 * Inflates or wraps a layout holding a single CheckBox under a FrameLayout root. bind throws a
 * NullPointerException naming R.id.checkbox when that view is absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FeedbackSurveyCheckboxItemBinding {
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public static FeedbackSurveyCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent only on request. parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static FeedbackSurveyCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feedback_survey_checkbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private FeedbackSurveyCheckboxItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    /**
     * With only one lookup there is nothing to track, so the failure path names R.id.checkbox
     * directly. The root is cast to FrameLayout only after the checkbox is found. A wrong root
     * class is therefore reported as ClassCastException only when the checkbox exists.
     */
    @NonNull
    public static FeedbackSurveyCheckboxItemBinding bind(@NonNull View rootView) {
        CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox != null) {
            return new FeedbackSurveyCheckboxItemBinding((FrameLayout) rootView, checkbox);
        }
        String missingId = rootView.getResources().getResourceName(R.id.checkbox);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
