/*
 * Binds the profile_base layout and exposes two rows of views, one for email and one for passcode.
 * Each row is an EditText, an ImageView and their RelativeLayout. inflate inflates the layout
 * detached and hands the root to bind, which looks up all six children and builds the binding only
 * if each one is present. The final fields refer to the live views under the root, not to copies.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvario.drivewell.R;

public final class ProfileBaseBinding {
    private final RelativeLayout rootView;

    public final EditText registerEmailEditText;

    public final ImageView registerEmailImageView;

    public final RelativeLayout registerEmailLayout;

    public final EditText registerPasscodeEditText;

    public final ImageView registerPasscodeImageView;

    public final RelativeLayout registerPasscodeLayout;

    private ProfileBaseBinding(RelativeLayout rootView, EditText registerEmailEditText,
            ImageView registerEmailImageView, RelativeLayout registerEmailLayout,
            EditText registerPasscodeEditText, ImageView registerPasscodeImageView,
            RelativeLayout registerPasscodeLayout) {
        this.rootView = rootView;
        this.registerEmailEditText = registerEmailEditText;
        this.registerEmailImageView = registerEmailImageView;
        this.registerEmailLayout = registerEmailLayout;
        this.registerPasscodeEditText = registerPasscodeEditText;
        this.registerPasscodeImageView = registerPasscodeImageView;
        this.registerPasscodeLayout = registerPasscodeLayout;
    }

    /**
     * Checks the six IDs in field order, email row first and then passcode row. Only the first
     * missing ID is reported, because the nesting stops there. A view found under an ID but of a
     * different class throws ClassCastException at its cast.
     */
    public static ProfileBaseBinding bind(View rootView) {
        // Tracks the ID being looked up. With all email views present and
        // register_passcode_edit_text absent, id is R.id.register_passcode_edit_text when the
        // throw runs, so the message names that resource.
        int id = R.id.register_email_edit_text;
        EditText findChildViewById = (EditText) ViewBindings.findChildViewById(rootView, R.id.register_email_edit_text);
        if (findChildViewById != null) {
            id = R.id.register_email_image_view;
            ImageView findChildViewById2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_email_image_view);
            if (findChildViewById2 != null) {
                id = R.id.register_email_layout;
                RelativeLayout findChildViewById3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.register_email_layout);
                if (findChildViewById3 != null) {
                    id = R.id.register_passcode_edit_text;
                    EditText findChildViewById4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.register_passcode_edit_text);
                    if (findChildViewById4 != null) {
                        id = R.id.register_passcode_image_view;
                        ImageView findChildViewById5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_passcode_image_view);
                        if (findChildViewById5 != null) {
                            id = R.id.register_passcode_layout;
                            RelativeLayout findChildViewById6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.register_passcode_layout);
                            if (findChildViewById6 != null) {
                                return new ProfileBaseBinding((RelativeLayout) rootView, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, findChildViewById6);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. This includes the case where rootView is not a
        // ViewGroup and has no children to search.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Convenience form with no parent: the view is inflated without container layout params and
     * left unattached.
     */
    public static ProfileBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching and then added only when attachToParent is true. With attachToParent true and
     * parent null, addView throws.
     */
    public static ProfileBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
