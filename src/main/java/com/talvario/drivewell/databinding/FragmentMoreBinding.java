/*
 * Wraps a layout whose root is a single ListView, which is returned both by getRoot() and through
 * moreList as the same object.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMoreBinding implements ViewBinding {
    public final ListView moreList;
    private final ListView rootView;

    public static FragmentMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624139, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ListView getRoot() {
        return this.rootView;
    }

    private FragmentMoreBinding(ListView rootView, ListView moreList) {
        this.rootView = rootView;
        this.moreList = moreList;
    }

    /**
     * No lookup is done. A null rootView throws NullPointerException with the message rootView,
     * and a view that is not a ListView fails the cast.
     */
    public static FragmentMoreBinding bind(View rootView) {
        if (rootView != null) {
            ListView listView = (ListView) rootView;
            return new FragmentMoreBinding(listView, listView);
        }
        throw new NullPointerException("rootView");
    }
}
