/*
 * Inflates or wraps a form field layout with an EditText, an ImageView and two plain divider views
 * under a RelativeLayout root. inflate delegates to bind, which finds each child in turn and casts
 * the root after the second lookup. It returns a binding only when all four children are present,
 * and otherwise throws a NullPointerException naming the first ID that failed.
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

public final class FieldDriverLicenseBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final EditText registerDriverLicenseEditText;

    @NonNull
    public final ImageView registerDriverLicenseImageView;

    /**
     * Not a separate child but the root: bind casts rootView and stores it here and in rootView.
     */
    @NonNull
    public final RelativeLayout registerDriverLicenseLayout;

    /**
     * Plain View, so bind does no cast and the layout may use any view class for this ID. The same
     * is true of registerTokenBelowLine.
     */
    @NonNull
    public final View registerDriverLicenseLine;

    @NonNull
    public final View registerTokenBelowLine;

    @NonNull
    public static FieldDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false, so it returns the layout's root and uses parent only
     * for layout params. addView runs only when attachToParent is true, which then needs a
     * non-null parent.
     */
    @NonNull
    public static FieldDriverLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.field_driver_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FieldDriverLicenseBinding(@NonNull RelativeLayout rootView, @NonNull EditText registerDriverLicenseEditText, @NonNull ImageView registerDriverLicenseImageView, @NonNull RelativeLayout registerDriverLicenseLayout, @NonNull View registerDriverLicenseLine, @NonNull View registerTokenBelowLine) {
        this.rootView = rootView;
        this.registerDriverLicenseEditText = registerDriverLicenseEditText;
        this.registerDriverLicenseImageView = registerDriverLicenseImageView;
        this.registerDriverLicenseLayout = registerDriverLicenseLayout;
        this.registerDriverLicenseLine = registerDriverLicenseLine;
        this.registerTokenBelowLine = registerTokenBelowLine;
    }

    /**
     * id is reassigned right before each lookup, so when any lookup returns null, control falls
     * through to the throw with id pointing at that lookup's ID.
     */
    @NonNull
    public static FieldDriverLicenseBinding bind(@NonNull View rootView) {
        int id = R.id.register_driver_license_edit_text;
        EditText registerDriverLicenseEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.register_driver_license_edit_text);
        if (registerDriverLicenseEditText != null) {
            id = R.id.register_driver_license_image_view;
            ImageView registerDriverLicenseImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_driver_license_image_view);
            if (registerDriverLicenseImageView != null) {
                // The root is cast only once the edit text and image view are found. A wrong root
                // class therefore surfaces as ClassCastException at this point, not earlier.
                RelativeLayout registerDriverLicenseLayout = (RelativeLayout) rootView;
                id = R.id.register_driver_license_line;
                View registerDriverLicenseLine = ViewBindings.findChildViewById(rootView, R.id.register_driver_license_line);
                if (registerDriverLicenseLine != null) {
                    id = R.id.register_token_below_line;
                    View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, R.id.register_token_below_line);
                    if (registerTokenBelowLine != null) {
                        // registerDriverLicenseLayout fills both the rootView and the layout
                        // parameters, so getRoot and the public field return one view.
                        return new FieldDriverLicenseBinding(registerDriverLicenseLayout, registerDriverLicenseEditText, registerDriverLicenseImageView, registerDriverLicenseLayout, registerDriverLicenseLine, registerTokenBelowLine);
                    }
                }
            }
        }
        // id holds the ID that failed, so the message names the first missing view, not the last
        // one checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
