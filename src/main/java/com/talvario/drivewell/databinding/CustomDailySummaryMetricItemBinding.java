/*
 * Binds the custom_daily_summary_metric_item layout: an icon, a label and value pair, a duration
 * label and value pair, and a Group, all under a ConstraintLayout root. Callers reach it through
 * inflate or bind, and bind returns a holder only when all six children are found, throwing
 * otherwise with the name of the first missing ID. getRoot returns the root view for adding to a
 * list or screen.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class CustomDailySummaryMetricItemBinding
implements ViewBinding {
    /**
     * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility also
     * changes the visibility of the views it references, so those views can be shown or hidden
     * together.
     */
    public final Group durationContainer;
    public final TextView itemDurationLabel;
    public final TextView itemDurationValue;
    public final ImageView itemIcon;
    public final TextView itemLabel;
    public final TextView itemValue;
    private final ConstraintLayout rootView;

    private CustomDailySummaryMetricItemBinding(ConstraintLayout rootView, Group durationContainer, TextView itemDurationLabel, TextView itemDurationValue, ImageView itemIcon, TextView itemLabel, TextView itemValue) {
        this.rootView = rootView;
        this.durationContainer = durationContainer;
        this.itemDurationLabel = itemDurationLabel;
        this.itemDurationValue = itemDurationValue;
        this.itemIcon = itemIcon;
        this.itemLabel = itemLabel;
        this.itemValue = itemValue;
    }

    /**
     * Six lookups run in a fixed order (group, duration label, duration value, icon, label,
     * value), each nested in the previous success. id is reassigned before each one, so if
     * item_icon is missing while the first three exist, the message names item_icon and no later
     * lookup runs.
     */
    public static CustomDailySummaryMetricItemBinding bind(View view) {
        int id = R.id.duration_container;
        Group durationContainer = (Group)ViewBindings.findChildViewById(view, id);
        if (durationContainer != null) {
            id = R.id.item_duration_label;
            TextView itemDurationLabel = (TextView)ViewBindings.findChildViewById(view, id);
            if (itemDurationLabel != null) {
                id = R.id.item_duration_value;
                TextView itemDurationValue = (TextView)ViewBindings.findChildViewById(view, id);
                if (itemDurationValue != null) {
                    id = R.id.item_icon;
                    ImageView itemIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (itemIcon != null) {
                        id = R.id.item_label;
                        TextView itemLabel = (TextView)ViewBindings.findChildViewById(view, id);
                        if (itemLabel != null) {
                            id = R.id.item_value;
                            TextView itemValue = (TextView)ViewBindings.findChildViewById(view, id);
                            if (itemValue != null) {
                                // Casting the root assumes the layout's top element is a
                                // ConstraintLayout; another type throws ClassCastException instead
                                // of the missing-view error.
                                return new CustomDailySummaryMetricItemBinding((ConstraintLayout)view, durationContainer, itemDurationLabel, itemDurationValue, itemIcon, itemLabel, itemValue);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CustomDailySummaryMetricItemBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams, so a
        // caller adding the view later must supply its own params.
        return CustomDailySummaryMetricItemBinding.inflate(layoutInflater, null, false);
    }

    public static CustomDailySummaryMetricItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached even when attachToParent is true, so the parent only supplies layout
        // params; addView below does the attaching and needs viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.custom_daily_summary_metric_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return CustomDailySummaryMetricItemBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
