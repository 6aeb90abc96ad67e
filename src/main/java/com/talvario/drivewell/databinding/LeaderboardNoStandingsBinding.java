/*
 * Wraps a layout with no bound children, so the binding carries only its LinearLayout root.
 * inflate builds the layout, optionally attaches it, then bind casts the root. bind rejects a null
 * root with a NullPointerException carrying the message rootView, and a non-LinearLayout root with
 * ClassCastException.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;

public final class LeaderboardNoStandingsBinding {
    private final LinearLayout rootView;

    public static LeaderboardNoStandingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LeaderboardNoStandingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.leaderboard_no_standings, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private LeaderboardNoStandingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static LeaderboardNoStandingsBinding bind(View rootView) {
        // No child lookups are needed, so the only checks are this null test and the cast.
        if (rootView != null) {
            return new LeaderboardNoStandingsBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
