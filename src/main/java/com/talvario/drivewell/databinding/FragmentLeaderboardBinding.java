/*
 * Binds the fragment_leaderboard layout: a RelativeLayout root, a header child wrapped as a
 * VariableLeaderboardItemBinding, and a footer FrameLayout. The root also serves as
 * leaderboardFragmentContainer. bind fails with a NullPointerException naming the first of the two
 * ids it cannot find. The inflate overloads inflate the layout and then call bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.talvario.drivewell.R;

public final class FragmentLeaderboardBinding {
    public final VariableLeaderboardItemBinding headerLeaderboard;
    public final FrameLayout leaderboardFooterContainer;
    /**
     * Holds the same RelativeLayout as rootView. bind passes the root for both.
     */
    public final RelativeLayout leaderboardFragmentContainer;

    private final RelativeLayout rootView;

    private FragmentLeaderboardBinding(RelativeLayout relativeLayout, VariableLeaderboardItemBinding variableLeaderboardItemBinding, FrameLayout frameLayout, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.headerLeaderboard = variableLeaderboardItemBinding;
        this.leaderboardFooterContainer = frameLayout;
        this.leaderboardFragmentContainer = relativeLayout2;
    }

    /**
     * missingId starts as headerLeaderboard and changes to leaderboard_footer_container only after
     * the footer lookup fails. The footer lookup has no update in front of it, unlike the header
     * lookup. For example, with the header absent the message names headerLeaderboard and the
     * footer is never searched. With the header present and the footer absent, the message names
     * leaderboard_footer_container.
     */
    public static FragmentLeaderboardBinding bind(View view) {
        int missingId = R.id.headerLeaderboard;
        View findChildView = ViewBindings.findChildViewById(view, R.id.headerLeaderboard);
        if (findChildView != null) {
            // The header child's own views are bound by VariableLeaderboardItemBinding.bind before
            // the footer is searched.
            VariableLeaderboardItemBinding bind = VariableLeaderboardItemBinding.bind(findChildView);
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.leaderboard_footer_container);
            if (frameLayout != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                // The cast root is passed twice, as rootView and as leaderboardFragmentContainer.
                return new FragmentLeaderboardBinding(relativeLayout, bind, frameLayout, relativeLayout);
            }
            missingId = R.id.leaderboard_footer_container;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentLeaderboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * The parent only shapes layout parameters here. It receives the view via addView when
     * attachToParent is true.
     */
    public static FragmentLeaderboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_leaderboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
