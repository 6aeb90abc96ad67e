/*
 * Binds the vehicle_list layout, whose ConstraintLayout root holds a single RecyclerView. inflate
 * builds the tree and delegates to bind, which requires that one child.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;

public final class VehicleListBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView vehicleList;

    public static VehicleListBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and false, the list view is created unattached and gets no parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static VehicleListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false so that the parent supplies layout params; a true attachToParent needs a
        // non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.vehicle_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    private VehicleListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.vehicleList = recyclerView;
    }

    public static VehicleListBinding bind(View view) {
        // With only one required child, no running id variable is needed; the error below names
        // vehicleList directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.vehicleList);
        if (recyclerView != null) {
            // The root must be a ConstraintLayout, or this cast throws.
            return new VehicleListBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vehicleList)));
    }
}
