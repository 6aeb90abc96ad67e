/*
 * A Runnable that holds a DwFragment and a case index and, when run, calls one of five static
 * DwFragment methods picked by that index: indexes 0 to 3 each select one method, and every other
 * value goes to the default.
 */
package com.talvario.drivewell.app;

public final class DwFragmentRunnable implements Runnable {
    public final int caseIndex;
    public final DwFragment fragment;

    public DwFragmentRunnable(DwFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        DwFragment dwFragment = this.fragment;
        switch (i) {
            case 0:
                DwFragment.showTripListFragment(dwFragment);
                return;
            case 1:
                DwFragment.onFirstDriveDialogDismissed(dwFragment);
                return;
            case 2:
                DwFragment.dismissFirstDriveRewardDialog(dwFragment);
                return;
            case 3:
                DwFragment.showRewardsFragment(dwFragment);
                return;
            // Any index outside 0 to 3, negatives included, ends up here.
            default:
                DwFragment.onFirstRewardDialogDismissed(dwFragment);
                return;
        }
    }
}
