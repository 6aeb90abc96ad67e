/*
 * Passes a view click, along with a Kotlin callback, to a static ProfilePhotoHandler method. Kind
 * 0 selects the edit-photo path and any other value selects the profile-photo path.
 */
package com.talvario.drivewell.widgets;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfilePhotoViewClickListener implements View.OnClickListener {
    // Selects which handler action runs on click
    public final int kind;
    public final Function1<View, Unit> target;

    public ProfilePhotoViewClickListener(int i, Function1<View, Unit> errorBlock) {
        this.kind = i;
        this.target = errorBlock;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Function1<View, Unit> errorBlock = this.target;
        // The callback is passed on unchanged whichever branch runs.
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
