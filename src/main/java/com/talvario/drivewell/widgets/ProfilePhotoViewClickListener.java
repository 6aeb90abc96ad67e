package com.talvario.drivewell.widgets;

import android.view.View;

import r4.l_2;

/**
 * Shared click listener for the photo views; kind picks the action, any value but 0 opening the
 * profile photo.
 */
public final class ProfilePhotoViewClickListener implements View.OnClickListener {
    // Selects which handler action runs on click
    public final int kind;
    public final l_2 target;

    public ProfilePhotoViewClickListener(int i, l_2 errorBlock) {
        this.kind = i;
        this.target = errorBlock;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        l_2 errorBlock = this.target;
        switch (i) {
            case 0:
                ProfilePhotoHandler.onEditPhotoClick(errorBlock, view);
                return;
            default:
                ProfilePhotoHandler.onProfilePhotoClick(errorBlock, view);
                return;
        }
    }
}
