/*
 * Exposes the nine required views of the rewards_new_card_rewards layout, a ConstraintLayout root.
 * These include a guideline, a nested details ConstraintLayout, several text views, a
 * RelativeLayout named txtRewardHeader and a plain divider view. RewardsCardBinding builds one of
 * these by calling bind on its included rewards section. bind checks the ids in a fixed order and
 * throws on the first absent one, so holders of a binding can read any field without null checks.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class RewardsNewCardRewardsBinding implements ViewBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ConstraintLayout rewardsDetails;
    @NonNull
    public final TextView rewardsPlaceholder;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textReward;
    /**
     * Held as a RelativeLayout; bind casts the view with id txt_reward_header to that type, so a
     * view of any other type under that id fails the cast.
     */
    @NonNull
    public final RelativeLayout txtRewardHeader;
    @NonNull
    public final TextView txtRewardValue;
    @NonNull
    public final TextView txtViewDetails;
    @NonNull
    public final View vwDivider;
    @NonNull
    public final TextView yourBalance;

    @NonNull
    public static RewardsNewCardRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardsNewCardRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root for bind; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.rewards_new_card_rewards, parent, false);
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

    /**
     * Every argument must be non-null; only bind calls this, after every lookup has succeeded.
     */
    private RewardsNewCardRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull ConstraintLayout rewardsDetails, @NonNull TextView rewardsPlaceholder, @NonNull TextView textReward, @NonNull RelativeLayout txtRewardHeader, @NonNull TextView txtRewardValue, @NonNull TextView txtViewDetails, @NonNull View vwDivider, @NonNull TextView yourBalance) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.rewardsDetails = rewardsDetails;
        this.rewardsPlaceholder = rewardsPlaceholder;
        this.textReward = textReward;
        this.txtRewardHeader = txtRewardHeader;
        this.txtRewardValue = txtRewardValue;
        this.txtViewDetails = txtViewDetails;
        this.vwDivider = vwDivider;
        this.yourBalance = yourBalance;
    }

    @NonNull
    public static RewardsNewCardRewardsBinding bind(@NonNull View rootView) {
        // The nine lookups run in this order, each storing its id first; if the guideline and
        // details layout are found but rewards_placeholder is not, the exception names
        // rewards_placeholder and later ids are never checked.
        int id = R.id.guideline;
        // The cast succeeds only if the view with this id is a Guideline; any other type throws
        // ClassCastException rather than the missing-view exception.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            id = R.id.rewards_details;
            ConstraintLayout rewardsDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rewards_details);
            if (rewardsDetails != null) {
                id = R.id.rewards_placeholder;
                TextView rewardsPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, R.id.rewards_placeholder);
                if (rewardsPlaceholder != null) {
                    id = R.id.text_reward;
                    TextView textReward = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_reward);
                    if (textReward != null) {
                        id = R.id.txt_reward_header;
                        RelativeLayout txtRewardHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.txt_reward_header);
                        if (txtRewardHeader != null) {
                            id = R.id.txt_reward_value;
                            TextView txtRewardValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_reward_value);
                            if (txtRewardValue != null) {
                                id = R.id.txt_view_details;
                                TextView txtViewDetails = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_view_details);
                                if (txtViewDetails != null) {
                                    id = R.id.vw_divider;
                                    // No cast here, so any view type with this id is accepted.
                                    View vwDivider = ViewBindings.findChildViewById(rootView, R.id.vw_divider);
                                    if (vwDivider != null) {
                                        id = R.id.your_balance;
                                        TextView yourBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.your_balance);
                                        if (yourBalance != null) {
                                            // The root is cast last, after all children are
                                            // resolved; a root that is not a ConstraintLayout
                                            // throws ClassCastException.
                                            return new RewardsNewCardRewardsBinding((ConstraintLayout) rootView, guideline, rewardsDetails, rewardsPlaceholder, textReward, txtRewardHeader, txtRewardValue, txtViewDetails, vwDivider, yourBalance);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
