/*
 * Binds the seeker_bar layout, whose root holds a CmtSeekBar, a description TextView and an
 * ImageView. inflate builds the tree and can attach it to a parent. bind then finds the three
 * children and uses the ConstraintLayout root for both rootView and seekbarContainer.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.features.discount.ui.common.CmtSeekBar;

public final class SeekerBarBinding implements ViewBinding {
    @NonNull
    public final CmtSeekBar cmtSeekbar;

    @NonNull
    public final TextView description;

    /**
     * Same object as rootView, because bind passes the root for both. A change made through either
     * field affects the same view.
     */
    @NonNull
    public final ConstraintLayout seekbarContainer;

    @NonNull
    public final ImageView seekbarImg;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static SeekerBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return SeekerBarBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SeekerBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true it must be
        // non-null for addView.
        View view = layoutInflater.inflate(R.layout.seeker_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SeekerBarBinding.bind(view);
    }

    private SeekerBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CmtSeekBar cmtSeekBar, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.cmtSeekbar = cmtSeekBar;
        this.description = textView;
        this.seekbarContainer = constraintLayout2;
        this.seekbarImg = imageView;
    }

    @NonNull
    public static SeekerBarBinding bind(@NonNull View view) {
        int id = R.id.cmt_seekbar;
        // The view found under this id is cast to CmtSeekBar. A view of another class with this id
        // fails with ClassCastException, not the missing-view exception.
        CmtSeekBar cmtSeekBar = (CmtSeekBar)ViewBindings.findChildViewById(view, id);
        if (cmtSeekBar != null) {
            id = R.id.description;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root cast runs only after cmt_seekbar and description are found, so a
                // missing child is reported before a wrong root type is detected.
                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                id = R.id.seekbar_img;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    return new SeekerBarBinding(constraintLayout, cmtSeekBar, textView, constraintLayout, imageView);
                }
            }
        }
        // id names the first missing id of cmt_seekbar, description or seekbar_img.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
