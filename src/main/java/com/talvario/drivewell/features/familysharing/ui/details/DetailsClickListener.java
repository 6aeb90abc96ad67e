/*
 * Sends a click on a view to one of two static handlers on FamilySharingDetailsAdapter. The action
 * code fixed at construction picks the handler, and the handler receives the adapter and the
 * clicked view.
 */
package com.talvario.drivewell.features.familysharing.ui.details;

import android.view.View;

public final class DetailsClickListener implements View.OnClickListener {
    public final int action;
    public final FamilySharingDetailsAdapter adapter;

    public DetailsClickListener(FamilySharingDetailsAdapter familySharingDetailsAdapter, int action) {
        this.action = action;
        this.adapter = familySharingDetailsAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the primary handler; any other code, such as 1 or -3, falls to the
        // secondary one.
        switch (this.action) {
            case 0:
                FamilySharingDetailsAdapter.onPrimaryClick(this.adapter, view);
                return;
            default:
                FamilySharingDetailsAdapter.onSecondaryClick(this.adapter, view);
                return;
        }
    }
}
