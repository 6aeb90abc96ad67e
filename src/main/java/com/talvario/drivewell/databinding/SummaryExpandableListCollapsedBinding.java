/*
 * Binds the collapsed row of an expandable summary list: a CardView root with three TextViews and
 * two ImageViews. inflate inflates the layout and hands the root to bind. bind looks up the five
 * IDs in a fixed order and returns a holder only when each is present. Otherwise it throws with
 * the resource name of the first missing ID. Fields are final, so one holder stays tied to one
 * inflated row.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talvario.drivewell.R;

public final class SummaryExpandableListCollapsedBinding {
    public final TextView distractionType;
    public final ImageView groupIndicatorCustom;
    public final TextView metricChange;
    public final TextView metricValue;
    private final CardView rootView;
    public final ImageView trendIcon;

    public static SummaryExpandableListCollapsedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * The inflater is told not to attach, so its return value is the CardView root rather than
     * parent; parent must be non-null when attachToParent is true.
     */
    public static SummaryExpandableListCollapsedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_expandable_list_collapsed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CardView getRootLayout() {
        return this.rootView;
    }

    private SummaryExpandableListCollapsedBinding(CardView rootView, TextView distractionType, ImageView groupIndicatorCustom, TextView metricChange, TextView metricValue, ImageView trendIcon) {
        this.rootView = rootView;
        this.distractionType = distractionType;
        this.groupIndicatorCustom = groupIndicatorCustom;
        this.metricChange = metricChange;
        this.metricValue = metricValue;
        this.trendIcon = trendIcon;
    }

    /**
     * Requires rootView to be a CardView. The lookup order is distraction_type,
     * group_indicator_custom, metric_change, metric_value, trend_icon.
     */
    public static SummaryExpandableListCollapsedBinding bind(View rootView) {
        // id follows the lookups: if the first three are found but metric_value is missing, id is
        // R.id.metric_value at the throw.
        int id = R.id.distraction_type;
        TextView distractionType = (TextView) ViewBindings.findChildViewById(rootView, R.id.distraction_type);
        if (distractionType != null) {
            id = R.id.group_indicator_custom;
            ImageView groupIndicatorCustom = (ImageView) ViewBindings.findChildViewById(rootView, R.id.group_indicator_custom);
            if (groupIndicatorCustom != null) {
                id = R.id.metric_change;
                TextView metricChange = (TextView) ViewBindings.findChildViewById(rootView, R.id.metric_change);
                if (metricChange != null) {
                    id = R.id.metric_value;
                    TextView metricValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.metric_value);
                    if (metricValue != null) {
                        id = R.id.trend_icon;
                        ImageView trendIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.trend_icon);
                        if (trendIcon != null) {
                            // Built only after all five lookups succeed; the CardView cast comes
                            // last, so a wrong root type fails only once the children are found.
                            return new SummaryExpandableListCollapsedBinding((CardView) rootView, distractionType, groupIndicatorCustom, metricChange, metricValue, trendIcon);
                        }
                    }
                }
            }
        }
        // Turns the last attempted ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
