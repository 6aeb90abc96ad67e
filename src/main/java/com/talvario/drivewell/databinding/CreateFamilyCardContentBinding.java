/*
 * Binds the create_family_card_content layout to typed references for its button, two images and
 * info text under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * required child by ID and builds the holder only when all four are found; otherwise it throws,
 * naming the first missing ID.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class CreateFamilyCardContentBinding
implements ViewBinding {
    public final Button butFamilyMore;
    public final ImageView imgButCancel;
    public final ImageView imgFamilyCar;
    private final ConstraintLayout rootView;
    public final TextView txtFamilyCardInfo;

    /**
     * Private, so instances come only from bind, after every lookup returned non-null; no public
     * field can hold null.
     */
    private CreateFamilyCardContentBinding(ConstraintLayout rootView, Button butFamilyMore, ImageView imgButCancel, ImageView imgFamilyCar, TextView txtFamilyCardInfo) {
        this.rootView = rootView;
        this.butFamilyMore = butFamilyMore;
        this.imgButCancel = imgButCancel;
        this.imgFamilyCar = imgFamilyCar;
        this.txtFamilyCardInfo = txtFamilyCardInfo;
    }

    /**
     * Looks up the more button, cancel image, car image and info text in that order, setting id
     * before each lookup so it still holds the missing ID when the chain drops out. Example: if
     * img_family_car is absent, id ends as R.id.img_family_car and the message names that ID.
     */
    public static CreateFamilyCardContentBinding bind(View view) {
        int id = R.id.but_family_more;
        Button butFamilyMore = (Button)ViewBindings.findChildViewById(view, id);
        if (butFamilyMore != null) {
            id = R.id.img_but_cancel;
            ImageView imgButCancel = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imgButCancel != null) {
                id = R.id.img_family_car;
                ImageView imgFamilyCar = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imgFamilyCar != null) {
                    id = R.id.txt_family_card_info;
                    TextView txtFamilyCardInfo = (TextView)ViewBindings.findChildViewById(view, id);
                    if (txtFamilyCardInfo != null) {
                        // The cast assumes the layout's top element is a ConstraintLayout; any
                        // other root type throws ClassCastException here.
                        return new CreateFamilyCardContentBinding((ConstraintLayout)view, butFamilyMore, imgButCancel, imgFamilyCar, txtFamilyCardInfo);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CreateFamilyCardContentBinding inflate(LayoutInflater layoutInflater) {
        return CreateFamilyCardContentBinding.inflate(layoutInflater, null, false);
    }

    public static CreateFamilyCardContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout params;
        // attaching is done below, which needs a non-null viewGroup whenever attachToParent is
        // true.
        View view = layoutInflater.inflate(R.layout.create_family_card_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return CreateFamilyCardContentBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
