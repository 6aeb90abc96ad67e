/*
 * Binds the rtl_single_choice_item layout, whose root is an AppCompatCheckedTextView and also the
 * only view it exposes, so no child lookup takes place.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class RtlSingleChoiceItemBinding implements ViewBinding {
    /**
     * Refers to the same object as text once bind has run.
     */
    @NonNull
    private final AppCompatCheckedTextView rootView;
    @NonNull
    public final AppCompatCheckedTextView text;

    @NonNull
    public static RtlSingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RtlSingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the checked text view itself, which bind then casts; when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.rtl_single_choice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AppCompatCheckedTextView getRoot() {
        return this.rootView;
    }

    private RtlSingleChoiceItemBinding(@NonNull AppCompatCheckedTextView rootView, @NonNull AppCompatCheckedTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static RtlSingleChoiceItemBinding bind(@NonNull View rootView) {
        // With no child search to fail, a null rootView is caught here and reported as a
        // NullPointerException with message "rootView"; a non-null view of another type fails the
        // cast with ClassCastException.
        if (rootView != null) {
            // The root view is itself the text view.
            AppCompatCheckedTextView text = (AppCompatCheckedTextView) rootView;
            return new RtlSingleChoiceItemBinding(text, text);
        }
        throw new NullPointerException("rootView");
    }
}
