/*
 * Inflates or wraps a form field layout with an EditText, an ImageView and two plain divider views
 * under a RelativeLayout root. bind looks the children up in order and casts the root after the
 * second lookup. It returns a binding only when all four lookups succeed, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FieldEmailBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final EditText registerEmailEditText;

    @NonNull
    public final ImageView registerEmailImageView;

    /**
     * The same view as rootView, since bind casts the root and passes it for both.
     */
    @NonNull
    public final RelativeLayout registerEmailLayout;

    /**
     * Typed as View, so bind needs no cast and accepts any view class with this ID. The same holds
     * for registerTokenBelowLine.
     */
    @NonNull
    public final View registerEmailLine;

    @NonNull
    public final View registerTokenBelowLine;

    @NonNull
    public static FieldEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent contributes only layout params. The root is added
     * afterwards if attachToParent is true, in which case parent must not be null.
     */
    @NonNull
    public static FieldEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.field_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FieldEmailBinding(@NonNull RelativeLayout rootView, @NonNull EditText registerEmailEditText, @NonNull ImageView registerEmailImageView, @NonNull RelativeLayout registerEmailLayout, @NonNull View registerEmailLine, @NonNull View registerTokenBelowLine) {
        this.rootView = rootView;
        this.registerEmailEditText = registerEmailEditText;
        this.registerEmailImageView = registerEmailImageView;
        this.registerEmailLayout = registerEmailLayout;
        this.registerEmailLine = registerEmailLine;
        this.registerTokenBelowLine = registerTokenBelowLine;
    }

    /**
     * Lookups run edit text, image view, root cast, line, then register_token_below_line. Each
     * sits inside the previous null check, so one null skips all later steps.
     */
    @NonNull
    public static FieldEmailBinding bind(@NonNull View rootView) {
        int id = R.id.register_email_edit_text;
        EditText registerEmailEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.register_email_edit_text);
        if (registerEmailEditText != null) {
            id = R.id.register_email_image_view;
            ImageView registerEmailImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_email_image_view);
            if (registerEmailImageView != null) {
                // The cast happens only after two lookups succeed. A non-RelativeLayout root
                // throws ClassCastException here, whereas a missing edit text or image view is
                // reported first as NullPointerException.
                RelativeLayout registerEmailLayout = (RelativeLayout) rootView;
                id = R.id.register_email_line;
                View registerEmailLine = ViewBindings.findChildViewById(rootView, R.id.register_email_line);
                if (registerEmailLine != null) {
                    id = R.id.register_token_below_line;
                    View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, R.id.register_token_below_line);
                    if (registerTokenBelowLine != null) {
                        return new FieldEmailBinding(registerEmailLayout, registerEmailEditText, registerEmailImageView, registerEmailLayout, registerEmailLine, registerTokenBelowLine);
                    }
                }
            }
        }
        // Converts the failing ID in id to its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with the edit text present but register_email_image_view absent, id is
        // R.id.register_email_image_view, and the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
