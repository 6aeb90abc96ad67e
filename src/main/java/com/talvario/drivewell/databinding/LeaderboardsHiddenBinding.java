/*
 * Wraps a layout whose root is itself the only exposed view, so bind stores the same View as both
 * rootView and leaderboardsHidden. inflate creates the root from its layout and optionally adds it
 * to the parent before binding. No cast is made, so any View type is accepted as root.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvario.drivewell.R;

public final class LeaderboardsHiddenBinding {
    /**
     * Same object as rootView, since bind passes the root for both fields.
     */
    public final View leaderboardsHidden;
    private final View rootView;

    public static LeaderboardsHiddenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static LeaderboardsHiddenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.leaderboards_hidden, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LeaderboardsHiddenBinding(View rootView, View leaderboardsHidden) {
        this.rootView = rootView;
        this.leaderboardsHidden = leaderboardsHidden;
    }

    public static LeaderboardsHiddenBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView instead of building a
        // binding with null fields.
        if (rootView != null) {
            return new LeaderboardsHiddenBinding(rootView, rootView);
        }
        throw new NullPointerException("rootView");
    }

    public View getRoot() {
        return this.rootView;
    }
}
