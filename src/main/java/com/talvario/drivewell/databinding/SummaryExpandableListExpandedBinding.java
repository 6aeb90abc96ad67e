/*
 * Binds the expanded row of an expandable summary list into one holder. The CardView root holds a
 * nested combo box, a BarChart from the MPAndroidChart library, an inner ConstraintLayout, three
 * TextViews and four plain Views. inflate inflates the layout and passes the root to bind, which
 * checks ten IDs in a fixed order. The combo box's view is handed to
 * MetricChangeComboBoxBinding.bind and stored as a nested holder. bind returns a holder only when
 * every lookup succeeds; otherwise it throws, naming the first missing ID.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;
import com.github.mikephil.charting.charts.BarChart;

public final class SummaryExpandableListExpandedBinding {
    /**
     * A nested holder, not a View; it wraps the view found under change_details_combo_box.
     */
    public final MetricChangeComboBoxBinding changeDetailsComboBox;
    /**
     * Only found here; data and styling are left to callers.
     */
    public final BarChart chart;
    public final ConstraintLayout constraintLayout;
    public final TextView dailyDetails;
    public final TextView distractionHelpText;
    /**
     * The three dividers and navDivider are typed as plain View, so their lookups need no cast.
     */
    public final View dividerBottom;
    public final View dividerMiddle;
    public final View dividerTop;
    public final View navDivider;
    public final TextView navigationLink;
    private final CardView rootView;

    public static SummaryExpandableListExpandedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must be non-null when attachToParent is true; inflation never attaches, so bind
     * receives the CardView root.
     */
    public static SummaryExpandableListExpandedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_expandable_list_expanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CardView getRootLayout() {
        return this.rootView;
    }

    private SummaryExpandableListExpandedBinding(CardView rootView, MetricChangeComboBoxBinding changeDetailsComboBox, BarChart chart, ConstraintLayout constraintLayout, TextView dailyDetails, TextView distractionHelpText, View dividerBottom, View dividerMiddle, View dividerTop, View navDivider, TextView navigationLink) {
        this.rootView = rootView;
        this.changeDetailsComboBox = changeDetailsComboBox;
        this.chart = chart;
        this.constraintLayout = constraintLayout;
        this.dailyDetails = dailyDetails;
        this.distractionHelpText = distractionHelpText;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.dividerTop = dividerTop;
        this.navDivider = navDivider;
        this.navigationLink = navigationLink;
    }

    /**
     * rootView must be a CardView. Lookups run change_details_combo_box, chart, constraintLayout,
     * daily_details, distraction_help_text, divider_bottom, divider_middle, divider_top,
     * nav_divider, navigation_link; the first one that is absent is named in the exception.
     */
    public static SummaryExpandableListExpandedBinding bind(View rootView) {
        int id = R.id.change_details_combo_box;
        View changeDetailsComboBox = ViewBindings.findChildViewById(rootView, R.id.change_details_combo_box);
        if (changeDetailsComboBox != null) {
            // The nested bind is called as soon as the combo box view is found, before any later
            // outer lookup. id is not moved on until this call returns.
            MetricChangeComboBoxBinding changeDetailsComboBoxBinding = MetricChangeComboBoxBinding.bind(changeDetailsComboBox);
            id = R.id.chart;
            BarChart chart = (BarChart) ViewBindings.findChildViewById(rootView, R.id.chart);
            if (chart != null) {
                id = R.id.constraintLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
                if (constraintLayout != null) {
                    id = R.id.daily_details;
                    TextView dailyDetails = (TextView) ViewBindings.findChildViewById(rootView, R.id.daily_details);
                    if (dailyDetails != null) {
                        id = R.id.distraction_help_text;
                        TextView distractionHelpText = (TextView) ViewBindings.findChildViewById(rootView, R.id.distraction_help_text);
                        if (distractionHelpText != null) {
                            id = R.id.divider_bottom;
                            View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.divider_bottom);
                            if (dividerBottom != null) {
                                id = R.id.divider_middle;
                                View dividerMiddle = ViewBindings.findChildViewById(rootView, R.id.divider_middle);
                                if (dividerMiddle != null) {
                                    id = R.id.divider_top;
                                    View dividerTop = ViewBindings.findChildViewById(rootView, R.id.divider_top);
                                    if (dividerTop != null) {
                                        id = R.id.nav_divider;
                                        View navDivider = ViewBindings.findChildViewById(rootView, R.id.nav_divider);
                                        if (navDivider != null) {
                                            id = R.id.navigation_link;
                                            TextView navigationLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.navigation_link);
                                            if (navigationLink != null) {
                                                // Stores the nested holder rather than the raw combo
                                                // box view, so callers reach its children through
                                                // changeDetailsComboBox.
                                                return new SummaryExpandableListExpandedBinding((CardView) rootView, changeDetailsComboBoxBinding, chart, constraintLayout, dailyDetails, distractionHelpText, dividerBottom, dividerMiddle, dividerTop, navDivider, navigationLink);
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
        // For example, if every view up to nav_divider is found but navigation_link is not, id is
        // R.id.navigation_link and its name follows the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
