/*
 * Binds the vehicle_item layout, which has two text lines, a title, an image edit button and a
 * plain link button. inflate creates the tree and delegates to bind. bind resolves each child in a
 * fixed order and fails on the first one it cannot find. Once construction succeeds, every public
 * field is non-null, so callers can set text or click listeners without null checks.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class VehicleItemBinding {
    private final LinearLayout rootView;
    public final TextView body;
    public final TextView bodyPrefix;
    public final ImageButton editButton;
    public final Button linkButton;
    public final TextView title;

    public static VehicleItemBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with false skips addView and gives the row no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static VehicleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach stays false here so the parent's layout params are used; addView below then
        // attaches the view only when asked. A null viewGroup with attachToParent true fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.vehicle_item, viewGroup, false);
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

    private VehicleItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2, ImageButton imageButton, Button button, TextView textView3) {
        this.rootView = linearLayout;
        this.body = textView;
        this.bodyPrefix = textView2;
        this.editButton = imageButton;
        this.linkButton = button;
        this.title = textView3;
    }

    public static VehicleItemBinding bind(View view) {
        // The lookups run in the order body, bodyPrefix, editButton, linkButton, title. Each one
        // sets id first, so if body and bodyPrefix are found but editButton is absent, the message
        // names editButton.
        int id = R.id.body;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.body);
        if (textView != null) {
            id = R.id.bodyPrefix;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.bodyPrefix);
            if (textView2 != null) {
                id = R.id.editButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.editButton);
                if (imageButton != null) {
                    id = R.id.linkButton;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.linkButton);
                    if (button != null) {
                        id = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (textView3 != null) {
                            // The constructor arguments follow the field order rather than the
                            // lookup order. The root must be a LinearLayout for this cast to
                            // succeed.
                            return new VehicleItemBinding((LinearLayout) view, textView, textView2, imageButton, button, textView3);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable "package:id/name" string for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
