/*
 * Callable that runs one of three fetches on the held activity with a stored argument and returns
 * the result; call declares Exception, so the caller must handle failures.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.api.InviteDriversApiHelper;
import com.talvario.sdk.types.ProcessedTripSummary;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final AppModelActivity activity;
    public final Object argument;
    public final int mode;

    public ResultCallable(AppModelActivity appModelActivity, Object argument, int mode) {
        this.mode = mode;
        this.activity = appModelActivity;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int mode = this.mode;
        Object argument = this.argument;
        AppModelActivity appModelActivity = this.activity;
        // Modes 0 and 1 need the activity to be a DwApp, with an InviteDriversApiHelper or a
        // String argument respectively; any other mode needs a TripDetailActivity and a
        // ProcessedTripSummary.
        switch (mode) {
            case 0:
                return DwApp.fetchPolicyMemberProfiles((DwApp) appModelActivity, (InviteDriversApiHelper) argument);
            case 1:
                return DwApp.fetchServerTimeHeaders((DwApp) appModelActivity, (String) argument);
            default:
                return TripDetailActivity.loadMapTripAsync((TripDetailActivity) appModelActivity, (ProcessedTripSummary) argument);
        }
    }
}
