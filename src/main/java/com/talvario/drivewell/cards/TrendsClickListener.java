package com.talvario.drivewell.cards;

import android.view.View;

/**
 * Click listener whose index selects the action to run
 * on the Trends Card Manager.
 */
public final class TrendsClickListener implements View.OnClickListener {

    public final int index;
    public final TrendsCardManager man;


    public TrendsClickListener(TrendsCardManager man, int index) {
        this.index = index;
        this.man = man;
    }

    @Override
    public void onClick(View v) {
        // Here index 0 navigates and the default shows a toast, the reverse of the streaks
        // listener's numbering.
        switch (index) {
            case 0:
                TrendsCardManager.openTrendsFragment(man, v);
                break;
            default:
                TrendsCardManager.showTrendsToast(man, v);
                break;
        }
    }
}
