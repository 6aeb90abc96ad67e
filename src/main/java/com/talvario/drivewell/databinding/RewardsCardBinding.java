/*
 * Binds the rewards_card layout, whose root is cast to ClickableLinearLayout, into typed fields
 * for a button, a frame, an info text and two nested bindings for the included no-rewards and
 * rewards sections. bind walks the required ids in a fixed order. For each included section it
 * builds that section's binding from the found view before moving on. Any missing view, here or
 * inside a section, makes bind throw instead of returning a partial binding.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.ClickableLinearLayout;

public final class RewardsCardBinding implements ViewBinding {
    @NonNull
    public final Button butRewardsGo;
    @NonNull
    public final FrameLayout frmRewardsTop;
    @NonNull
    public final RewardsCardNoRewardBinding layoutNoRewards;
    @NonNull
    public final RewardsNewCardRewardsBinding layoutRewards;
    @NonNull
    private final ClickableLinearLayout rootView;
    @NonNull
    public final TextView txtRewardsInfo;

    /**
     * Inflates without a parent, so the layout root gets no parent-derived layout parameters and
     * is returned detached.
     */
    @NonNull
    public static RewardsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rewards_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ClickableLinearLayout getRoot() {
        return this.rootView;
    }

    private RewardsCardBinding(@NonNull ClickableLinearLayout rootView, @NonNull Button butRewardsGo, @NonNull FrameLayout frmRewardsTop, @NonNull RewardsCardNoRewardBinding layoutNoRewards, @NonNull RewardsNewCardRewardsBinding layoutRewards, @NonNull TextView txtRewardsInfo) {
        this.rootView = rootView;
        this.butRewardsGo = butRewardsGo;
        this.frmRewardsTop = frmRewardsTop;
        this.layoutNoRewards = layoutNoRewards;
        this.layoutRewards = layoutRewards;
        this.txtRewardsInfo = txtRewardsInfo;
    }

    @NonNull
    public static RewardsCardBinding bind(@NonNull View rootView) {
        int id = R.id.but_rewards_go;
        Button butRewardsGo = (Button) ViewBindings.findChildViewById(rootView, R.id.but_rewards_go);
        if (butRewardsGo != null) {
            id = R.id.frm_rewards_top;
            FrameLayout frmRewardsTop = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frm_rewards_top);
            if (frmRewardsTop != null) {
                id = R.id.layout_no_rewards;
                // The included section is found as a plain View and then passed to
                // RewardsCardNoRewardBinding.bind, which checks its own child; if that child is
                // missing, the nested exception propagates and names the inner id, not
                // layout_no_rewards.
                View layoutNoRewards = ViewBindings.findChildViewById(rootView, R.id.layout_no_rewards);
                if (layoutNoRewards != null) {
                    RewardsCardNoRewardBinding bindingLayoutNoRewards = RewardsCardNoRewardBinding.bind(layoutNoRewards);
                    id = R.id.layout_rewards;
                    View layoutRewards = ViewBindings.findChildViewById(rootView, R.id.layout_rewards);
                    if (layoutRewards != null) {
                        // Bound before txt_rewards_info is looked up, so a missing view inside the
                        // rewards section is reported ahead of a missing info text.
                        RewardsNewCardRewardsBinding bindingLayoutRewards = RewardsNewCardRewardsBinding.bind(layoutRewards);
                        id = R.id.txt_rewards_info;
                        TextView txtRewardsInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_rewards_info);
                        if (txtRewardsInfo != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // ClickableLinearLayout.
                            return new RewardsCardBinding((ClickableLinearLayout) rootView, butRewardsGo, frmRewardsTop, bindingLayoutNoRewards, bindingLayoutRewards, txtRewardsInfo);
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; id then holds the last id tried, which is the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
