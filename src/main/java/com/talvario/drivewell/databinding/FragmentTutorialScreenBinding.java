/*
 * Binds a tutorial screen whose ConstraintLayout root contains a ScrollView and top and bottom
 * content ConstraintLayouts. inflate inflates the layout and delegates to bind. bind finds the
 * three children in order and fails with the resource name of the first one missing. The root is
 * kept both as the private rootView and as the public rootLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentTutorialScreenBinding {
    public final ConstraintLayout bottomContentConstraintLayout;
    /**
     * Same object as rootView, exposed publicly under a second name.
     */
    public final ConstraintLayout rootLayout;
    private final ConstraintLayout rootView;
    public final ScrollView scrollView;
    public final ConstraintLayout topContentConstraintLayout;

    public static FragmentTutorialScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTutorialScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A null viewGroup is allowed only while attachToParent is false; otherwise addView is
        // called on null.
        View inflate = layoutInflater.inflate(2131624173, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static FragmentTutorialScreenBinding bind(View view) {
        // Tracks the id of the view being looked up, for the error message
        int id = 2131427521;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131427521);
        if (constraintLayout != null) {
            // The root is cast before the ScrollView lookup, so a root of another type throws
            // ClassCastException even if later children are missing. This same object is passed as
            // both rootView and rootLayout.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            id = 2131428854;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131428854);
            if (scrollView != null) {
                id = 2131429157;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131429157);
                if (constraintLayout3 != null) {
                    return new FragmentTutorialScreenBinding(constraintLayout2, constraintLayout, constraintLayout2, scrollView, constraintLayout3);
                }
            }
        }
        // If the bottom content layout and scroll view are found but the top content layout is
        // not, id was set to the top layout's id just before its lookup, and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private FragmentTutorialScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ScrollView scrollView, ConstraintLayout constraintLayout4) {
        this.rootView = constraintLayout;
        this.bottomContentConstraintLayout = constraintLayout2;
        this.rootLayout = constraintLayout3;
        this.scrollView = scrollView;
        this.topContentConstraintLayout = constraintLayout4;
    }
}
