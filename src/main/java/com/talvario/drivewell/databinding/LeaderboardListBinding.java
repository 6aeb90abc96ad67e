/*
 * Binds a layout that is merged into a caller-supplied parent and exposes its single ListView.
 * inflate inflates into the parent and then binds against that parent, so getRoot returns the
 * parent rather than a view created by this layout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talvario.drivewell.R;

public final class LeaderboardListBinding {
    public final ListView leaderboardList;
    private final View rootView;

    private LeaderboardListBinding(View rootView, ListView leaderboardList) {
        this.rootView = rootView;
        this.leaderboardList = leaderboardList;
    }

    public static LeaderboardListBinding bind(View rootView) {
        // The list is found by the numeric ID written here; the same literal is used again in the
        // error message below.
        ListView leaderboardList = (ListView) ViewBindings.findChildViewById(rootView, 2131428307);
        if (leaderboardList != null) {
            // rootView is stored uncast, so any View type is accepted as root.
            return new LeaderboardListBinding(rootView, leaderboardList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131428307)));
    }

    public static LeaderboardListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is mandatory here, and null throws NullPointerException with the message parent
        // before any inflation.
        if (parent != null) {
            // The two-argument inflate attaches the inflated content to parent, which is why bind
            // searches parent.
            inflater.inflate(R.layout.leaderboard_list, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public View getRoot() {
        return this.rootView;
    }
}
