/*
 * Binds a small layout with a LinearLayout root to three views: a divider, an image and an
 * EditText. inflate builds the tree, adds it to a parent if asked, and calls bind. bind returns an
 * instance only when all three children are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;

public final class AddVehicleItemBinding {
    private final LinearLayout rootView;

    public final View dividerBottom;

    public final ImageView inputValidImage;

    /**
     * Cast to EditText in bind, so the view under this id must be an EditText or a subclass.
     */
    public final EditText vehicleFieldEntry;

    private AddVehicleItemBinding(LinearLayout rootView, View dividerBottom,
                                  ImageView inputValidImage, EditText vehicleFieldEntry) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.inputValidImage = inputValidImage;
        this.vehicleFieldEntry = vehicleFieldEntry;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static AddVehicleItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent.
     */
    public static AddVehicleItemBinding inflate(final LayoutInflater inflater,
                                                final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, reaches bind; the integer is the
        // layout resource.
        View root = inflater.inflate(2131623973, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the three ids in field order. For example, if only R.id.input_valid_image is missing,
     * dividerBottom is found, the second lookup returns null, and the message names
     * input_valid_image.
     */
    public static AddVehicleItemBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.input_valid_image;
            ImageView inputValidImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (inputValidImage == null) {
                break missingId;
            }

            id = R.id.vehicle_field_entry;
            EditText vehicleFieldEntry = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (vehicleFieldEntry == null) {
                break missingId;
            }

            return new AddVehicleItemBinding((LinearLayout) rootView, dividerBottom, inputValidImage,
                    vehicleFieldEntry);
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
