/*
 * Holds typed references to the views of the leaderboard layout: an expandable list, a blank-state
 * text, a labels row with name, rank and score titles, and a LinearLayout root. Callers either
 * inflate the layout through one of the two inflate overloads or hand an existing root to bind,
 * and both paths end in bind. bind looks up every child in a fixed order and throws as soon as one
 * is absent. The private constructor only stores what bind found, so every public field is
 * non-null once a binding exists.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class LeaderboardBinding {
    public final ExpandableListView leaderboard;
    public final TextView leaderboardBlankView;
    /**
     * Same object as rootView, because bind passes the root for both constructor arguments.
     */
    public final LinearLayout leaderboardContainer;
    public final ConstraintLayout leaderboardLabels;
    public final TextView leaderboardNameTitle;
    public final TextView leaderboardRankTitle;
    public final TextView leaderboardScoreTitle;
    private final LinearLayout rootView;

    public static LeaderboardBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root is created detached and without parent-derived params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LeaderboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the addView call below so the root is always the inflated view
        // itself.
        View root = inflater.inflate(R.layout.leaderboard, parent, false);
        // attachToParent true needs a non-null parent; with null, parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so its lookups never reach sibling
        // views in the parent.
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private LeaderboardBinding(LinearLayout rootView, ExpandableListView leaderboard, TextView leaderboardBlankView, LinearLayout leaderboardContainer, ConstraintLayout leaderboardLabels, TextView leaderboardNameTitle, TextView leaderboardRankTitle, TextView leaderboardScoreTitle) {
        this.rootView = rootView;
        this.leaderboard = leaderboard;
        this.leaderboardBlankView = leaderboardBlankView;
        this.leaderboardContainer = leaderboardContainer;
        this.leaderboardLabels = leaderboardLabels;
        this.leaderboardNameTitle = leaderboardNameTitle;
        this.leaderboardRankTitle = leaderboardRankTitle;
        this.leaderboardScoreTitle = leaderboardScoreTitle;
    }

    public static LeaderboardBinding bind(View rootView) {
        // id tracks the ID being looked up, so the exception names the first view that was missing.
        int id = R.id.leaderboard;
        // A null result skips every nested block and falls through to the throw while id still
        // holds this view's ID.
        ExpandableListView leaderboard = (ExpandableListView) ViewBindings.findChildViewById(rootView, R.id.leaderboard);
        if (leaderboard != null) {
            id = 2131428303;
            TextView leaderboardBlankView = (TextView) ViewBindings.findChildViewById(rootView, 2131428303);
            if (leaderboardBlankView != null) {
                // The container is not looked up. It is the root itself, cast to LinearLayout, so
                // a root of another type throws ClassCastException here.
                LinearLayout leaderboardContainer = (LinearLayout) rootView;
                id = 2131428306;
                ConstraintLayout leaderboardLabels = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131428306);
                if (leaderboardLabels != null) {
                    id = R.id.leaderboard_name_title;
                    TextView leaderboardNameTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_name_title);
                    if (leaderboardNameTitle != null) {
                        id = R.id.leaderboard_rank_title;
                        TextView leaderboardRankTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_rank_title);
                        if (leaderboardRankTitle != null) {
                            id = R.id.leaderboard_score_title;
                            TextView leaderboardScoreTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_score_title);
                            if (leaderboardScoreTitle != null) {
                                // leaderboardContainer fills two constructor slots, as the private
                                // root and as the public container field.
                                return new LeaderboardBinding(leaderboardContainer, leaderboard, leaderboardBlankView, leaderboardContainer, leaderboardLabels, leaderboardNameTitle, leaderboardRankTitle, leaderboardScoreTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the recorded id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
