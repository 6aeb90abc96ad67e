/*
 * Binds the four texts of a location-permission dialog layout (a title, content, an OK text and a
 * no-thanks text) under a LinearLayout root. inflate creates the dialog body from its layout, may
 * add it to a parent, then passes the root to bind. bind resolves each text in turn and builds the
 * binding. Any missing text stops binding with a NullPointerException naming it.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class LocationPermissionEducationalDialogBinding {
    public final TextView noThanksText;
    public final TextView okText;
    public final TextView popupContent;
    public final TextView popupTitle;
    private final LinearLayout rootView;

    public static LocationPermissionEducationalDialogBinding inflate(LayoutInflater inflater) {
        // Builds a detached dialog body without parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LocationPermissionEducationalDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the body is attached by addView below when
        // requested.
        View root = inflater.inflate(R.layout.location_permission_educational_dialog, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private LocationPermissionEducationalDialogBinding(LinearLayout rootView, TextView noThanksText, TextView okText, TextView popupContent, TextView popupTitle) {
        this.rootView = rootView;
        this.noThanksText = noThanksText;
        this.okText = okText;
        this.popupContent = popupContent;
        this.popupTitle = popupTitle;
    }

    public static LocationPermissionEducationalDialogBinding bind(View rootView) {
        // id follows each lookup so a missing view is reported by its resource name. All four views
        // are required.
        int id = R.id.no_thanks_text;
        // Example: if the no-thanks and OK texts exist but the content text is missing, id becomes
        // the content ID, the title is never searched, and the message names the content view.
        TextView noThanksText = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_thanks_text);
        if (noThanksText != null) {
            id = R.id.ok_text;
            TextView okText = (TextView) ViewBindings.findChildViewById(rootView, R.id.ok_text);
            if (okText != null) {
                id = R.id.popup_content;
                TextView popupContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.popup_content);
                if (popupContent != null) {
                    id = R.id.popup_title;
                    TextView popupTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.popup_title);
                    if (popupTitle != null) {
                        // The LinearLayout cast happens only after all four texts are found, so a
                        // wrong root type shows up as ClassCastException rather than a missing
                        // view.
                        return new LocationPermissionEducationalDialogBinding((LinearLayout) rootView, noThanksText, okText, popupContent, popupTitle);
                    }
                }
            }
        }
        // getResourceName maps the id left by the failing lookup to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
