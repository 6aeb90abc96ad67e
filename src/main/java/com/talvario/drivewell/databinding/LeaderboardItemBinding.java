/*
 * Binds one leaderboard entry: a FrameLayout root holding a divider, an empty-state text, a
 * ConstraintLayout item, and description, miles, name, rank and score texts. inflate builds the
 * entry from its layout and passes the root to bind. bind can also be called directly on a root
 * that already exists. bind resolves the eight children in a fixed order and throws a
 * NullPointerException naming the first missing one. getRoot and getRootLayout return the same
 * FrameLayout, the first typed as View.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class LeaderboardItemBinding {
    public final View divider;
    /**
     * Required like every other child, because bind treats no view as optional.
     */
    public final TextView emptyView;
    /**
     * Looked up by ID like the others, so it must be a ConstraintLayout below the root, or the
     * cast in bind fails.
     */
    public final ConstraintLayout leaderboardItem;
    public final TextView leaderboardItemDescription;
    public final TextView leaderboardItemMiles;
    public final TextView leaderboardItemName;
    public final TextView leaderboardItemRank;
    public final TextView leaderboardItemScore;
    /**
     * Exposed through getRootLayout as FrameLayout and through getRoot as View.
     */
    private final FrameLayout rootView;

    public static LeaderboardItemBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LeaderboardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the root with that parent's layout params.
        // Attaching waits for the explicit addView below.
        View root = inflater.inflate(R.layout.leaderboard_item, parent, false);
        // attachToParent true requires parent to be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs against the entry root, so lookups cannot match views elsewhere in the
        // parent.
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    private LeaderboardItemBinding(FrameLayout rootView, View divider, TextView emptyView, ConstraintLayout leaderboardItem, TextView leaderboardItemDescription, TextView leaderboardItemMiles, TextView leaderboardItemName, TextView leaderboardItemRank, TextView leaderboardItemScore) {
        this.rootView = rootView;
        this.divider = divider;
        this.emptyView = emptyView;
        this.leaderboardItem = leaderboardItem;
        this.leaderboardItemDescription = leaderboardItemDescription;
        this.leaderboardItemMiles = leaderboardItemMiles;
        this.leaderboardItemName = leaderboardItemName;
        this.leaderboardItemRank = leaderboardItemRank;
        this.leaderboardItemScore = leaderboardItemScore;
    }

    public static LeaderboardItemBinding bind(View rootView) {
        // id is updated before every lookup so the exception reports the first missing ID. Lookups
        // stop at that point.
        int id = R.id.divider;
        // Example: a root containing every view except the score text passes seven checks, sets id
        // to the score ID, and throws naming the score view.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.empty_view;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_view);
            if (emptyView != null) {
                id = R.id.leaderboard_item;
                ConstraintLayout leaderboardItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item);
                if (leaderboardItem != null) {
                    id = R.id.leaderboard_item_description;
                    TextView leaderboardItemDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_description);
                    if (leaderboardItemDescription != null) {
                        id = R.id.leaderboard_item_miles;
                        TextView leaderboardItemMiles = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_miles);
                        if (leaderboardItemMiles != null) {
                            id = R.id.leaderboard_item_name;
                            TextView leaderboardItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_name);
                            if (leaderboardItemName != null) {
                                id = R.id.leaderboard_item_rank;
                                TextView leaderboardItemRank = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_rank);
                                if (leaderboardItemRank != null) {
                                    id = R.id.leaderboard_item_score;
                                    TextView leaderboardItemScore = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_score);
                                    if (leaderboardItemScore != null) {
                                        // The FrameLayout cast comes after all lookups, so a wrong
                                        // root type surfaces as ClassCastException only when every
                                        // child is present.
                                        return new LeaderboardItemBinding((FrameLayout) rootView, divider, emptyView, leaderboardItem, leaderboardItemDescription, leaderboardItemMiles, leaderboardItemName, leaderboardItemRank, leaderboardItemScore);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the last recorded id to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
