/*
 * Sends a dialog click to a static ProfilePhotoHandler method chosen by kind. Kind 0 confirms
 * deletion, and any other kind treats the click as a pick from the image-source list. The dialog
 * and the clicked button or item index are passed through unchanged.
 */
package com.talvario.drivewell.widgets;

import android.content.DialogInterface;

public final class ProfilePhotoDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which handler action runs on click
    public final int kind;
    public final ProfilePhotoHandler handler;

    public ProfilePhotoDialogClickListener(ProfilePhotoHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfilePhotoHandler profilePhotoHandler = this.handler;
        // Every kind other than 0, including negative values, takes the image-item path.
        switch (this.kind) {
            case 0:
                ProfilePhotoHandler.onDeleteConfirmed(profilePhotoHandler, dialogInterface, which);
                return;
            default:
                ProfilePhotoHandler.onImageIntentItemSelected(profilePhotoHandler, dialogInterface, which);
                return;
        }
    }
}
