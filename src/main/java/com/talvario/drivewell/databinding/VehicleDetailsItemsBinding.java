/*
 * Wraps the vehicle_details_items layout so callers get typed widgets instead of calling
 * findViewById. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up the description, tick, title and vehicleInfo children and stores them in final public
 * fields, with the root LinearLayout kept privately. getRoot and getRootLayout both return that
 * same root object.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class VehicleDetailsItemsBinding {
    private final LinearLayout rootView;
    public final TextView description;
    public final ImageView tick;
    public final TextView title;
    public final LinearLayout vehicleInfo;

    public static VehicleDetailsItemsBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so no parent layout params apply and the addView branch
        // is skipped.
        return inflate(layoutInflater, null, false);
    }

    public static VehicleDetailsItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so the parent still
        // supplies layout params; the view is then added by hand. viewGroup must be non-null
        // whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.vehicle_details_items, viewGroup, false);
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

    private VehicleDetailsItemsBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.description = textView;
        this.tick = imageView;
        this.title = textView2;
        this.vehicleInfo = linearLayout2;
    }

    public static VehicleDetailsItemsBinding bind(View view) {
        // id always holds the ID about to be looked up, so if a lookup returns null, the exception
        // names the first missing child. For example, a missing tick leaves id at R.id.tick.
        int id = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (textView != null) {
            id = R.id.tick;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tick);
            if (imageView != null) {
                id = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView2 != null) {
                    id = R.id.vehicleInfo;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vehicleInfo);
                    if (linearLayout != null) {
                        // The root itself must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new VehicleDetailsItemsBinding((LinearLayout) view, textView, imageView, textView2, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
