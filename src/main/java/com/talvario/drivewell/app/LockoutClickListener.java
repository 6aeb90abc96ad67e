/*
 * Click listener for a DismissibleLockoutFragment that sends clicks with id 0 to the dismiss
 * handler and all other ids to the fix handler.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class LockoutClickListener implements View.OnClickListener {
    public final int actionId;
    public final DismissibleLockoutFragment target;

    public LockoutClickListener(DismissibleLockoutFragment dismissibleLockoutFragment, int actionId) {
        this.actionId = actionId;
        this.target = dismissibleLockoutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment and the view are passed on as given; beyond the id and the fragment, the
        // listener holds no state.
        switch (this.actionId) {
            case 0:
                DismissibleLockoutFragment.onDismissButtonClicked(this.target, view);
                break;
            default:
                DismissibleLockoutFragment.onFixButtonClicked(this.target, view);
                break;
        }
    }
}
