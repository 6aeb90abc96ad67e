/*
 * Provides typed fields for the rewards_card_rewards layout: an image, header and value texts, a
 * divider and a balance text under a ConstraintLayout root. Both inflate overloads delegate to
 * bind. bind checks the five ids one after another and returns a binding only when all are found.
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

public final class RewardsCardRewardsBinding implements ViewBinding {
    @NonNull
    public final ImageView imgRewards;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtRewardHeader;
    @NonNull
    public final TextView txtRewardValue;
    @NonNull
    public final View vwDivider;
    @NonNull
    public final TextView yourBalance;

    @NonNull
    public static RewardsCardRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardsCardRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives this layout's root; addView below attaches it and
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.rewards_card_rewards, parent, false);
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

    private RewardsCardRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRewards, @NonNull TextView txtRewardHeader, @NonNull TextView txtRewardValue, @NonNull View vwDivider, @NonNull TextView yourBalance) {
        this.rootView = rootView;
        this.imgRewards = imgRewards;
        this.txtRewardHeader = txtRewardHeader;
        this.txtRewardValue = txtRewardValue;
        this.vwDivider = vwDivider;
        this.yourBalance = yourBalance;
    }

    @NonNull
    public static RewardsCardRewardsBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id, so the thrown message names where the chain stopped:
        // with the image and header found but the value text missing, the message carries
        // txt_reward_value's resource name.
        int id = R.id.img_rewards;
        ImageView imgRewards = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_rewards);
        if (imgRewards != null) {
            id = R.id.txt_reward_header;
            TextView txtRewardHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_reward_header);
            if (txtRewardHeader != null) {
                id = R.id.txt_reward_value;
                TextView txtRewardValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_reward_value);
                if (txtRewardValue != null) {
                    id = R.id.vw_divider;
                    // Kept as a plain View with no cast, so any view type with this id satisfies
                    // the binding.
                    View vwDivider = ViewBindings.findChildViewById(rootView, R.id.vw_divider);
                    if (vwDivider != null) {
                        id = R.id.your_balance;
                        TextView yourBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.your_balance);
                        if (yourBalance != null) {
                            // Every nested check passed; only now is the root cast to
                            // ConstraintLayout, which throws ClassCastException for any other root
                            // type.
                            return new RewardsCardRewardsBinding((ConstraintLayout) rootView, imgRewards, txtRewardHeader, txtRewardValue, vwDivider, yourBalance);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
