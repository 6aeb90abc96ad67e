/*
 * Inflates or wraps a selector-style field layout with an ImageView, a divider and two TextViews
 * under a RelativeLayout root. bind finds the image view first, then casts the root, then looks up
 * the line and the two text views. It returns a binding only when all four lookups succeed, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FieldDialogBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView registerDialogImageView;

    /**
     * The same object as rootView; bind stores the cast root in both.
     */
    @NonNull
    public final RelativeLayout registerDialogLayout;

    /**
     * Typed as View, so any view class with this ID is accepted without a cast.
     */
    @NonNull
    public final View registerDialogLine;

    @NonNull
    public final TextView registerDialogSelectionTv;

    @NonNull
    public final TextView registerDialogTitleTv;

    @NonNull
    public static FieldDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only. The root joins parent through addView when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FieldDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.field_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FieldDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView registerDialogImageView, @NonNull RelativeLayout registerDialogLayout, @NonNull View registerDialogLine, @NonNull TextView registerDialogSelectionTv, @NonNull TextView registerDialogTitleTv) {
        this.rootView = rootView;
        this.registerDialogImageView = registerDialogImageView;
        this.registerDialogLayout = registerDialogLayout;
        this.registerDialogLine = registerDialogLine;
        this.registerDialogSelectionTv = registerDialogSelectionTv;
        this.registerDialogTitleTv = registerDialogTitleTv;
    }

    /**
     * Unlike its sibling field bindings, this one casts the root right after the first lookup. A
     * non-RelativeLayout root therefore throws ClassCastException as soon as
     * register_dialog_image_view is found, before the other three lookups run.
     */
    @NonNull
    public static FieldDialogBinding bind(@NonNull View rootView) {
        int id = R.id.register_dialog_image_view;
        ImageView registerDialogImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_dialog_image_view);
        if (registerDialogImageView != null) {
            RelativeLayout registerDialogLayout = (RelativeLayout) rootView;
            id = R.id.register_dialog_line;
            View registerDialogLine = ViewBindings.findChildViewById(rootView, R.id.register_dialog_line);
            if (registerDialogLine != null) {
                id = R.id.register_dialog_selection_tv;
                // Both text views must be present. The selection view is checked before the title,
                // so a layout missing both is reported under register_dialog_selection_tv.
                TextView registerDialogSelectionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_dialog_selection_tv);
                if (registerDialogSelectionTv != null) {
                    id = R.id.register_dialog_title_tv;
                    TextView registerDialogTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_dialog_title_tv);
                    if (registerDialogTitleTv != null) {
                        // registerDialogLayout is passed for both rootView and the layout field,
                        // so the two share one view.
                        return new FieldDialogBinding(registerDialogLayout, registerDialogImageView, registerDialogLayout, registerDialogLine, registerDialogSelectionTv, registerDialogTitleTv);
                    }
                }
            }
        }
        // id tracks the current lookup, so the message names the first view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
