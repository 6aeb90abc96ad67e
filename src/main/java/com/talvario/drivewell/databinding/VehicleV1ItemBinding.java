/*
 * Binds the vehicle_v1_item layout: a LinearLayout root holding a ProgressBar, MAC, nickname,
 * registration and VIN text, and two RelativeLayout groups. inflate creates the tree and passes it
 * to bind. bind resolves seven children in a fixed order, recording each ID before its lookup so
 * that a failure names the first missing view. When bind returns, every public field refers to a
 * found view, and the root is available through getRoot or getRootLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class VehicleV1ItemBinding {
    private final LinearLayout rootView;
    public final ProgressBar vehicleEditLoading;
    public final TextView vehicleMac;
    public final TextView vehicleNickname;
    public final RelativeLayout vehicleNicknameRegistration;
    public final TextView vehicleRegistration;
    public final RelativeLayout vehicleTitle;
    public final TextView vehicleVIN;

    public static VehicleV1ItemBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given and nothing is attached, so the row has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static VehicleV1ItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false here even for attachToParent true, so the parent's layout params are
        // used; the explicit addView that follows needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.vehicle_v1_item, viewGroup, false);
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

    /**
     * Parameters follow the field declaration order, which differs in places from how the layout
     * nests the views. A caller of this private constructor must keep the two RelativeLayouts in
     * the order nickname-registration group, then title.
     */
    private VehicleV1ItemBinding(LinearLayout linearLayout, ProgressBar progressBar, TextView textView, TextView textView2, RelativeLayout relativeLayout, TextView textView3, RelativeLayout relativeLayout2, TextView textView4) {
        this.rootView = linearLayout;
        this.vehicleEditLoading = progressBar;
        this.vehicleMac = textView;
        this.vehicleNickname = textView2;
        this.vehicleNicknameRegistration = relativeLayout;
        this.vehicleRegistration = textView3;
        this.vehicleTitle = relativeLayout2;
        this.vehicleVIN = textView4;
    }

    public static VehicleV1ItemBinding bind(View view) {
        // Lookups run vehicleEditLoading, vehicleMac, vehicleNickname,
        // vehicleNicknameRegistration, vehicleRegistration, vehicleTitle, vehicleVIN. If, say,
        // vehicleRegistration is absent, id stops at that value and the message names it.
        int id = R.id.vehicleEditLoading;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.vehicleEditLoading);
        if (progressBar != null) {
            id = R.id.vehicleMac;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.vehicleMac);
            if (textView != null) {
                id = R.id.vehicleNickname;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.vehicleNickname);
                if (textView2 != null) {
                    id = R.id.vehicleNicknameRegistration;
                    // This group is matched by ID anywhere below the root, so it may nest other
                    // looked-up views without affecting the search.
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.vehicleNicknameRegistration);
                    if (relativeLayout != null) {
                        id = R.id.vehicleRegistration;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.vehicleRegistration);
                        if (textView3 != null) {
                            id = R.id.vehicleTitle;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.vehicleTitle);
                            if (relativeLayout2 != null) {
                                id = R.id.vehicleVIN;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.vehicleVIN);
                                if (textView4 != null) {
                                    // Reached only after all seven lookups return non-null. The
                                    // root must be a LinearLayout, or the cast throws
                                    // ClassCastException.
                                    return new VehicleV1ItemBinding((LinearLayout) view, progressBar, textView, textView2, relativeLayout, textView3, relativeLayout2, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null, so only the first missing view is
        // reported, even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
