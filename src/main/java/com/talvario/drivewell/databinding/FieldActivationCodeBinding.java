/*
 * Inflates or wraps a form field layout with an EditText, an ImageView and two plain divider views
 * under a RelativeLayout root. The inflate overloads delegate to bind. bind finds the children in
 * a fixed order and casts the root part way through. It builds the binding only when all four
 * lookups succeed, and otherwise throws a NullPointerException naming the first missing ID.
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

public final class FieldActivationCodeBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final EditText activationCodeEditText;

    @NonNull
    public final ImageView activationCodeImageView;

    /**
     * The same object as rootView: bind casts the root once and stores it in both fields.
     */
    @NonNull
    public final RelativeLayout activationCodeLayout;

    /**
     * Typed as plain View, so bind applies no cast here. A view of any class with this ID is
     * accepted, and the same holds for registerTokenBelowLine.
     */
    @NonNull
    public final View activationCodeLine;

    @NonNull
    public final View registerTokenBelowLine;

    @NonNull
    public static FieldActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater. The root is added by addView when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static FieldActivationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.field_activation_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FieldActivationCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText activationCodeEditText, @NonNull ImageView activationCodeImageView, @NonNull RelativeLayout activationCodeLayout, @NonNull View activationCodeLine, @NonNull View registerTokenBelowLine) {
        this.rootView = rootView;
        this.activationCodeEditText = activationCodeEditText;
        this.activationCodeImageView = activationCodeImageView;
        this.activationCodeLayout = activationCodeLayout;
        this.activationCodeLine = activationCodeLine;
        this.registerTokenBelowLine = registerTokenBelowLine;
    }

    /**
     * Each successful lookup sets id to the next ID before searching for it. Any null lookup skips
     * to the throw with id naming the view that was not found.
     */
    @NonNull
    public static FieldActivationCodeBinding bind(@NonNull View rootView) {
        int id = R.id.activation_code_edit_text;
        EditText activationCodeEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.activation_code_edit_text);
        if (activationCodeEditText != null) {
            id = R.id.activation_code_image_view;
            ImageView activationCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.activation_code_image_view);
            if (activationCodeImageView != null) {
                // The root is cast between lookups. A root that is not a RelativeLayout throws
                // ClassCastException only after the edit text and image view are found. If either
                // of those is missing, the NullPointerException is thrown instead.
                RelativeLayout activationCodeLayout = (RelativeLayout) rootView;
                id = R.id.activation_code_line;
                View activationCodeLine = ViewBindings.findChildViewById(rootView, R.id.activation_code_line);
                if (activationCodeLine != null) {
                    id = R.id.register_token_below_line;
                    View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, R.id.register_token_below_line);
                    if (registerTokenBelowLine != null) {
                        // activationCodeLayout is passed twice, as rootView and as the layout
                        // field, so getRoot and that field return the same view.
                        return new FieldActivationCodeBinding(activationCodeLayout, activationCodeEditText, activationCodeImageView, activationCodeLayout, activationCodeLine, registerTokenBelowLine);
                    }
                }
            }
        }
        // id holds the ID of the failed lookup and is converted to a resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the edit text and image view are found but activation_code_line is absent,
        // id is R.id.activation_code_line and the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
