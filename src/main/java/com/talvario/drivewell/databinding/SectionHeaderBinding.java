/*
 * Binds the section_header layout. inflate builds the tree and can attach it to a parent. bind
 * casts the root to RelativeLayout, finds tvSectionHeader by id and stores both.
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
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class SectionHeaderBinding implements ViewBinding {
    /**
     * Holds the root RelativeLayout itself, the same object as rootView, because bind passes the
     * root for both.
     */
    @NonNull
    public final RelativeLayout sectionHeaderLayout;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvSectionHeader;

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return SectionHeaderBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives only layout params. addView runs just when attachToParent is true, and
        // then the parent must be non-null.
        View view = layoutInflater.inflate(R.layout.section_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SectionHeaderBinding.bind(view);
    }

    private SectionHeaderBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.sectionHeaderLayout = relativeLayout2;
        this.tvSectionHeader = textView;
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View view) {
        // A root of another class fails here with ClassCastException, before the header text
        // lookup runs.
        RelativeLayout relativeLayout = (RelativeLayout)view;
        int id = R.id.tvSectionHeader;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new SectionHeaderBinding(relativeLayout, relativeLayout, textView);
        }
        // Only tvSectionHeader can be named, as it is the single required child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
