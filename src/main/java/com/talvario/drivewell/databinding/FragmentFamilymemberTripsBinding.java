/*
 * Binds the fragment_familymember_trips layout to typed, non-null fields, with a ConstraintLayout
 * as its root. inflate inflates the layout, attaches it on request, and passes the root to bind.
 * bind checks five child ids in order, casting the root itself after the first check, and
 * constructs the binding only if every lookup succeeds. The root view fills two fields: the
 * private rootView, returned by getRoot, and the public relativeLayout field.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentFamilymemberTripsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frmNoDataNoticeContainer;
    /**
     * Holds the same object as relativeLayout, because bind passes one ConstraintLayout for both
     * constructor arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Despite its name, typed as ConstraintLayout and set to the root view itself, the same
     * reference that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout relativeLayout;
    @NonNull
    public final RecyclerView tripList;
    @NonNull
    public final TextView tripListLabelHint;
    @NonNull
    public final ProgressBar tripListLoading;
    @NonNull
    public final ImageView tripPlaceholder;
    @NonNull
    public final TextView txtNoDataNotice;

    public static FragmentFamilymemberTripsBinding bind(@NonNull View view) {
        int id = R.id.frm_no_data_notice_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frm_no_data_notice_container);
        if (frameLayout != null) {
            // The root is cast here, after the first lookup and before the rest. A root that is
            // not a ConstraintLayout throws ClassCastException as soon as
            // frm_no_data_notice_container is found, even if later ids are missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // From here, id is reset before each lookup, so the throw below names the first id
            // found missing.
            id = R.id.trip_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.trip_list);
            if (recyclerView != null) {
                id = R.id.trip_list_label_hint;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.trip_list_label_hint);
                if (textView != null) {
                    id = R.id.trip_list_loading;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.trip_list_loading);
                    if (progressBar != null) {
                        id = R.id.trip_placeholder;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.trip_placeholder);
                        if (imageView != null) {
                            id = R.id.txt_no_data_notice;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_no_data_notice);
                            if (textView2 != null) {
                                // constraintLayout is passed twice: once for rootView and once for
                                // relativeLayout.
                                return new FragmentFamilymemberTripsBinding(constraintLayout, frameLayout, constraintLayout, recyclerView, textView, progressBar, imageView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five lookups returned null, and id holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentFamilymemberTripsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilymemberTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, and attached to parent only when attachToParent is true. parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_familymember_trips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from its view argument.
        return this.rootView;
    }

    /**
     * Private, so only bind builds instances. The first and third arguments are the same root
     * object.
     */
    private FragmentFamilymemberTripsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull ProgressBar progressBar, @NonNull ImageView imageView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.frmNoDataNoticeContainer = frameLayout;
        this.relativeLayout = constraintLayout2;
        this.tripList = recyclerView;
        this.tripListLabelHint = textView;
        this.tripListLoading = progressBar;
        this.tripPlaceholder = imageView;
        this.txtNoDataNotice = textView2;
    }
}
