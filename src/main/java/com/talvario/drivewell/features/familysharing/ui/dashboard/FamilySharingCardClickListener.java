/*
 * One click listener class is shared by four controls of FamilySharingCardFragment. caseIndex
 * picks which static fragment handler gets the click: 0 for the icons, 1 for the card, 2 for the
 * decision "more" action, and any other value for dismiss.
 */
package com.talvario.drivewell.features.familysharing.ui.dashboard;

import android.view.View;

public final class FamilySharingCardClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FamilySharingCardFragment fragment;

    public FamilySharingCardClickListener(FamilySharingCardFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Negative indices and indices above 2 all reach the dismiss handler, so a new case must
        // be added before default.
        switch (this.caseIndex) {
            case 0:
                FamilySharingCardFragment.onViewIconsClick(this.fragment, view);
                break;
            case 1:
                FamilySharingCardFragment.onViewCardClick(this.fragment, view);
                break;
            case 2:
                FamilySharingCardFragment.onDecisionMoreClick(this.fragment, view);
                break;
            default:
                FamilySharingCardFragment.onDecisionDismissClick(this.fragment, view);
                break;
        }
    }
}
