/*
 * Routes a click on the impact-detected screen to one of three static handlers on
 * ImpactDetectedFragment, so one listener class can serve several buttons. The int given at
 * construction picks the handler, and the clicked view is passed through unchanged.
 */
package com.talvario.drivewell.app.impact;

import android.view.View;

public final class ImpactDetectedClickHandler implements View.OnClickListener {
    /**
     * Both fields are final, so which handler a listener instance calls is fixed when it is built.
     */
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
        // Selector 0 is assist, 1 (the no button) is no, and every other value (the yes button) is yes.
        switch (currentSelector) {
            case 0:
                ImpactDetectedFragment.onAssistButtonClicked(currentFragment, v);
                return;
            case 1:
                ImpactDetectedFragment.onNoButtonClicked(currentFragment, v);
                return;
            default:
                ImpactDetectedFragment.onYesButtonClicked(currentFragment, v);
                return;
        }
    }
}
