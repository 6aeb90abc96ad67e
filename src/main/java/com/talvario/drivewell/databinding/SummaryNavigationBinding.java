/*
 * Binds a summary navigation bar: a ConstraintLayout root with three ImageViews, two TextViews, a
 * ConstraintLayout Group and a nested segmented control. inflate inflates the layout and hands the
 * root to bind, which checks seven IDs in order. The segmented control's view is wrapped by
 * SegmentedControlBinding.bind. bind then either builds the holder or throws, naming the first
 * missing ID.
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

import com.talvario.drivewell.R;

public final class SummaryNavigationBinding {
    public final ImageView calendarIcon;
    public final TextView dateLabel;
    public final TextView dayLabel;
    /**
     * Nested holder for the view under days_segmented_control, created by
     * SegmentedControlBinding.bind.
     */
    public final SegmentedControlBinding daysSegmentedControl;
    public final ImageView navDayAfter;
    public final ImageView navDayBefore;
    /**
     * A ConstraintLayout Group, which applies its visibility to the views it references; it is
     * looked up like any other child.
     */
    public final Group navigationGroup;
    private final ConstraintLayout rootView;

    public static SummaryNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must be non-null if attachToParent is true; the inflater is never told to attach, so
     * the returned view is the ConstraintLayout root.
     */
    public static SummaryNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    private SummaryNavigationBinding(ConstraintLayout rootView, ImageView calendarIcon, TextView dateLabel, TextView dayLabel, SegmentedControlBinding daysSegmentedControl, ImageView navDayAfter, ImageView navDayBefore, Group navigationGroup) {
        this.rootView = rootView;
        this.calendarIcon = calendarIcon;
        this.dateLabel = dateLabel;
        this.dayLabel = dayLabel;
        this.daysSegmentedControl = daysSegmentedControl;
        this.navDayAfter = navDayAfter;
        this.navDayBefore = navDayBefore;
        this.navigationGroup = navigationGroup;
    }

    /**
     * rootView must be a ConstraintLayout. Lookups run calendar_icon, date_label, day_label,
     * days_segmented_control, nav_day_after, nav_day_before, navigation_group.
     */
    public static SummaryNavigationBinding bind(View rootView) {
        int id = R.id.calendar_icon;
        ImageView calendarIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.calendar_icon);
        if (calendarIcon != null) {
            id = R.id.date_label;
            TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_label);
            if (dateLabel != null) {
                id = R.id.day_label;
                TextView dayLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.day_label);
                if (dayLabel != null) {
                    id = R.id.days_segmented_control;
                    View daysSegmentedControl = ViewBindings.findChildViewById(rootView, R.id.days_segmented_control);
                    if (daysSegmentedControl != null) {
                        // Called right after the view is found and before nav_day_after is
                        // checked; id still holds days_segmented_control while it runs.
                        SegmentedControlBinding segmentedControlBinding = SegmentedControlBinding.bind(daysSegmentedControl);
                        id = R.id.nav_day_after;
                        ImageView navDayAfter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nav_day_after);
                        if (navDayAfter != null) {
                            id = R.id.nav_day_before;
                            ImageView navDayBefore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nav_day_before);
                            if (navDayBefore != null) {
                                id = R.id.navigation_group;
                                Group navigationGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.navigation_group);
                                if (navigationGroup != null) {
                                    // Built only once all seven lookups succeed; the root cast
                                    // comes last, so a wrong root type fails only after every
                                    // child was found.
                                    return new SummaryNavigationBinding((ConstraintLayout) rootView, calendarIcon, dateLabel, dayLabel, segmentedControlBinding, navDayAfter, navDayBefore, navigationGroup);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view before navigation_group is found but it is not, id is
        // R.id.navigation_group and its full resource name follows the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
