/*
 * Binds a layout made of one plain View with no children and exposes it through getRoot. inflate
 * creates it from its layout resource, and bind only checks that it is non-null.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ThickHorizontalLineBinding {
    private final View rootView;

    public static ThickHorizontalLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThickHorizontalLineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // Returns the inflated line itself; with attachToRoot true, parent must not be null.
        View root = inflater.inflate(2131624423, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ThickHorizontalLineBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Accepts any non-null View, since no cast is made.
     */
    public static ThickHorizontalLineBinding bind(View rootView) {
        if (rootView != null) {
            return new ThickHorizontalLineBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }

    public View getRoot() {
        return rootView;
    }
}
