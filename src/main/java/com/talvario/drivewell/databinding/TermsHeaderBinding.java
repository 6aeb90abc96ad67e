/*
 * Binds a linear-layout header holding a single text view. inflate builds the view from its layout
 * resource and hands it to bind, which looks the text view up by ID. If the text view is absent,
 * bind throws a NullPointerException naming the resource.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TermsHeaderBinding {
    private final LinearLayout rootView;
    public final TextView termsHeaderTextView;

    public static TermsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TermsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // false keeps the inflated header as the return value; parent must be non-null when
        // attachToRoot is true, since addView is called on it.
        View root = inflater.inflate(2131624406, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    private TermsHeaderBinding(LinearLayout rootView, TextView termsHeaderTextView) {
        this.rootView = rootView;
        this.termsHeaderTextView = termsHeaderTextView;
    }

    public static TermsHeaderBinding bind(View rootView) {
        int id = 2131429080;
        TextView termsHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (termsHeaderTextView != null) {
            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new TermsHeaderBinding((LinearLayout)rootView, termsHeaderTextView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
