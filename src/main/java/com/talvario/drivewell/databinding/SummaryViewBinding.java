/*
 * Wraps a card layout holding a calendar and a nested navigation section, giving typed access to
 * both. Either inflate creates the view tree and hands it to bind. bind looks up each required
 * child by ID, wraps the navigation child in its own SummaryNavigationBinding, and throws if a
 * child is absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.cardview.widget.CardView;

public final class SummaryViewBinding {
    private final CardView rootView;
    public final CalendarView calendarView;
    public final SummaryNavigationBinding summaryNavigation;

    public static SummaryViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SummaryViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing parent with false keeps the returned view as the inflated root rather than the
        // parent, while still letting the inflater build layout params from parent. When
        // attachToRoot is true, parent must be non-null.
        View root = inflater.inflate(2131624403, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CardView getRoot() {
        return rootView;
    }

    private SummaryViewBinding(CardView rootView, CalendarView calendarView,
            SummaryNavigationBinding summaryNavigation) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.summaryNavigation = summaryNavigation;
    }

    public static SummaryViewBinding bind(View rootView) {
        View summaryNavigation;
        int id = 2131427562;
        CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
        if (calendarView != null) {
            id = 2131429031;
            summaryNavigation = ViewBindings.findChildViewById(rootView, id);
            if (summaryNavigation != null) {
                // rootView must be a CardView or this cast throws ClassCastException.
                return new SummaryViewBinding((CardView)rootView, calendarView,
                        SummaryNavigationBinding.bind(summaryNavigation));
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
