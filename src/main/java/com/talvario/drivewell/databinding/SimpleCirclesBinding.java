/*
 * Binds the simple_circles layout: a LinearLayout holding a CirclePageIndicator and a ViewPager.
 * inflate builds the tree and can attach it to a parent. bind finds both children by id, indicator
 * first, then pager. The binding only hands out the two views and does not connect the indicator
 * to the pager.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvario.drivewell.R;
import com.talvario.drivewell.indicator.CirclePageIndicator;

public final class SimpleCirclesBinding implements ViewBinding {
    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final ViewPager pager;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static SimpleCirclesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return SimpleCirclesBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SimpleCirclesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, supplies layout params. Attachment happens only through addView,
        // which needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.simple_circles, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SimpleCirclesBinding.bind(view);
    }

    private SimpleCirclesBinding(@NonNull LinearLayout linearLayout, @NonNull CirclePageIndicator circlePageIndicator, @NonNull ViewPager viewPager) {
        this.rootView = linearLayout;
        this.indicator = circlePageIndicator;
        this.pager = viewPager;
    }

    @NonNull
    public static SimpleCirclesBinding bind(@NonNull View view) {
        int id = R.id.indicator;
        // The indicator is looked up first, so if both children are missing, the message names
        // indicator.
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator)ViewBindings.findChildViewById(view, id);
        if (circlePageIndicator != null) {
            id = R.id.pager;
            ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // The root cast to LinearLayout runs last, so a root of another type throws
                // ClassCastException only after both lookups succeed.
                return new SimpleCirclesBinding((LinearLayout)view, circlePageIndicator, viewPager);
            }
        }
        // Thrown when indicator or pager is absent; id identifies which one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
