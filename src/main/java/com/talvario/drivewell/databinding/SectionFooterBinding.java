/*
 * Binds the section_footer layout. inflate builds the tree and can add it to a parent. bind casts
 * the root to RelativeLayout and finds the one required TextView.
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

public final class SectionFooterBinding implements ViewBinding {
    /**
     * Holds the same RelativeLayout object as rootView, not a child, because bind passes the root
     * for both arguments.
     */
    @NonNull
    public final RelativeLayout registerEmailLayout;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvSectionFooter;

    @NonNull
    public static SectionFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return SectionFooterBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SectionFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false lets the parent supply only layout params. Attachment, when asked
        // for, happens through addView, which needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.section_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SectionFooterBinding.bind(view);
    }

    private SectionFooterBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.registerEmailLayout = relativeLayout2;
        this.tvSectionFooter = textView;
    }

    @NonNull
    public static SectionFooterBinding bind(@NonNull View view) {
        // The cast comes before the lookup, so a root of another type fails with
        // ClassCastException before any missing-view check.
        RelativeLayout relativeLayout = (RelativeLayout)view;
        int id = R.id.tvSectionFooter;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new SectionFooterBinding(relativeLayout, relativeLayout, textView);
        }
        // Only tvSectionFooter can be reported here, since it is the sole lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
