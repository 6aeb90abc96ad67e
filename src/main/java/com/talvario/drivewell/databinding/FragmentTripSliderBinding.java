/*
 * Binds a layout whose LinearLayout root holds a single required ViewPager. inflate inflates the
 * layout and delegates to bind, which finds the pager, fails with its resource name if it is
 * absent, and otherwise keeps the root and pager in final fields.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public final class FragmentTripSliderBinding {
    public final ViewPager mapTripSlider;
    private final LinearLayout rootView;

    public static FragmentTripSliderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTripSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is attached by addView rather than by the inflater, so viewGroup must be
        // non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(2131624172, viewGroup, false);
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

    public static FragmentTripSliderBinding bind(View view) {
        // With only one required child there is no running id variable; the error path below
        // reuses the same constant.
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131428384);
        if (viewPager != null) {
            // A root that isn't a LinearLayout throws ClassCastException here, after the pager has
            // been found.
            return new FragmentTripSliderBinding((LinearLayout) view, viewPager);
        }
        String resourceName = view.getResources().getResourceName(2131428384);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private FragmentTripSliderBinding(LinearLayout linearLayout, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.mapTripSlider = viewPager;
    }
}
