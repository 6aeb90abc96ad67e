/*
 * Binds a layout whose LinearLayout root holds a RelativeLayout, two TextViews and a second
 * LinearLayout. inflate produces the root detached, optionally adds it to parent, and then calls
 * bind, which resolves the four children by id. The constructor is private, so bind is the only
 * way to build an instance and every field it sets is non-null. Callers reach the children through
 * the public final fields and the root through getRootView or getRoot.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DashboardVehiclesCardBinding {
    public final RelativeLayout emptyTripContainer;
    public final TextView latestTripTitle;
    private final LinearLayout rootView;
    public final TextView noTripsYet;
    public final LinearLayout vehiclesContainer;

    private DashboardVehiclesCardBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.emptyTripContainer = relativeLayout;
        this.latestTripTitle = textView;
        this.noTripsYet = textView2;
        this.vehiclesContainer = linearLayout2;
    }

    public static DashboardVehiclesCardBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root keeps only the layout parameters the inflater can build
        // without a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static DashboardVehiclesCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the root itself rather than parent. Attaching is done
        // separately, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131624009, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All four children are required. id is reassigned before each lookup so that, when one is
     * null, getResourceName turns that id into a readable name for the message. The root cast
     * happens last, after every child is found.
     */
    public static DashboardVehiclesCardBinding bind(View view) {
        int id = 2131427937;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131427937);
        if (relativeLayout != null) {
            id = 2131428244;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131428244);
            if (textView != null) {
                id = 2131428546;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131428546);
                if (textView2 != null) {
                    id = 2131429313;
                    // This LinearLayout is a child found by id, not the root. It is stored as
                    // vehiclesContainer, while the root LinearLayout becomes rootView.
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131429313);
                    if (linearLayout != null) {
                        // Argument order maps relativeLayout to emptyTripContainer, textView to
                        // latestTripTitle and textView2 to noTripsYet. The two TextViews share a
                        // type, so swapping them would still compile but would cross the fields.
                        return new DashboardVehiclesCardBinding((LinearLayout) view, relativeLayout, textView, textView2, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
