package com.talvario.drivewell.app.impact;

import functions.ResultConsumer;

public final class ImpactDetectedResultHandler implements ResultConsumer {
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

        // Selector 0 expects a String location and every other value expects a Throwable, so a
        // mismatched selector fails the cast.
        switch (currentSelector) {
            case 0:
                ImpactDetectedFragment.setLocationText(currentFragment, (String)obj);
                return;
            default:
                ImpactDetectedFragment.onLocationError(currentFragment, (Throwable)obj);
                return;
        }
    }
}
