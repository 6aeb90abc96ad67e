/*
 * Wraps a layout that has no bound children, so the binding holds only its root LinearLayout.
 * inflate creates the root detached, optionally adds it to parent, and passes it to bind, which
 * just checks and casts it.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class DashboardVehiclesBinding {
    private final LinearLayout rootView;

    private DashboardVehiclesBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static DashboardVehiclesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DashboardVehiclesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624008, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardVehiclesBinding bind(View view) {
        // With no children to look up, the only check is on the view itself. A null view throws
        // NullPointerException with the message "rootView", and a view that is not a LinearLayout
        // throws ClassCastException.
        if (view != null) {
            return new DashboardVehiclesBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
