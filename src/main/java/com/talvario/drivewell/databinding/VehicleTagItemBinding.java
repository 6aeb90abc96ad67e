/*
 * Binds the vehicle_tag_item layout, whose RelativeLayout root holds a connection icon, MAC and
 * vehicle text, and a button area. That nested RelativeLayout area contains a link text and a
 * loading ProgressBar. inflate builds the tree and passes it to bind, which resolves all six
 * children in order and fails on the first one absent. After a successful bind, every public field
 * is non-null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class VehicleTagItemBinding {
    private final RelativeLayout rootView;
    public final ImageView tagConnectedImageView;
    public final TextView tagMac;
    public final TextView tagVehicle;
    public final RelativeLayout tagVehicleButtonLayout;
    public final TextView tagVehicleLinkButton;
    public final ProgressBar tagVehicleLinkLoading;

    public static VehicleTagItemBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the row is returned detached and addView is skipped.
        return inflate(layoutInflater, null, false);
    }

    public static VehicleTagItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false so that parent layout params still apply; attaching happens below and
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.vehicle_tag_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    private VehicleTagItemBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, TextView textView2, RelativeLayout relativeLayout2, TextView textView3, ProgressBar progressBar) {
        this.rootView = relativeLayout;
        this.tagConnectedImageView = imageView;
        this.tagMac = textView;
        this.tagVehicle = textView2;
        this.tagVehicleButtonLayout = relativeLayout2;
        this.tagVehicleLinkButton = textView3;
        this.tagVehicleLinkLoading = progressBar;
    }

    public static VehicleTagItemBinding bind(View view) {
        // Each step sets id before its lookup. If tagVehicleButtonLayout is missing, id is left at
        // that value and names it in the exception, even though tagConnectedImageView, tagMac and
        // tagVehicle were found.
        int id = R.id.tagConnectedImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tagConnectedImageView);
        if (imageView != null) {
            id = R.id.tagMac;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tagMac);
            if (textView != null) {
                id = R.id.tagVehicle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tagVehicle);
                if (textView2 != null) {
                    id = R.id.tagVehicleButtonLayout;
                    // The search runs below the root, so the nested button layout is found by ID
                    // like any other descendant.
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.tagVehicleButtonLayout);
                    if (relativeLayout != null) {
                        id = R.id.tagVehicleLinkButton;
                        // The link control is looked up as a TextView, so a layout entry of any
                        // TextView subclass satisfies the cast.
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tagVehicleLinkButton);
                        if (textView3 != null) {
                            id = R.id.tagVehicleLinkLoading;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.tagVehicleLinkLoading);
                            if (progressBar != null) {
                                // The arguments go in field order, with the root first. The root
                                // must be a RelativeLayout for this cast.
                                return new VehicleTagItemBinding((RelativeLayout) view, imageView, textView, textView2, relativeLayout, textView3, progressBar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
