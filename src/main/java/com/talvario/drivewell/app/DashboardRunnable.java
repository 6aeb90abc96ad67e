/*
 * Runnable with no state that calls DashboardFragment's static deferred handler.
 */
package com.talvario.drivewell.app;

public final class DashboardRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        DashboardFragment.onDeferredRun();
    }
}
