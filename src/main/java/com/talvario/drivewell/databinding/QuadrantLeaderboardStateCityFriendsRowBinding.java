package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

/**
 * Binding for a single leaderboard row of icon, rank and label. It is used both through inflate
 * and as a nested binding of the state/city/friends layout.
 */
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
     * All three children are required and checked in order icon, rank, then label. The root must
     * be a LinearLayout or the cast at construction fails.
     */
    public static QuadrantLeaderboardStateCityFriendsRowBinding bind(View rootView) {
        // Holds the ID of the view being looked up so the thrown message names the first one that
        // was absent.
        int i = R.id.dash_leaderboard_quadrant_icon;
        ImageView findChildViewById = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_quadrant_icon);
        if (findChildViewById != null) {
            i = R.id.dash_leaderboard_quadrant_rank;
            TextView findChildViewById2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_quadrant_rank);
            if (findChildViewById2 != null) {
                i = R.id.dash_leaderboard_quadrant_what;
                TextView findChildViewById3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_quadrant_what);
                if (findChildViewById3 != null) {
                    return new QuadrantLeaderboardStateCityFriendsRowBinding((LinearLayout) rootView, findChildViewById, findChildViewById2, findChildViewById3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static QuadrantLeaderboardStateCityFriendsRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching, and added to viewGroup only when z is true. A null viewGroup
     * with z true throws at addView.
     */
    public static QuadrantLeaderboardStateCityFriendsRowBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.quadrant_leaderboard_state_city_friends_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
