/*
 * Binds the views of the fragment_family_management layout to typed, non-null fields. Callers
 * usually go through inflate, which inflates the layout and hands its root to bind, but they can
 * also call bind on a root inflated elsewhere. bind looks up six child ids in a fixed order and
 * builds the object only when all six are present. Otherwise it throws at the first absent id, so
 * a returned binding never holds a null field. getRoot returns the RelativeLayout that was passed
 * to bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFamilyManagementBinding implements ViewBinding {

    @NonNull
    public final FrameLayout familyListContainer;
    @NonNull
    public final FrameLayout frmFamilyMapContainer;
    @NonNull
    public final FloatingActionButton imgAddMember;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final ProgressBar prgLoading;
    /**
     * Private, so callers reach the root only through getRoot, which returns it as its concrete
     * RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final VerticalGridView vgvFamilyMembers;

    /**
     * Each cast runs only on a non-null result. A view found under the right id but of another
     * class therefore throws ClassCastException instead of reaching the NullPointerException
     * below. The root is cast to RelativeLayout only in the return statement, after all six
     * lookups have succeeded.
     */
    public static FragmentFamilyManagementBinding bind(@NonNull View view) {
        // Before each lookup, id is set to the id about to be searched, so the exception below
        // names the first view that was missing.
        int id = R.id.family_list_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.family_list_container);
        if (frameLayout != null) {
            id = R.id.frm_family_map_container;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frm_family_map_container);
            if (frameLayout2 != null) {
                id = R.id.img_add_member;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.img_add_member);
                if (floatingActionButton != null) {
                    id = R.id.list_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.list_layout);
                    if (linearLayout != null) {
                        id = R.id.prg_loading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.prg_loading);
                        if (progressBar != null) {
                            id = R.id.vgv_family_members;
                            VerticalGridView verticalGridView = (VerticalGridView) ViewBindings.findChildViewById(view, R.id.vgv_family_members);
                            if (verticalGridView != null) {
                                return new FragmentFamilyManagementBinding((RelativeLayout) view, frameLayout, frameLayout2, floatingActionButton, linearLayout, progressBar, verticalGridView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first three lookups succeed and list_layout is absent, id holds
        // R.id.list_layout, and getResourceName expands it into the full package:type/entry name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentFamilyManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent from which to build layout params for the
        // root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent without adding the view. Adding is done separately below.
        View root = inflater.inflate(R.layout.fragment_family_management, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check there.
     */
    private FragmentFamilyManagementBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FloatingActionButton floatingActionButton, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull VerticalGridView verticalGridView) {
        this.rootView = relativeLayout;
        this.familyListContainer = frameLayout;
        this.frmFamilyMapContainer = frameLayout2;
        this.imgAddMember = floatingActionButton;
        this.listLayout = linearLayout;
        this.prgLoading = progressBar;
        this.vgvFamilyMembers = verticalGridView;
    }
}
