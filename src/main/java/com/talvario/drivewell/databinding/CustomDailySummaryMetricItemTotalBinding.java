/*
 * Binds the custom_daily_summary_metric_item_total layout, a ConstraintLayout root with a label
 * and a value text. bind checks the two children in order and throws naming the first missing ID;
 * both inflate overloads route through bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class CustomDailySummaryMetricItemTotalBinding
implements ViewBinding {
    /**
     * Refers to the same object as rootView, exposed publicly under its own name.
     */
    public final ConstraintLayout constraintLayout;
    public final TextView itemLabel;
    public final TextView itemValue;
    private final ConstraintLayout rootView;

    private CustomDailySummaryMetricItemTotalBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, TextView itemLabel, TextView itemValue) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.itemLabel = itemLabel;
        this.itemValue = itemValue;
    }

    public static CustomDailySummaryMetricItemTotalBinding bind(View view) {
        // The root view itself is the constraintLayout view
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // ViewBindings.findChildViewById searches the root's children, not the root itself, which
        // is why the root is taken directly rather than looked up.
        int id = R.id.item_label;
        TextView itemLabel = (TextView)ViewBindings.findChildViewById(view, id);
        if (itemLabel != null) {
            id = R.id.item_value;
            TextView itemValue = (TextView)ViewBindings.findChildViewById(view, id);
            if (itemValue != null) {
                // The same view is passed twice, filling both rootView and constraintLayout.
                return new CustomDailySummaryMetricItemTotalBinding(constraintLayout, constraintLayout, itemLabel, itemValue);
            }
        }
        // Reached when either lookup returns null; if item_value is missing, id was last set to
        // R.id.item_value, so the message names that ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CustomDailySummaryMetricItemTotalBinding inflate(LayoutInflater layoutInflater) {
        return CustomDailySummaryMetricItemTotalBinding.inflate(layoutInflater, null, false);
    }

    public static CustomDailySummaryMetricItemTotalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; when attachToParent is
        // true, viewGroup must be non-null for addView below.
        View view = layoutInflater.inflate(R.layout.custom_daily_summary_metric_item_total, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return CustomDailySummaryMetricItemTotalBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
