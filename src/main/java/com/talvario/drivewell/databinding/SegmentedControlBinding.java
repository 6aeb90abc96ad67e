/*
 * Binds the segmented_control layout: a FrameLayout root holding a RadioGroup and day and week
 * RadioButtons. inflate builds the tree and can attach it to a parent. bind resolves the three
 * children by id, in the order day button, group, week button, and then builds the instance.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class SegmentedControlBinding implements ViewBinding {
    @NonNull
    public final RadioButton dayRadioButton;

    /**
     * Bound as a field separate from the two buttons. bind checks only that each id exists below
     * the root, not that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup radioGroupDays;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioButton weekRadioButton;

    @NonNull
    public static SegmentedControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return SegmentedControlBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SegmentedControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView, so pass a parent whenever
        // attaching.
        View view = layoutInflater.inflate(R.layout.segmented_control, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SegmentedControlBinding.bind(view);
    }

    private SegmentedControlBinding(@NonNull FrameLayout frameLayout, @NonNull RadioButton radioButton, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton2) {
        this.rootView = frameLayout;
        this.dayRadioButton = radioButton;
        this.radioGroupDays = radioGroup;
        this.weekRadioButton = radioButton2;
    }

    @NonNull
    public static SegmentedControlBinding bind(@NonNull View view) {
        int id = R.id.dayRadioButton;
        RadioButton radioButton = (RadioButton)ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            id = R.id.radioGroupDays;
            // This lookup runs after the day button's, so if both the day button and the group are
            // absent, only dayRadioButton is named.
            RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(view, id);
            if (radioGroup != null) {
                id = R.id.weekRadioButton;
                RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(view, id);
                if (radioButton2 != null) {
                    // The root must be a FrameLayout, or this cast throws.
                    return new SegmentedControlBinding((FrameLayout)view, radioButton, radioGroup, radioButton2);
                }
            }
        }
        // Example: with dayRadioButton and radioGroupDays present but weekRadioButton missing, id
        // holds weekRadioButton and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
