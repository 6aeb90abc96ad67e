/*
 * Holds the email input and progress bar of the rewards_save_email_dialog layout along with its
 * RelativeLayout root. Both inflate overloads hand the inflated root to bind, which finds the two
 * views by id and throws if either is absent, so a binding never holds a null view.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class RewardsSaveEmailDialogBinding implements ViewBinding {
    @NonNull
    public final EditText rewardsEmail;
    @NonNull
    public final ProgressBar rewardsLoading;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static RewardsSaveEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardsSaveEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root, not the parent, is returned; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.rewards_save_email_dialog, parent, false);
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

    private RewardsSaveEmailDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText rewardsEmail, @NonNull ProgressBar rewardsLoading) {
        this.rootView = rootView;
        this.rewardsEmail = rewardsEmail;
        this.rewardsLoading = rewardsLoading;
    }

    @NonNull
    public static RewardsSaveEmailDialogBinding bind(@NonNull View rootView) {
        // rewards_email is tried first, so it is the id reported when both views are missing.
        int id = R.id.rewards_email;
        EditText rewardsEmail = (EditText) ViewBindings.findChildViewById(rootView, R.id.rewards_email);
        if (rewardsEmail != null) {
            id = R.id.rewards_loading;
            ProgressBar rewardsLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.rewards_loading);
            if (rewardsLoading != null) {
                // The root must be a RelativeLayout or the cast throws ClassCastException.
                return new RewardsSaveEmailDialogBinding((RelativeLayout) rootView, rewardsEmail, rewardsLoading);
            }
        }
        // id names whichever lookup came back null, for example rewards_loading when the email
        // field was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
