/*
 * Binds a linear-layout item with an image and a title text view; inflate builds it from its
 * layout resource and bind resolves both children or throws.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TransportationModeItemBinding {
    private final LinearLayout rootView;
    public final ImageView transModeImage;
    public final TextView transModeTitle;

    public static TransportationModeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransportationModeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(2131624428, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    private TransportationModeItemBinding(LinearLayout rootView, ImageView transModeImage,
            TextView transModeTitle) {
        this.rootView = rootView;
        this.transModeImage = transModeImage;
        this.transModeTitle = transModeTitle;
    }

    public static TransportationModeItemBinding bind(View rootView) {
        View transModeTitle;
        int id = 2131429174;
        ImageView transModeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // id is reassigned inside the condition just before the title lookup. If the image is
        // missing, the message names the image ID; if only the title is missing, it names the
        // title ID. Short-circuiting means the title is not searched when the image is absent.
        if (transModeImage == null || (transModeTitle = ViewBindings.findChildViewById(
                rootView, id = 2131429175)) == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The title was kept as a plain View, so it is cast to TextView here; rootView must be a
        // LinearLayout.
        return new TransportationModeItemBinding((LinearLayout)rootView, transModeImage,
                (TextView)transModeTitle);
    }
}
