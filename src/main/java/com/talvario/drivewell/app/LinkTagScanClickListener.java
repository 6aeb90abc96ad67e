/*
 * Routes a dialog button press to one of three static handlers on LinkTagScanFragment, picked by
 * the id fixed at construction, so one listener class can serve several of the fragment's dialogs.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

public final class LinkTagScanClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final LinkTagScanFragment fragment;

    public LinkTagScanClickListener(LinkTagScanFragment linkTagScanFragment, int id) {
        this.id = id;
        this.fragment = linkTagScanFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.id;
        LinkTagScanFragment linkTagScanFragment = this.fragment;
        // Id 0 goes to the neutral-button handler, 1 to retry, and any other id to retry-cancel.
        switch (i) {
            case 0:
                LinkTagScanFragment.onFailureDialogNeutralClick(linkTagScanFragment, dialog, which);
                return;
            case 1:
                LinkTagScanFragment.onRetryClick(linkTagScanFragment, dialog, which);
                return;
            default:
                LinkTagScanFragment.onRetryCancelClick(linkTagScanFragment, dialog, which);
                return;
        }
    }
}
