/*
 * Binds the vehicle_registration_dialog layout, which exposes only its root LinearLayout and no
 * child fields. inflate creates the view and bind wraps it.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;

public final class VehicleRegistrationDialogBinding {
    private final LinearLayout rootView;

    public static VehicleRegistrationDialogBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and false mean no attachment and no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static VehicleRegistrationDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.vehicle_registration_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private VehicleRegistrationDialogBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static VehicleRegistrationDialogBinding bind(View view) {
        // With no required children, the only check is that the root is non-null. A
        // non-LinearLayout root still fails at the cast.
        if (view != null) {
            return new VehicleRegistrationDialogBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
