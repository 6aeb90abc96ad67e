package com.talvario.drivewell.cards;

import android.view.View;

public final class StreaksClickListener implements View.OnClickListener {

    public final int index;
    // Instance of the Streaks Card Manager to invoke methods on
    public final StreaksCardManager man;

    /**
     * Constructor to capture state for Streaks Card Manager
     * @param index   An integer that selects which action
     *                to carry out against the Streaks Card Manager.
     * @param man     An instance of the Streaks Card Manager.
     */
    public StreaksClickListener(StreaksCardManager man, int index) {
        this.index = index;
        this.man = man;
    }

    @Override
    public void onClick(View v) {
        // Index 0 shows the streaks toast; every other index opens the streaks fragment, so the
        // default branch is the navigation action.
        switch (index) {
            case 0:
                StreaksCardManager.showStreaksToast(man, v);
                break;
            default:
                StreaksCardManager.openStreaksFragment(man, v);
                break;
        }
    }
}
