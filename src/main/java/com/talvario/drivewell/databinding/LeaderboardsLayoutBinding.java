/*
 * Binds a FrameLayout panel holding a custom recycler list, a title text, a navigation arrow text
 * and an overlay view. Both inflate overloads build the panel from its layout and end in bind, and
 * bind can also be used on an existing root. bind checks the four children in order and throws a
 * NullPointerException naming the first missing one. It casts the root to FrameLayout only after
 * all four are found.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.RecyclerViewWholeChild;

public final class LeaderboardsLayoutBinding {
    /**
     * Custom RecyclerView subclass; the cast in bind fails with ClassCastException if the view
     * with this ID has another class.
     */
    public final RecyclerViewWholeChild dashLeaderboardList;
    public final TextView leaderboardTitle;
    public final TextView navigateArrow;
    private final FrameLayout rootView;
    /**
     * A plain View, so bind makes no cast for it; only its presence is required.
     */
    public final View transparentOverlay;

    public static LeaderboardsLayoutBinding inflate(LayoutInflater inflater) {
        // Produces a detached panel with no parent-derived layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LeaderboardsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; the addView call below does the attaching.
        View root = inflater.inflate(R.layout.leaderboards_layout, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    private LeaderboardsLayoutBinding(FrameLayout rootView, RecyclerViewWholeChild dashLeaderboardList, TextView leaderboardTitle, TextView navigateArrow, View transparentOverlay) {
        this.rootView = rootView;
        this.dashLeaderboardList = dashLeaderboardList;
        this.leaderboardTitle = leaderboardTitle;
        this.navigateArrow = navigateArrow;
        this.transparentOverlay = transparentOverlay;
    }

    /**
     * id records each ID before its lookup so the exception names the first missing view.
     */
    public static LeaderboardsLayoutBinding bind(View rootView) {
        // id starts at the list's ID because that lookup runs first.
        int id = R.id.dash_leaderboard_list;
        RecyclerViewWholeChild dashLeaderboardList = (RecyclerViewWholeChild) ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_list);
        if (dashLeaderboardList != null) {
            id = 2131428313;
            // The title is found by the numeric ID written here, and id holds the same literal so
            // a miss is still reported by name.
            TextView leaderboardTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131428313);
            if (leaderboardTitle != null) {
                id = R.id.navigate_arrow;
                TextView navigateArrow = (TextView) ViewBindings.findChildViewById(rootView, R.id.navigate_arrow);
                if (navigateArrow != null) {
                    id = R.id.transparent_overlay;
                    View transparentOverlay = ViewBindings.findChildViewById(rootView, R.id.transparent_overlay);
                    if (transparentOverlay != null) {
                        // The FrameLayout cast runs last, so a root of the wrong type fails only
                        // when all four children exist.
                        return new LeaderboardsLayoutBinding((FrameLayout) rootView, dashLeaderboardList, leaderboardTitle, navigateArrow, transparentOverlay);
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
