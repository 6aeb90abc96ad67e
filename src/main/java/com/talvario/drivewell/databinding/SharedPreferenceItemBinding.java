/*
 * Binds the shared_preference_item layout: a LinearLayout root with a key TextView and a Switch
 * for the value. inflate builds the tree and can attach it to a parent. bind finds the two
 * children by id and wraps them with the root.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class SharedPreferenceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sharedPreferenceKey;

    /**
     * A Switch, so it shows a checked or unchecked state. Nothing in this class sets that state or
     * the key text.
     */
    @NonNull
    public final Switch sharedPreferenceValue;

    @NonNull
    public static SharedPreferenceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return SharedPreferenceItemBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SharedPreferenceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent gives only layout params. addView runs only when
        // attachToParent is true and needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.shared_preference_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SharedPreferenceItemBinding.bind(view);
    }

    private SharedPreferenceItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull Switch switchView) {
        this.rootView = linearLayout;
        this.sharedPreferenceKey = textView;
        this.sharedPreferenceValue = switchView;
    }

    @NonNull
    public static SharedPreferenceItemBinding bind(@NonNull View view) {
        int id = R.id.shared_preference_key;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.shared_preference_value;
            // The found view is cast to Switch, so a view of another class with this id throws
            // ClassCastException.
            Switch switchView = (Switch)ViewBindings.findChildViewById(view, id);
            if (switchView != null) {
                // The root must be a LinearLayout. This cast runs only after both children are
                // found.
                return new SharedPreferenceItemBinding((LinearLayout)view, textView, switchView);
            }
        }
        // id is shared_preference_key or shared_preference_value, whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
