package com.talvario.drivewell.widgets;

import android.content.DialogInterface;

/**
 * Shared listener for the profile photo dialogs; kind picks the action and the clicked item index
 * is passed through.
 */
public final class ProfilePhotoDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which handler action runs on click
    public final int kind;
    public final ProfilePhotoHandler handler;

    public ProfilePhotoDialogClickListener(ProfilePhotoHandler profilePhotoHandler, int i) {
        this.kind = i;
        this.handler = profilePhotoHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        ProfilePhotoHandler profilePhotoHandler = this.handler;
        switch (i2) {
            case 0:
                ProfilePhotoHandler.onDeleteConfirmed(profilePhotoHandler, dialogInterface, i);
                return;
            // Every kind except 0 is treated as the image source choice.
            default:
                ProfilePhotoHandler.onImageIntentItemSelected(profilePhotoHandler, dialogInterface, i);
                return;
        }
    }
}
