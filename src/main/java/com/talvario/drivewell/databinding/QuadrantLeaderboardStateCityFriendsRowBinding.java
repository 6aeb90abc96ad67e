/*
 * Binds one row layout, quadrant_leaderboard_state_city_friends_row: a LinearLayout with an
 * ImageView and two TextViews. It is used on its own through inflate and also by
 * QuadrantLeaderboardStateCityFriendsBinding, which calls bind on each of its three row views.
 * bind finds the three children under the given root and throws on the first one missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class QuadrantLeaderboardStateCityFriendsRowBinding {
    private final LinearLayout rootView;

    public final ImageView dashLeaderboardQuadrantIcon;

    public final TextView dashLeaderboardQuadrantRank;

    public final TextView dashLeaderboardQuadrantWhat;

    private QuadrantLeaderboardStateCityFriendsRowBinding(LinearLayout rootView,
            ImageView dashLeaderboardQuadrantIcon, TextView dashLeaderboardQuadrantRank,
            TextView dashLeaderboardQuadrantWhat) {
        this.rootView = rootView;
        this.dashLeaderboardQuadrantIcon = dashLeaderboardQuadrantIcon;
        this.dashLeaderboardQuadrantRank = dashLeaderboardQuadrantRank;
        this.dashLeaderboardQuadrantWhat = dashLeaderboardQuadrantWhat;
    }

    /**
     * Searches only beneath the given row root, so calling it on each of several rows that share
     * IDs returns that row's own views. A root that is not a ViewGroup gives null at the first
     * lookup, and the message then names dash_leaderboard_quadrant_icon.
     */
    public static QuadrantLeaderboardStateCityFriendsRowBinding bind(View rootView) {
        // Holds the ID under lookup. If the icon and rank views are present but
        // dash_leaderboard_quadrant_what is not, the message names dash_leaderboard_quadrant_what.
        int id = R.id.dash_leaderboard_quadrant_icon;
        ImageView findChildViewById = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_quadrant_icon);
        if (findChildViewById != null) {
            id = R.id.dash_leaderboard_quadrant_rank;
            TextView findChildViewById2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_quadrant_rank);
            if (findChildViewById2 != null) {
                id = R.id.dash_leaderboard_quadrant_what;
                TextView findChildViewById3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_quadrant_what);
                if (findChildViewById3 != null) {
                    // The root is cast to LinearLayout only after all three children are found. A
                    // root of another type that has all three children therefore throws
                    // ClassCastException here, not the missing-view error.
                    return new QuadrantLeaderboardStateCityFriendsRowBinding((LinearLayout) rootView, findChildViewById, findChildViewById2, findChildViewById3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static QuadrantLeaderboardStateCityFriendsRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching, and added to parent only when attachToParent is true. A null parent
     * with attachToParent true throws at addView.
     */
    public static QuadrantLeaderboardStateCityFriendsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quadrant_leaderboard_state_city_friends_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
