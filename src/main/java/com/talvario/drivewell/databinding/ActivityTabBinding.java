/*
 * Collects eight typed views from a layout with a RelativeLayout root into one object, including
 * an app-bar container, a tab strip and a toolbar. inflate creates the tree and optionally adds it
 * to a parent, then calls bind. bind finds each child by id in field order and either returns a
 * full instance or throws a NullPointerException naming the first id it could not find. The views
 * are fixed when the instance is built.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.ProfileCard;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTabBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout at construction.
     */
    private final RelativeLayout rootView;

    public final FrameLayout container;

    /**
     * Typed as the Material AppBarLayout, so the view under this id must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    public final AppBarLayout profileCardContainer;

    /**
     * Cast to the app's ProfileCard class, so the layout must declare that widget type under this
     * id.
     */
    public final ProfileCard profileCardView;

    public final TabLayout tabs;

    public final TextView title;

    public final Toolbar toolbar;

    public final ImageView toolbarBackground;

    public final FrameLayout toolbarContainer;

    private ActivityTabBinding(RelativeLayout rootView, FrameLayout container,
                               AppBarLayout profileCardContainer, ProfileCard profileCardView, TabLayout tabs, TextView title,
                               Toolbar toolbar, ImageView toolbarBackground, FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.container = container;
        this.profileCardContainer = profileCardContainer;
        this.profileCardView = profileCardView;
        this.tabs = tabs;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarBackground = toolbarBackground;
        this.toolbarContainer = toolbarContainer;
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attachment.
     */
    public static ActivityTabBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    public static ActivityTabBinding inflate(final LayoutInflater inflater,
                                             final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the result is the layout root, not parent; the integer is the
        // layout resource.
        View root = inflater.inflate(2131623971, parent, false);
        // The root is added to parent here, before bind runs, and stays added even if bind then
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if R.id.tabs is absent, container, profileCardContainer and profileCardView are
     * found first, the fourth lookup returns null, and the exception names the tabs id; title,
     * toolbar and the rest are never searched.
     */
    public static ActivityTabBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.profile_card_container;
            AppBarLayout profileCardContainer = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (profileCardContainer == null) {
                break missingId;
            }

            id = R.id.profile_card_view;
            ProfileCard profileCardView = (ProfileCard) ViewBindings.findChildViewById(rootView, id);
            if (profileCardView == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_background;
            ImageView toolbarBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            return new ActivityTabBinding((RelativeLayout) rootView, container, profileCardContainer,
                    profileCardView, tabs, title, toolbar, toolbarBackground, toolbarContainer);
        }
        // id still holds the value from the failed lookup, because the break skips every later
        // assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
