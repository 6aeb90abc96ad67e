/*
 * Adapts the two callbacks of a configuration fetch to the error-screen fragment. Mode 0 casts the
 * value to ClientConfiguration and reports success. Any other mode casts it to Throwable and
 * reports the failure.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.app.configuration.ClientConfiguration;

public final class MobileConfigErrorCallback implements Consumer {
    public final int mode;
    public final MobileConfigErrorScreenFragment fragment;

    public MobileConfigErrorCallback(MobileConfigErrorScreenFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        MobileConfigErrorScreenFragment fragment = this.fragment;
        if (mode != 0) {
            MobileConfigErrorScreenFragment.handleFetchError(fragment, (Throwable) obj);
        } else {
            MobileConfigErrorScreenFragment.handleFetchSuccess(fragment, (ClientConfiguration) obj);
        }
    }
}
