/*
 * Adapts an RxJava Consumer to ImpactDetectedFragment. Selector 0 treats the emitted item as a
 * resolved location string; any other selector treats it as the error from a failed lookup.
 */
package com.talvario.drivewell.app.impact;

import io.reactivex.functions.Consumer;

public final class ImpactDetectedResultHandler implements Consumer {
    public final int selector;
    public final ImpactDetectedFragment fragment;

    public ImpactDetectedResultHandler(ImpactDetectedFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        int currentSelector = this.selector;
        ImpactDetectedFragment currentFragment = this.fragment;

        switch (currentSelector) {
            case 0:
                // The cast throws ClassCastException if a selector-0 handler is given an item that
                // is not a String.
                ImpactDetectedFragment.onLocationResolved(currentFragment, (String)obj);
                return;
            default:
                ImpactDetectedFragment.onLocationFailed(currentFragment, (Throwable)obj);
                return;
        }
    }
}
