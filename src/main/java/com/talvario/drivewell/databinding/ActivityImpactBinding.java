/*
 * Gives typed access to the impact layout's LinearLayout root and five descendants: a FrameLayout,
 * an AppBarLayout, the app's ProfileCard widget, a Toolbar and an ImageView. The inflate overloads
 * inflate the layout and delegate to bind, and bind also serves a view inflated elsewhere. bind
 * resolves the five ids in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.ProfileCard;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityImpactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppBarLayout profileCardContainer;

    /**
     * Typed as the app's ProfileCard widget, so a view of another class under profile_card_view
     * fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ProfileCard profileCardView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarBackground;

    private ActivityImpactBinding(@NonNull LinearLayout rootView,
                                  @NonNull FrameLayout container, @NonNull AppBarLayout profileCardContainer,
                                  @NonNull ProfileCard profileCardView, @NonNull Toolbar toolbar,
                                  @NonNull ImageView toolbarBackground) {
        this.rootView = rootView;
        this.container = container;
        this.profileCardContainer = profileCardContainer;
        this.profileCardView = profileCardView;
        this.toolbar = toolbar;
        this.toolbarBackground = toolbarBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImpactBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no container layout parameters and is
        // not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImpactBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added afterwards with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_impact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImpactBinding bind(@NonNull View rootView) {
        // Track the id being looked up so a missing view can be named in the error.
        int id;
        // Each id is recorded before its lookup; with container present but profile_card_container
        // absent, the break leaves id at profile_card_container and the message names it.
        missingId:
        {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.profile_card_container;
            AppBarLayout profileCardContainer =
                    ViewBindings.findChildViewById(rootView, R.id.profile_card_container);
            if (profileCardContainer == null) {
                break missingId;
            }

            id = R.id.profile_card_view;
            ProfileCard profileCardView = ViewBindings.findChildViewById(rootView, R.id.profile_card_view);
            if (profileCardView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_background;
            ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, R.id.toolbar_background);
            if (toolbarBackground == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root itself must be a LinearLayout
            // or the cast throws.
            return new ActivityImpactBinding((LinearLayout) rootView, container, profileCardContainer,
                    profileCardView, toolbar, toolbarBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
