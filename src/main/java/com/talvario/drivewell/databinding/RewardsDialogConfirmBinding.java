/*
 * Binds the rewards_dialog_confirm layout, a RelativeLayout root holding a progress bar, an image
 * and four text views, into one immutable object. Both inflate overloads route through bind, and
 * the shorter one passes a null parent with no attaching. bind resolves six ids in a fixed order.
 * It either returns a fully populated binding or throws, naming the first id it could not find.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class RewardsDialogConfirmBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the root typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ProgressBar rewardsLoading;
    @NonNull
    public final ImageView rewardsSelectedImage;
    @NonNull
    public final TextView rewardsSelectedInfo;
    @NonNull
    public final TextView rewardsSelectedNewBalance;
    @NonNull
    public final TextView rewardsSelectedRestrictions;
    @NonNull
    public final TextView rewardsSelectedValueSelected;

    @NonNull
    public static RewardsDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardsDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent while still returning the inflated root itself; attaching is done by addView
        // only when asked.
        View root = inflater.inflate(R.layout.rewards_dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Takes views already found by bind; the constructor is private, so bind is the only way to
     * obtain an instance.
     */
    private RewardsDialogConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar rewardsLoading, @NonNull ImageView rewardsSelectedImage, @NonNull TextView rewardsSelectedInfo, @NonNull TextView rewardsSelectedNewBalance, @NonNull TextView rewardsSelectedRestrictions, @NonNull TextView rewardsSelectedValueSelected) {
        this.rootView = rootView;
        this.rewardsLoading = rewardsLoading;
        this.rewardsSelectedImage = rewardsSelectedImage;
        this.rewardsSelectedInfo = rewardsSelectedInfo;
        this.rewardsSelectedNewBalance = rewardsSelectedNewBalance;
        this.rewardsSelectedRestrictions = rewardsSelectedRestrictions;
        this.rewardsSelectedValueSelected = rewardsSelectedValueSelected;
    }

    @NonNull
    public static RewardsDialogConfirmBinding bind(@NonNull View rootView) {
        // The order of the six lookups fixes which id is reported when several are missing: if
        // both the image and the info text are absent, only rewards_selected_image is named, since
        // the chain stops there.
        int id = R.id.rewards_loading;
        ProgressBar rewardsLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.rewards_loading);
        if (rewardsLoading != null) {
            id = R.id.rewards_selected_image;
            ImageView rewardsSelectedImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rewards_selected_image);
            if (rewardsSelectedImage != null) {
                id = R.id.rewards_selected_info;
                TextView rewardsSelectedInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.rewards_selected_info);
                if (rewardsSelectedInfo != null) {
                    id = R.id.rewards_selected_new_balance;
                    TextView rewardsSelectedNewBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.rewards_selected_new_balance);
                    if (rewardsSelectedNewBalance != null) {
                        id = R.id.rewards_selected_restrictions;
                        TextView rewardsSelectedRestrictions = (TextView) ViewBindings.findChildViewById(rootView, R.id.rewards_selected_restrictions);
                        if (rewardsSelectedRestrictions != null) {
                            id = R.id.rewards_selected_value_selected;
                            // Last required view; reaching the return below means all six lookups
                            // gave non-null views, and a view of the wrong type would already have
                            // thrown ClassCastException at its cast.
                            TextView rewardsSelectedValueSelected = (TextView) ViewBindings.findChildViewById(rootView, R.id.rewards_selected_value_selected);
                            if (rewardsSelectedValueSelected != null) {
                                return new RewardsDialogConfirmBinding((RelativeLayout) rootView, rewardsLoading, rewardsSelectedImage, rewardsSelectedInfo, rewardsSelectedNewBalance, rewardsSelectedRestrictions, rewardsSelectedValueSelected);
                            }
                        }
                    }
                }
            }
        }
        // Also reached when rootView has none of the ids; id still holds rewards_loading then, the
        // first id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
