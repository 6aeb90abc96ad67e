/*
 * Binds the profile_header layout, a RelativeLayout holding an AppCompatImageView exposed as
 * editCrayon and a RoundedImageView exposed as profilePic. bind finds both children and fails on
 * the first one missing. inflate inflates the layout detached and then calls bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.RoundedImageView;

public final class ProfileHeaderBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView editCrayon;

    public final RoundedImageView profilePic;

    private ProfileHeaderBinding(RelativeLayout rootView, AppCompatImageView editCrayon,
            RoundedImageView profilePic) {
        this.rootView = rootView;
        this.editCrayon = editCrayon;
        this.profilePic = profilePic;
    }

    /**
     * Looks up edit_crayon before profile_pic. If edit_crayon is missing, id never advances, so
     * the message names edit_crayon even when profile_pic is also absent.
     */
    public static ProfileHeaderBinding bind(View rootView) {
        int id = R.id.edit_crayon;
        AppCompatImageView findChildViewById = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.edit_crayon);
        if (findChildViewById != null) {
            id = R.id.profile_pic;
            RoundedImageView findChildViewById2 = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.profile_pic);
            if (findChildViewById2 != null) {
                // profilePic is cast to RoundedImageView, so the view with ID profile_pic must be
                // of that class, not a plain ImageView, or the cast throws ClassCastException.
                return new ProfileHeaderBinding((RelativeLayout) rootView, findChildViewById, findChildViewById2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a null parent with attachToParent true throws when addView is called.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
