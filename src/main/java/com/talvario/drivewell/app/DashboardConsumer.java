/*
 * RxJava consumer that hands each emitted value to one DashboardFragment handler, choosing both
 * the handler and the cast of the value by the constructor's id.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.configuration.DashboardConfig;

public final class DashboardConsumer implements Consumer {
    public final int actionId;
    public final DashboardFragment target;

    public DashboardConsumer(DashboardFragment dashboardFragment, int actionId) {
        this.actionId = actionId;
        this.target = dashboardFragment;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // The value's runtime type must match the id: 0 expects a UserSummary, 1 a Boolean, and
        // any other id a DashboardConfig. A mismatch throws ClassCastException inside accept.
        switch (this.actionId) {
            case 0:
                DashboardFragment.onUserSummaryLoaded(this.target, (UserSummary) obj);
                break;
            case 1:
                DashboardFragment.onStateLoaded(this.target, (Boolean) obj);
                break;
            default:
                DashboardFragment.onDashboardConfig(this.target, (DashboardConfig) obj);
                break;
        }
    }
}
