/*
 * Binds a layout consisting of a single childless View and exposes it through getRoot. inflate
 * creates the view from its layout resource and bind accepts it after a null check.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ThickHorizontalLineWithLeftMarginBinding {
    private final View rootView;

    public static ThickHorizontalLineWithLeftMarginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThickHorizontalLineWithLeftMarginBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToRoot) {
        // false makes inflate return the line rather than parent; if attachToRoot is true, parent
        // must not be null because addView is called on it.
        View root = inflater.inflate(2131624424, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ThickHorizontalLineWithLeftMarginBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Any non-null View is accepted because no cast is made.
     */
    public static ThickHorizontalLineWithLeftMarginBinding bind(View rootView) {
        if (rootView != null) {
            return new ThickHorizontalLineWithLeftMarginBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }

    public View getRoot() {
        return rootView;
    }
}
