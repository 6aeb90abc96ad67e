/*
 * Binds the quadrant_leaderboard_state_city_friends layout, which holds three row views plus a
 * RelativeLayout, a rows container and two TextViews. bind finds each row view and wraps it in its
 * own QuadrantLeaderboardStateCityFriendsRowBinding, then finds the other children. It builds the
 * binding only if all seven lookups succeed and each row binds. Each row binding searches only
 * under its own row view, so the three rows can reuse the same child IDs without clashing.
 * rankingLayout is the root itself. inflate inflates the layout detached and then calls bind.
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

public final class QuadrantLeaderboardStateCityFriendsBinding {
    private final LinearLayout rootView;

    /**
     * Each row binding exposes that row's three child views. The three row fields differ only in
     * which row view they were bound from.
     */
    public final QuadrantLeaderboardStateCityFriendsRowBinding dashLeaderboardRow1;

    public final QuadrantLeaderboardStateCityFriendsRowBinding dashLeaderboardRow2;

    public final QuadrantLeaderboardStateCityFriendsRowBinding dashLeaderboardRow3;

    public final RelativeLayout leaderboardRelativeLayout;

    public final LinearLayout leaderboardRowsContainer;

    public final TextView leaderboardTitle;

    public final TextView leaderbordRankTextView;

    public final LinearLayout rankingLayout;

    private QuadrantLeaderboardStateCityFriendsBinding(LinearLayout rootView,
            QuadrantLeaderboardStateCityFriendsRowBinding dashLeaderboardRow1,
            QuadrantLeaderboardStateCityFriendsRowBinding dashLeaderboardRow2,
            QuadrantLeaderboardStateCityFriendsRowBinding dashLeaderboardRow3,
            RelativeLayout leaderboardRelativeLayout, LinearLayout leaderboardRowsContainer,
            TextView leaderboardTitle, TextView leaderbordRankTextView,
            LinearLayout rankingLayout) {
        this.rootView = rootView;
        this.dashLeaderboardRow1 = dashLeaderboardRow1;
        this.dashLeaderboardRow2 = dashLeaderboardRow2;
        this.dashLeaderboardRow3 = dashLeaderboardRow3;
        this.leaderboardRelativeLayout = leaderboardRelativeLayout;
        this.leaderboardRowsContainer = leaderboardRowsContainer;
        this.leaderboardTitle = leaderboardTitle;
        this.leaderbordRankTextView = leaderbordRankTextView;
        this.rankingLayout = rankingLayout;
    }

    /**
     * Lookups run in field order: the three rows, then leaderboard_relative_layout,
     * leaderboard_rows_container, leaderboard_title and leaderbord_rank_text_view.
     */
    public static QuadrantLeaderboardStateCityFriendsBinding bind(View rootView) {
        int id = R.id.dash_leaderboard_row_1;
        // Found as a plain View, because it is only handed to the row binding, which does its own
        // cast and child lookups.
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_row_1);
        if (findChildViewById != null) {
            // The row's bind runs before the next lookup. If the row lacks one of its children, it
            // throws its own NullPointerException naming that child's ID, and the throw at the end
            // of this method is never reached.
            QuadrantLeaderboardStateCityFriendsRowBinding bind = QuadrantLeaderboardStateCityFriendsRowBinding.bind(findChildViewById);
            // id moves on only after row 1 is bound. A row view missing entirely is reported here
            // as dash_leaderboard_row_1, _2 or _3, while a row missing one of its children is
            // reported by the row's own bind.
            id = R.id.dash_leaderboard_row_2;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_row_2);
            if (findChildViewById2 != null) {
                QuadrantLeaderboardStateCityFriendsRowBinding bind2 = QuadrantLeaderboardStateCityFriendsRowBinding.bind(findChildViewById2);
                id = R.id.dash_leaderboard_row_3;
                View findChildViewById3 = ViewBindings.findChildViewById(rootView, R.id.dash_leaderboard_row_3);
                if (findChildViewById3 != null) {
                    QuadrantLeaderboardStateCityFriendsRowBinding bind3 = QuadrantLeaderboardStateCityFriendsRowBinding.bind(findChildViewById3);
                    id = R.id.leaderboard_relative_layout;
                    RelativeLayout findChildViewById4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.leaderboard_relative_layout);
                    if (findChildViewById4 != null) {
                        id = R.id.leaderboard_rows_container;
                        LinearLayout findChildViewById5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.leaderboard_rows_container);
                        if (findChildViewById5 != null) {
                            id = R.id.leaderboard_title;
                            TextView findChildViewById6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_title);
                            if (findChildViewById6 != null) {
                                id = R.id.leaderbord_rank_text_view;
                                TextView findChildViewById7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderbord_rank_text_view);
                                if (findChildViewById7 != null) {
                                    // rootView is passed twice, as the root and as rankingLayout,
                                    // which is never looked up by ID.
                                    return new QuadrantLeaderboardStateCityFriendsBinding((LinearLayout) rootView, bind, bind2, bind3, findChildViewById4, findChildViewById5, findChildViewById6, findChildViewById7, (LinearLayout) rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing view among the three rows and four header children, using the
        // ID last stored in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflated with no container, so the root gets no parent layout params and stays detached
     * until the caller adds it.
     */
    public static QuadrantLeaderboardStateCityFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the view is added to it after a detached
     * inflate.
     */
    public static QuadrantLeaderboardStateCityFriendsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quadrant_leaderboard_state_city_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
