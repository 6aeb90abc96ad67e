/*
 * Adapts DwFragment's static handlers to an RxJava Consumer, so one class can serve two
 * subscriptions. The action code given at construction decides how each emitted value is treated.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import android.view.View;

public final class DwFragmentConsumer implements Consumer {
    public final int action;
    public final DwFragment fragment;

    public DwFragmentConsumer(DwFragment dwFragment, int i) {
        this.action = i;
        this.fragment = dwFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        DwFragment dwFragment = this.fragment;
        // Action 0 casts the value to View for the banner timeout. Any other code casts it to
        // Throwable, so a code paired with the wrong value type throws ClassCastException.
        switch (i) {
            case 0:
                DwFragment.handleBannerTimeout(dwFragment, (View) obj);
                return;
            default:
                DwFragment.handleError(dwFragment, (Throwable) obj);
                return;
        }
    }
}
