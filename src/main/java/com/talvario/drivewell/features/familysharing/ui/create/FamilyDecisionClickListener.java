/*
 * One listener class serves both buttons of FamilyDecisionFragment, with caseIndex choosing which
 * static fragment handler receives the clicked view.
 */
package com.talvario.drivewell.features.familysharing.ui.create;

import android.view.View;

public final class FamilyDecisionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FamilyDecisionFragment fragment;

    public FamilyDecisionClickListener(FamilyDecisionFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 goes to create; every other value, including unexpected ones, goes to join.
        switch (this.caseIndex) {
            case 0:
                FamilyDecisionFragment.onCreateButtonClick(this.fragment, view);
                break;
            default:
                FamilyDecisionFragment.onJoinButtonClick(this.fragment, view);
                break;
        }
    }
}
