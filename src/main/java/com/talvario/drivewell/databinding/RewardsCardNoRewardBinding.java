/*
 * Wraps the rewards_card_no_reward layout, a ConstraintLayout root with one required image view;
 * RewardsCardBinding also builds one of these for its included no-rewards section.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class RewardsCardNoRewardBinding implements ViewBinding {
    @NonNull
    public final ImageView imgRewards;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static RewardsCardNoRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardsCardNoRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; parent only supplies
        // layout parameters and, when attachToParent is true, must be non-null for addView.
        View root = inflater.inflate(R.layout.rewards_card_no_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private RewardsCardNoRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRewards) {
        this.rootView = rootView;
        this.imgRewards = imgRewards;
    }

    @NonNull
    public static RewardsCardNoRewardBinding bind(@NonNull View rootView) {
        // With a single required child no running id is kept; a null result throws at once with
        // the image view's resource name.
        ImageView imgRewards = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_rewards);
        if (imgRewards == null) {
            String missingId = rootView.getResources().getResourceName(R.id.img_rewards);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Fails with ClassCastException if the root is not a ConstraintLayout.
        return new RewardsCardNoRewardBinding((ConstraintLayout) rootView, imgRewards);
    }
}
