/*
 * Binds a metric item layout, a ConstraintLayout root with two TextViews under label and value, so
 * a caller can fill both without lookups; inflate creates the tree and bind checks both IDs,
 * throwing with the name of the first one missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class SummaryCardMetricItemBinding {
    public final TextView label;
    private final ConstraintLayout rootView;
    public final TextView value;

    public static SummaryCardMetricItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static SummaryCardMetricItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_card_metric_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    private SummaryCardMetricItemBinding(ConstraintLayout rootView, TextView label, TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    /**
     * label is checked before value, so if both are missing the message names only label. rootView
     * must be a ConstraintLayout or the cast on success throws.
     */
    public static SummaryCardMetricItemBinding bind(View rootView) {
        int id = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
        if (label != null) {
            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, R.id.value);
            if (value != null) {
                // Reached only with both children found, so neither field is ever null.
                return new SummaryCardMetricItemBinding((ConstraintLayout) rootView, label, value);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
