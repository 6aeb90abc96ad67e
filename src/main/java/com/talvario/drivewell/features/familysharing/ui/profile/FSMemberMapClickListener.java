/*
 * Routes a view click to one of three static handlers on FSMemberMapFragment. The integer fixed at
 * construction picks the handler, so one listener class can serve several buttons.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import android.view.View;

public final class FSMemberMapClickListener implements View.OnClickListener {

    public final int actionId;

    public final FSMemberMapFragment fragment;

    public FSMemberMapClickListener(FSMemberMapFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        FSMemberMapFragment fragment = this.fragment;
        // actionId selects which of the fragment's click handlers runs
        switch (actionId) {
            case 0:
                FSMemberMapFragment.swipeToPreviousClick(fragment, view);
                return;
            case 1:
                FSMemberMapFragment.swipeToNextClick(fragment, view);
                return;
            // Any actionId other than 0 or 1, including negatives, runs stopInteractiveModeClick.
            default:
                FSMemberMapFragment.stopInteractiveModeClick(fragment, view);
                return;
        }
    }
}
