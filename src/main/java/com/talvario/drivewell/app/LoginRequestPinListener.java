/*
 * Forwards each emitted value, cast to String, to a static link handler on the PIN fragment. Mode
 * 0 picks the license handler and every other mode picks the privacy handler. A non-String value
 * throws ClassCastException at the cast.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

public final class LoginRequestPinListener implements Consumer {
    public final int mode;
    public final LoginRequestPinFragment fragment;

    public LoginRequestPinListener(LoginRequestPinFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                LoginRequestPinFragment.onLicenseLinkClick(fragment, (String)obj);
                return;

            default:
                LoginRequestPinFragment.onPrivacyLinkClick(fragment, (String)obj);
                return;
        }
    }
}
