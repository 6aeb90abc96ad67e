/*
 * Binds the vehicle_tag_link_dialog layout, a LinearLayout holding one EditText. inflate builds
 * the view and delegates to bind, which requires that EditText and stores it with the root.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;

public final class VehicleTagLinkDialogBinding {
    private final LinearLayout rootView;
    public final EditText tagLinkDialogEditText;

    public static VehicleTagLinkDialogBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static VehicleTagLinkDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached for parent layout params, then adds the view only when attachToParent
        // is true; the parent must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.vehicle_tag_link_dialog, viewGroup, false);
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

    private VehicleTagLinkDialogBinding(LinearLayout linearLayout, EditText editText) {
        this.rootView = linearLayout;
        this.tagLinkDialogEditText = editText;
    }

    public static VehicleTagLinkDialogBinding bind(View view) {
        // Only one child is required, so the error path names tagLinkDialogEditText directly,
        // without tracking an id.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.tagLinkDialogEditText);
        if (editText != null) {
            return new VehicleTagLinkDialogBinding((LinearLayout) view, editText);
        }
        // getResourceName renders the ID as a "package:id/name" string.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tagLinkDialogEditText)));
    }
}
