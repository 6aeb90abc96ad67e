/*
 * Binds a layout with a LinearLayout root holding a RoundedImageView and two TextViews. inflate
 * creates the root detached, adds it to parent if asked, and hands it to bind, which resolves the
 * three children in order and throws on the first missing one. The root is stored twice, as
 * rootView and as memberContainer, so both fields refer to the same object.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.widgets.RoundedImageView;

public final class DashboardMemberIconLayoutBinding {
    public final LinearLayout memberContainer;
    private final LinearLayout rootView;
    public final RoundedImageView rimgProfilePhoto;
    public final TextView txtMemberNameAbv;
    public final TextView txtMemberUsername;

    private DashboardMemberIconLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RoundedImageView roundedImageView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.memberContainer = linearLayout2;
        this.rimgProfilePhoto = roundedImageView;
        this.txtMemberNameAbv = textView;
        this.txtMemberUsername = textView2;
    }

    public static DashboardMemberIconLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with false means no container supplies layout parameters and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static DashboardMemberIconLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself comes back for bind. Attaching happens
        // on the next line, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624006, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in a fixed order. id is updated before each lookup so the exception
     * names the first one that comes back null.
     */
    public static DashboardMemberIconLayoutBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any child is checked. The other bindings in this package cast
        // only after every child is found.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = 2131428798;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, 2131428798);
        if (roundedImageView != null) {
            id = 2131429248;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131429248);
            if (textView != null) {
                id = 2131429250;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131429250);
                if (textView2 != null) {
                    // linearLayout is passed twice, filling both rootView and memberContainer with
                    // the root view.
                    return new DashboardMemberIconLayoutBinding(linearLayout, linearLayout, roundedImageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
