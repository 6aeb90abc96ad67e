package com.talvario.drivewell.app.impact;

import android.view.View;

public final class ImpactDetectedClickHandler implements View.OnClickListener {
    public final int selector;
    public final ImpactDetectedFragment fragment;

    public ImpactDetectedClickHandler(ImpactDetectedFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int currentSelector = this.selector;
        ImpactDetectedFragment currentFragment = this.fragment;
        // Selector 0 is assist, 1 is yes, and every other value is no.
        switch (currentSelector) {
            case 0:
                ImpactDetectedFragment.onAssistButtonClicked(currentFragment, v);
                return;
            case 1:
                ImpactDetectedFragment.onYesButtonClicked(currentFragment, v);
                return;
            default:
                ImpactDetectedFragment.onNoButtonClicked(currentFragment, v);
                return;
        }
    }
}
