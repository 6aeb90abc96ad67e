/*
 * Inflates or wraps a form field layout with an EditText, an ImageView and two plain divider views
 * under a RelativeLayout root. bind looks up the children in order, casting the root after the
 * second lookup. It builds the binding only if all four lookups succeed, and otherwise throws a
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

public final class FieldDobBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final EditText registerDOBEditText;

    @NonNull
    public final ImageView registerDOBImageView;

    /**
     * Refers to the root itself; bind hands the same cast object to both this field and rootView.
     */
    @NonNull
    public final RelativeLayout registerDOBLayout;

    /**
     * Plain View fields need no cast in bind, so any view class with the ID fits. This also
     * applies to registerTokenBelowLine.
     */
    @NonNull
    public final View registerDOBLine;

    @NonNull
    public final View registerTokenBelowLine;

    @NonNull
    public static FieldDobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The root is added to parent afterwards only when
     * attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static FieldDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.field_dob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FieldDobBinding(@NonNull RelativeLayout rootView, @NonNull EditText registerDOBEditText, @NonNull ImageView registerDOBImageView, @NonNull RelativeLayout registerDOBLayout, @NonNull View registerDOBLine, @NonNull View registerTokenBelowLine) {
        this.rootView = rootView;
        this.registerDOBEditText = registerDOBEditText;
        this.registerDOBImageView = registerDOBImageView;
        this.registerDOBLayout = registerDOBLayout;
        this.registerDOBLine = registerDOBLine;
        this.registerTokenBelowLine = registerTokenBelowLine;
    }

    /**
     * Order of checks: edit text, image view, root cast, line, then register_token_below_line.
     * Each step runs only if the previous one succeeded.
     */
    @NonNull
    public static FieldDobBinding bind(@NonNull View rootView) {
        int id = R.id.register_DOB_edit_text;
        EditText registerDOBEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.register_DOB_edit_text);
        if (registerDOBEditText != null) {
            id = R.id.register_DOB_image_view;
            ImageView registerDOBImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_DOB_image_view);
            if (registerDOBImageView != null) {
                // Cast after two successful lookups. A root of another class throws
                // ClassCastException here, while a missing edit text or image view is reported
                // first as NullPointerException.
                RelativeLayout registerDOBLayout = (RelativeLayout) rootView;
                id = R.id.register_DOB_line;
                View registerDOBLine = ViewBindings.findChildViewById(rootView, R.id.register_DOB_line);
                if (registerDOBLine != null) {
                    id = R.id.register_token_below_line;
                    View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, R.id.register_token_below_line);
                    if (registerTokenBelowLine != null) {
                        return new FieldDobBinding(registerDOBLayout, registerDOBEditText, registerDOBImageView, registerDOBLayout, registerDOBLine, registerTokenBelowLine);
                    }
                }
            }
        }
        // Example: if only register_token_below_line is absent, id was set to
        // R.id.register_token_below_line just before that lookup, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
