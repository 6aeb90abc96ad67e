/*
 * Binds the daily_summary_card layout, a RelativeLayout root holding a title and title divider, an
 * event breakdown section with a row container, icon and value text per event category plus a
 * total row, a toggle image in its own container, and a collapsed summary section bound through
 * SummaryCardCollapsedBinding. Both inflate overloads end in bind, which resolves 26 child IDs in
 * a fixed order and builds the holder only when all are present. When any lookup fails, bind
 * throws at once, naming that ID, and skips the rest. The resulting fields are fixed for the life
 * of the holder.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DailySummaryCardBinding
implements ViewBinding {
    /**
     * Icon, row container and value text for one category share a name prefix across the field
     * groups (acceleration, braking, cornering, distraction, speeding), so code filling a category
     * row works with three separate fields.
     */
    public final ImageView accelerationIcon;
    public final ConstraintLayout acclerationBreakdown;
    public final ConstraintLayout brakingBreakdown;
    public final ImageView brakingIcon;
    /**
     * Typed as plain View, so bind takes whatever view the layout has under this ID without a
     * cast; titleDivider is handled the same way.
     */
    public final View breakdownDivider;
    public final ConstraintLayout breakdownTotal;
    public final ConstraintLayout corneringBreakdown;
    public final ImageView corneringIcon;
    public final TextView dailySummaryCardTitle;
    public final ConstraintLayout distractionBreakdown;
    public final ImageView distractionIcon;
    public final ConstraintLayout eventBreakdownContainer;
    /**
     * The toggle image and its RelativeLayout container are separate fields, so the image and the
     * area around it can be addressed independently.
     */
    public final ImageView eventBreakdownToggle;
    public final RelativeLayout eventBreakdownToggleContainer;
    public final ConstraintLayout speedingBreakdown;
    public final ImageView speedingIcon;
    public final TextView summaryBreakdownAccelerationValue;
    public final TextView summaryBreakdownBrakingValue;
    public final TextView summaryBreakdownCorneringValue;
    public final TextView summaryBreakdownDistractionValue;
    public final TextView summaryBreakdownSpeedingValue;
    /**
     * The total row has both a label and a value text, unlike the per-category rows, which expose
     * only a value.
     */
    public final TextView summaryBreakdownTotalEventLabel;
    public final TextView summaryBreakdownTotalEventValue;
    public final RelativeLayout summaryCardContainer;
    /**
     * A nested binding rather than a view: the included section's own children are reached through
     * its fields, and its top view through summaryContainer.getRoot().
     */
    public final SummaryCardCollapsedBinding summaryContainer;
    public final View titleDivider;
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Private and called from exactly one place in bind, with the 26 children in the same order as
     * the parameters; adding a view to this binding means extending the field list, this signature
     * and that call together.
     */
    private DailySummaryCardBinding(RelativeLayout rootView, ImageView accelerationIcon, ConstraintLayout acclerationBreakdown, ConstraintLayout brakingBreakdown, ImageView brakingIcon, View breakdownDivider, ConstraintLayout breakdownTotal, ConstraintLayout corneringBreakdown, ImageView corneringIcon, TextView dailySummaryCardTitle, ConstraintLayout distractionBreakdown, ImageView distractionIcon, ConstraintLayout eventBreakdownContainer, ImageView eventBreakdownToggle, RelativeLayout eventBreakdownToggleContainer, ConstraintLayout speedingBreakdown, ImageView speedingIcon, TextView summaryBreakdownAccelerationValue, TextView summaryBreakdownBrakingValue, TextView summaryBreakdownCorneringValue, TextView summaryBreakdownDistractionValue, TextView summaryBreakdownSpeedingValue, TextView summaryBreakdownTotalEventLabel, TextView summaryBreakdownTotalEventValue, RelativeLayout summaryCardContainer, SummaryCardCollapsedBinding summaryContainer, View titleDivider) {
        this.rootView = rootView;
        this.accelerationIcon = accelerationIcon;
        this.acclerationBreakdown = acclerationBreakdown;
        this.brakingBreakdown = brakingBreakdown;
        this.brakingIcon = brakingIcon;
        this.breakdownDivider = breakdownDivider;
        this.breakdownTotal = breakdownTotal;
        this.corneringBreakdown = corneringBreakdown;
        this.corneringIcon = corneringIcon;
        this.dailySummaryCardTitle = dailySummaryCardTitle;
        this.distractionBreakdown = distractionBreakdown;
        this.distractionIcon = distractionIcon;
        this.eventBreakdownContainer = eventBreakdownContainer;
        this.eventBreakdownToggle = eventBreakdownToggle;
        this.eventBreakdownToggleContainer = eventBreakdownToggleContainer;
        this.speedingBreakdown = speedingBreakdown;
        this.speedingIcon = speedingIcon;
        this.summaryBreakdownAccelerationValue = summaryBreakdownAccelerationValue;
        this.summaryBreakdownBrakingValue = summaryBreakdownBrakingValue;
        this.summaryBreakdownCorneringValue = summaryBreakdownCorneringValue;
        this.summaryBreakdownDistractionValue = summaryBreakdownDistractionValue;
        this.summaryBreakdownSpeedingValue = summaryBreakdownSpeedingValue;
        this.summaryBreakdownTotalEventLabel = summaryBreakdownTotalEventLabel;
        this.summaryBreakdownTotalEventValue = summaryBreakdownTotalEventValue;
        this.summaryCardContainer = summaryCardContainer;
        this.summaryContainer = summaryContainer;
        this.titleDivider = titleDivider;
    }

    /**
     * Every lookup is nested inside the success of the previous one, so the first null result
     * falls out through all the enclosing ifs to the throw at the end. The order is fixed by this
     * nesting, not by position in the layout, and determines which ID is reported when several are
     * missing.
     */
    public static DailySummaryCardBinding bind(View view) {
        // Each step assigns id before the lookup, so id always names the view being searched for
        // at the moment a lookup returns null.
        int id = R.id.acceleration_icon;
        ImageView accelerationIcon = (ImageView)ViewBindings.findChildViewById(view, id);
        if (accelerationIcon != null) {
            id = R.id.acclerationBreakdown;
            ConstraintLayout acclerationBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
            if (acclerationBreakdown != null) {
                id = R.id.brakingBreakdown;
                ConstraintLayout brakingBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                if (brakingBreakdown != null) {
                    id = R.id.braking_icon;
                    ImageView brakingIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (brakingIcon != null) {
                        id = R.id.breakdownDivider;
                        // No cast here because the field is a plain View; a missing divider still
                        // fails the null check below.
                        View breakdownDivider = ViewBindings.findChildViewById(view, id);
                        if (breakdownDivider != null) {
                            id = R.id.breakdownTotal;
                            ConstraintLayout breakdownTotal = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                            if (breakdownTotal != null) {
                                id = R.id.corneringBreakdown;
                                ConstraintLayout corneringBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                if (corneringBreakdown != null) {
                                    id = R.id.cornering_icon;
                                    ImageView corneringIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                                    if (corneringIcon != null) {
                                        id = R.id.daily_summary_card_title;
                                        TextView dailySummaryCardTitle = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (dailySummaryCardTitle != null) {
                                            id = R.id.distractionBreakdown;
                                            ConstraintLayout distractionBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                            if (distractionBreakdown != null) {
                                                id = R.id.distraction_icon;
                                                ImageView distractionIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                                                if (distractionIcon != null) {
                                                    id = R.id.eventBreakdownContainer;
                                                    // The breakdown container and its toggle come after
                                                    // the five category icons and rows in the checking
                                                    // order, so a layout lacking both the container and
                                                    // a category icon reports the icon.
                                                    ConstraintLayout eventBreakdownContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                    if (eventBreakdownContainer != null) {
                                                        id = R.id.event_breakdown_toggle;
                                                        ImageView eventBreakdownToggle = (ImageView)ViewBindings.findChildViewById(view, id);
                                                        if (eventBreakdownToggle != null) {
                                                            id = R.id.eventBreakdownToggleContainer;
                                                            RelativeLayout eventBreakdownToggleContainer = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                                            if (eventBreakdownToggleContainer != null) {
                                                                id = R.id.speedingBreakdown;
                                                                ConstraintLayout speedingBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                                if (speedingBreakdown != null) {
                                                                    id = R.id.speeding_icon;
                                                                    ImageView speedingIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                    if (speedingIcon != null) {
                                                                        // The five per-category value texts are checked
                                                                        // next, then the total row's label and value.
                                                                        id = R.id.summary_breakdown_acceleration_value;
                                                                        TextView summaryBreakdownAccelerationValue = (TextView)ViewBindings.findChildViewById(view, id);
                                                                        if (summaryBreakdownAccelerationValue != null) {
                                                                            id = R.id.summary_breakdown_braking_value;
                                                                            TextView summaryBreakdownBrakingValue = (TextView)ViewBindings.findChildViewById(view, id);
                                                                            if (summaryBreakdownBrakingValue != null) {
                                                                                id = R.id.summary_breakdown_cornering_value;
                                                                                TextView summaryBreakdownCorneringValue = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                if (summaryBreakdownCorneringValue != null) {
                                                                                    id = R.id.summary_breakdown_distraction_value;
                                                                                    TextView summaryBreakdownDistractionValue = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                    if (summaryBreakdownDistractionValue != null) {
                                                                                        id = R.id.summary_breakdown_speeding_value;
                                                                                        TextView summaryBreakdownSpeedingValue = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                        if (summaryBreakdownSpeedingValue != null) {
                                                                                            id = R.id.summary_breakdown_total_event_label;
                                                                                            TextView summaryBreakdownTotalEventLabel = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                            if (summaryBreakdownTotalEventLabel != null) {
                                                                                                id = R.id.summary_breakdown_total_event_value;
                                                                                                TextView summaryBreakdownTotalEventValue = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                if (summaryBreakdownTotalEventValue != null) {
                                                                                                    // The card container is a RelativeLayout inside the
                                                                                                    // root; the cast throws ClassCastException if the
                                                                                                    // layout uses another type under this ID.
                                                                                                    id = R.id.summary_card_container;
                                                                                                    RelativeLayout summaryCardContainer = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                                                                                    if (summaryCardContainer != null) {
                                                                                                        id = R.id.summary_container;
                                                                                                        // The included section is first found as a plain
                                                                                                        // View so the null check covers the include's own
                                                                                                        // top view before anything is bound inside it.
                                                                                                        View summaryContainerView = ViewBindings.findChildViewById(view, id);
                                                                                                        if (summaryContainerView != null) {
                                                                                                            // Lookups for the included layout's own children
                                                                                                            // happen inside this call, after all earlier IDs
                                                                                                            // have passed and before title_divider is checked.
                                                                                                            SummaryCardCollapsedBinding summaryContainer = SummaryCardCollapsedBinding.bind(summaryContainerView);
                                                                                                            // Reassigned only after the nested bind returns, so
                                                                                                            // a missing title_divider reports this ID and not
                                                                                                            // one from the included layout.
                                                                                                            id = R.id.title_divider;
                                                                                                            View titleDivider = ViewBindings.findChildViewById(view, id);
                                                                                                            if (titleDivider != null) {
                                                                                                                // The root cast assumes the layout's top element is
                                                                                                                // a RelativeLayout; another type throws
                                                                                                                // ClassCastException after all 26 lookups have
                                                                                                                // already succeeded.
                                                                                                                return new DailySummaryCardBinding((RelativeLayout)view, accelerationIcon, acclerationBreakdown, brakingBreakdown, brakingIcon, breakdownDivider, breakdownTotal, corneringBreakdown, corneringIcon, dailySummaryCardTitle, distractionBreakdown, distractionIcon, eventBreakdownContainer, eventBreakdownToggle, eventBreakdownToggleContainer, speedingBreakdown, speedingIcon, summaryBreakdownAccelerationValue, summaryBreakdownBrakingValue, summaryBreakdownCorneringValue, summaryBreakdownDistractionValue, summaryBreakdownSpeedingValue, summaryBreakdownTotalEventLabel, summaryBreakdownTotalEventValue, summaryCardContainer, summaryContainer, titleDivider);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to summary_breakdown_total_event_value exists but
        // summary_card_container does not, id was last set to R.id.summary_card_container, so the
        // message reads Missing required view with ID: followed by that resource's full name from
        // getResourceName.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DailySummaryCardBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes are not applied and a caller adding
        // the view later must supply LayoutParams.
        return DailySummaryCardBinding.inflate(layoutInflater, null, false);
    }

    public static DailySummaryCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated detached; the parent only supplies layout params, and attaching is done
        // by addView below.
        View view = layoutInflater.inflate(R.layout.daily_summary_card, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true, since addView is called
            // on it directly.
            viewGroup.addView(view);
        }
        // Binding runs after any attach, so a missing child throws with the view already added to
        // the parent.
        return DailySummaryCardBinding.bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
