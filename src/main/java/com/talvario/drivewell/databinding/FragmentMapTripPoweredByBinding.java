/*
 * Wraps a layout whose root is itself a single TextView, which is exposed both by getRoot() and as
 * poweredByText; the two are the same object.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMapTripPoweredByBinding implements ViewBinding {
    public final TextView poweredByText;
    private final TextView rootView;

    public static FragmentMapTripPoweredByBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMapTripPoweredByBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624136, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    private FragmentMapTripPoweredByBinding(TextView rootView, TextView poweredByText) {
        this.rootView = rootView;
        this.poweredByText = poweredByText;
    }

    /**
     * Performs no child lookup. rootView is checked for null, then cast to TextView and passed
     * twice to the constructor. A non-null view of another class fails the cast with
     * ClassCastException.
     */
    public static FragmentMapTripPoweredByBinding bind(View rootView) {
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new FragmentMapTripPoweredByBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
