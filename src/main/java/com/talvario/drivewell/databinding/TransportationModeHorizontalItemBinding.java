/*
 * Binds a linear-layout item holding a title, a description and an image, and exposes them as
 * fields. inflate builds the item from its layout resource and hands it to bind. bind resolves the
 * description, image and title in that order and throws a NullPointerException naming the first
 * one missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TransportationModeHorizontalItemBinding {
    private final LinearLayout rootView;
    public final TextView transModeDescription;
    public final ImageView transModeImage;
    public final TextView transModeTitle;

    public static TransportationModeHorizontalItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransportationModeHorizontalItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToRoot) {
        // false keeps the item as the returned view. When attachToRoot is true the item is added
        // to parent, which must then be non-null.
        View root = inflater.inflate(2131624427, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    private TransportationModeHorizontalItemBinding(LinearLayout rootView,
            TextView transModeDescription, ImageView transModeImage, TextView transModeTitle) {
        this.rootView = rootView;
        this.transModeDescription = transModeDescription;
        this.transModeImage = transModeImage;
        this.transModeTitle = transModeTitle;
    }

    /**
     * The image and title IDs here are the same ones TransportationModeItemBinding looks up, so
     * both layouts share those child IDs.
     */
    public static TransportationModeHorizontalItemBinding bind(View rootView) {
        int id = 2131429171;
        TextView transModeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (transModeDescription != null) {
            id = 2131429174;
            ImageView transModeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (transModeImage != null) {
                id = 2131429175;
                TextView transModeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (transModeTitle != null) {
                    // rootView must be a LinearLayout or this cast throws ClassCastException.
                    return new TransportationModeHorizontalItemBinding((LinearLayout)rootView,
                            transModeDescription, transModeImage, transModeTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
