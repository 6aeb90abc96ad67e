/*
 * Runnable that defers one of four UI actions, chosen by the mode given at construction, to the
 * ComponentCallbacks instance it holds; the instance is cast to the type that action needs, so
 * mode and component type must match.
 */
package com.talvario.drivewell.app;

import android.content.ComponentCallbacks;

public final class ComponentCallbackRunnable implements Runnable {
    public final ComponentCallbacks component;
    public final int mode;

    public ComponentCallbackRunnable(ComponentCallbacks componentCallbacks, int mode) {
        this.mode = mode;
        this.component = componentCallbacks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ComponentCallbacks componentCallbacks = this.component;
        switch (mode) {
            case 0:
                TabFragment.ViewPagerListener.fetchSummaries((DwApplication) componentCallbacks);
                return;
            case 1:
                DashboardFragment.onWelcomeDialogDismissed((DashboardFragment) componentCallbacks);
                return;
            case 2:
                ((SummaryTripListFragment) componentCallbacks).refreshUI();
                return;
            // Any mode other than 0, 1 or 2, negatives included, runs the map setup, so the
            // component must then be a TripDetailActivity.
            default:
                TripDetailActivity.prepareMapFragment((TripDetailActivity) componentCallbacks);
                return;
        }
    }
}
