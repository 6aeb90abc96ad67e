/*
 * Wraps a layout whose LinearLayout root has no required children, so binding only checks and
 * casts the root. inflate inflates the layout and hands the root to bind. getRoot and getRootView
 * both return that root.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class FragmentVariableLeaderboardBinding {
    private final LinearLayout rootView;

    public static FragmentVariableLeaderboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentVariableLeaderboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is left to addView, so viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(2131624174, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static FragmentVariableLeaderboardBinding bind(View view) {
        // With no child to look up, null is the only case checked. A null view throws
        // NullPointerException with the message rootView, and a view that isn't a LinearLayout
        // throws ClassCastException.
        if (view != null) {
            return new FragmentVariableLeaderboardBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    private FragmentVariableLeaderboardBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }
}
