/*
 * Binds a layout rooted at a LinearLayout that holds one required RecyclerView for the monthly
 * miles list. inflate creates the view tree, and bind collects the list from it.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMonthlyMilesBinding implements ViewBinding {
    public final RecyclerView monthlyMilesList;
    private final LinearLayout rootView;

    public static FragmentMonthlyMilesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMonthlyMilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624138, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FragmentMonthlyMilesBinding(LinearLayout rootView, RecyclerView monthlyMilesList) {
        this.rootView = rootView;
        this.monthlyMilesList = monthlyMilesList;
    }

    public static FragmentMonthlyMilesBinding bind(View rootView) {
        // With only one lookup, the id is written as a literal here and again in the throw, so
        // both must change together if the view's id changes.
        RecyclerView monthlyMilesList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131428472);
        if (monthlyMilesList != null) {
            // A root that is not a LinearLayout fails this cast with ClassCastException even when
            // the list was found.
            return new FragmentMonthlyMilesBinding((LinearLayout) rootView, monthlyMilesList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131428472)));
    }
}
