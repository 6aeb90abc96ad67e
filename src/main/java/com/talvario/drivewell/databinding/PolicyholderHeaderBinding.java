/*
 * Binds the policyholder_header layout, whose root is a LinearLayout with no child views exposed,
 * so the binding holds only that root. inflate inflates the layout and passes the result to bind,
 * which checks the root for null and casts it.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;

public final class PolicyholderHeaderBinding {
    private final LinearLayout rootView;

    private PolicyholderHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * No child lookups are needed, so there are only two checks. A null root throws with the
     * message rootView, and the cast throws ClassCastException for a root that is not a
     * LinearLayout.
     */
    public static PolicyholderHeaderBinding bind(View rootView) {
        if (rootView != null) {
            return new PolicyholderHeaderBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static PolicyholderHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params during inflation and must be non-null when attachToParent is true.
     */
    public static PolicyholderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.policyholder_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
