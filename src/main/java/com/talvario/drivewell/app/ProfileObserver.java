/*
 * LiveData Observer that passes each Profile with the held DwApp to one of two handlers: mode 0
 * shows the screen that follows a profile load, and any other mode opens registration terms with
 * that profile.
 */
package com.talvario.drivewell.app;

import androidx.lifecycle.Observer;

import com.talvario.sdk.types.Profile;

public final class ProfileObserver implements Observer {
    public final DwApp app;
    public final int mode;

    public ProfileObserver(DwApp dwApp, int mode) {
        this.mode = mode;
        this.app = dwApp;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int mode = this.mode;
        DwApp dwApp = this.app;
        Profile profile = (Profile) value;
        switch (mode) {
            case 0:
                DwApp.showScreenAfterProfileLoad(dwApp, profile);
                return;
            default:
                DwApp.openRegisterTermsWithProfile(dwApp, profile);
                return;
        }
    }
}
