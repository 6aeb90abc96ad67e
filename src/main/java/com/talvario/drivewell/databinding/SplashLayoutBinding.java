/*
 * Binds the splash_layout layout, a FrameLayout root holding two ImageViews. inflate builds the
 * tree and can attach it to a parent. bind finds img_powered and then logo by id, and builds the
 * instance with the root.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class SplashLayoutBinding implements ViewBinding {
    /**
     * Neither image is set up here; this class only holds the references.
     */
    @NonNull
    public final ImageView imgPowered;

    @NonNull
    public final ImageView logo;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return SplashLayoutBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params. When attachToParent
        // is true the parent must be non-null for addView.
        View view = layoutInflater.inflate(R.layout.splash_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SplashLayoutBinding.bind(view);
    }

    private SplashLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = frameLayout;
        this.imgPowered = imageView;
        this.logo = imageView2;
    }

    @NonNull
    public static SplashLayoutBinding bind(@NonNull View view) {
        int id = R.id.img_powered;
        // img_powered is checked first, so when both images are missing the exception names
        // img_powered.
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.logo;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                // The cast to FrameLayout comes after both lookups. A root of another type throws
                // ClassCastException, not the missing-view exception.
                return new SplashLayoutBinding((FrameLayout)view, imageView, imageView2);
            }
        }
        // id names whichever of img_powered or logo was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
