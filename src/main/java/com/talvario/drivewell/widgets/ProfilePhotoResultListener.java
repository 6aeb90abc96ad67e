/*
 * Forwards an activity result to ProfilePhotoHandler, with kind deciding how the untyped result is
 * read. Kind 0 casts it to a picked image Uri, and any other kind casts it to a capture success
 * Boolean.
 */
package com.talvario.drivewell.widgets;

import android.net.Uri;

public final class ProfilePhotoResultListener implements androidx.activity.result.ActivityResultCallback {
    // Selects which result handler runs
    public final int kind;
    public final ProfilePhotoHandler handler;

    public ProfilePhotoResultListener(ProfilePhotoHandler profilePhotoHandler, int i) {
        this.kind = i;
        this.handler = profilePhotoHandler;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        ProfilePhotoHandler profilePhotoHandler = this.handler;
        // The casts are unchecked, so kind must match the launcher's result type, or a
        // ClassCastException is thrown when the result arrives.
        switch (i) {
            case 0:
                ProfilePhotoHandler.onImageSelected(profilePhotoHandler, (Uri) obj);
                return;
            default:
                ProfilePhotoHandler.onCaptureResult(profilePhotoHandler, (Boolean) obj);
                return;
        }
    }
}
