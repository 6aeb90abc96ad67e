/*
 * Gives typed access to the button and text view of the reward_value_item layout, whose root must
 * be a RelativeLayout. Both inflate overloads inflate the layout and hand its root to bind, which
 * looks up each child, so a binding exists only when every required view is present.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class RewardValueItemBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView text;

    @NonNull
    public static RewardValueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and bind needs that root; a non-null parent must be given when attachToParent is true,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.reward_value_item, parent, false);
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

    private RewardValueItemBinding(@NonNull RelativeLayout rootView, @NonNull Button button, @NonNull TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.text = text;
    }

    @NonNull
    public static RewardValueItemBinding bind(@NonNull View rootView) {
        // id tracks the view currently being looked up, so a failure after the button is found
        // reports the text id.
        int id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.button);
        if (button != null) {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
            if (text != null) {
                return new RewardValueItemBinding((RelativeLayout) rootView, button, text);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
