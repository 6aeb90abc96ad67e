package com.talvario.drivewell.app;

import android.view.View;

/**
 * One listener class for two click targets: mode 0 sends the click to onInfoIconClicked, and any
 * other mode sends it to onHintViewClicked, passing the clicked view.
 */
public final class TripListClickListener implements View.OnClickListener{
    public final int mode;
    public final TripListFragment fragment;

    public TripListClickListener(TripListFragment tripListFragment, int i) {
        this.mode = i;
        this.fragment = tripListFragment;
    }

    @Override
    public final void onClick(android.view.View v) {
        int i = mode;
        TripListFragment fragment = this.fragment;
        // Every value other than 0, such as 1 or -1, takes the default branch to the hint handler.
        switch (i)
        {
        case 0:
            TripListFragment.onInfoIconClicked(fragment, v);
            return;

        default:
            TripListFragment.onHintViewClicked(fragment, v);
            return;
        }
    }
}
