/*
 * Routes a dialog dismissal to one of two static handlers on the scan fragment, chosen by the
 * integer mode fixed at construction. Mode 0 goes to the failure handler, and any other value goes
 * to the retry handler.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

public final class LinkTagScanDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final LinkTagScanFragment fragment;

    public LinkTagScanDismissListener(LinkTagScanFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                LinkTagScanFragment.onFailureDialogDismiss(fragment, dialogInterface);
                return;

            default:
                LinkTagScanFragment.onRetryDialogDismiss(fragment, dialogInterface);
                return;
        }
    }
}
