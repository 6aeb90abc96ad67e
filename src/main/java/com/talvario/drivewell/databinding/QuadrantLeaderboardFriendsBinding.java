/*
 * Binds the quadrant_leaderboard_friends layout: a LinearLayout root with a RelativeLayout and two
 * TextViews, a title and a rank. bind looks up the three children in order and constructs the
 * binding only if all exist. inflate inflates the layout detached and then calls bind.
 * rankingLayout is the root itself, not a child.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class QuadrantLeaderboardFriendsBinding {
    private final LinearLayout rootView;

    public final RelativeLayout leaderboardRelativeLayout;

    public final TextView leaderboardTitle;

    public final TextView leaderbordRankTextView;

    /**
     * Refers to the root view, the same object that getRoot() returns.
     */
    public final LinearLayout rankingLayout;

    private QuadrantLeaderboardFriendsBinding(LinearLayout rootView,
            RelativeLayout leaderboardRelativeLayout, TextView leaderboardTitle,
            TextView leaderbordRankTextView, LinearLayout rankingLayout) {
        this.rootView = rootView;
        this.leaderboardRelativeLayout = leaderboardRelativeLayout;
        this.leaderboardTitle = leaderboardTitle;
        this.leaderbordRankTextView = leaderbordRankTextView;
        this.rankingLayout = rankingLayout;
    }

    /**
     * Checks leaderboard_relative_layout, then leaderboard_title, then leaderbord_rank_text_view,
     * with id holding the one being checked. If the title is missing, the message names
     * leaderboard_title and the rank view is never searched.
     */
    public static QuadrantLeaderboardFriendsBinding bind(View rootView) {
        int id = R.id.leaderboard_relative_layout;
        RelativeLayout findChildViewById = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.leaderboard_relative_layout);
        if (findChildViewById != null) {
            id = R.id.leaderboard_title;
            TextView findChildViewById2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_title);
            if (findChildViewById2 != null) {
                id = R.id.leaderbord_rank_text_view;
                TextView findChildViewById3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderbord_rank_text_view);
                if (findChildViewById3 != null) {
                    // rootView fills both the private root and rankingLayout, so any change made
                    // through rankingLayout applies to the root.
                    return new QuadrantLeaderboardFriendsBinding((LinearLayout) rootView, findChildViewById, findChildViewById2, findChildViewById3, (LinearLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static QuadrantLeaderboardFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and added only when attachToParent is true. parent must be non-null in that case.
     */
    public static QuadrantLeaderboardFriendsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quadrant_leaderboard_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
