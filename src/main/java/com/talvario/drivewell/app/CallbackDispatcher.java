/*
 * Implements an RxJava Consumer through one class, where an int code picks which static handler
 * gets the emitted value. Codes 0 to 16 each map to a fixed handler and any other code goes to the
 * default one. Most handlers log or react to a Throwable, while a few take a configuration, a map
 * of server data, a database or a string.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.api.database.TripsDb;
import com.talvario.drivewell.app.configuration.ClientConfiguration;

import java.util.Map;

/**
 * Forwards an accepted value to the handler selected by the action code.
 */
public final class CallbackDispatcher implements Consumer {

    /**
     * Fixed at construction and read on every accept call; it must match the type the stream
     * emits, since each branch casts without a check.
     */
    public final int actionCode;

    public CallbackDispatcher(int actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * A value of the wrong type for the chosen code fails with ClassCastException at the cast
     * instead of reaching the handler.
     */
    @Override
    public final void accept(Object object) {
        switch (actionCode) {
            case 0:
                DwApp.Subscriber.logDrivesApiError((Throwable) object);
                return;
            case 1:
                DwApplication.CompanyConfigFetch.onDefaultFetchSuccess((ClientConfiguration) object);
                return;
            case 2:
                DwApplication.CompanyConfigFetch.onDefaultFetchError((Throwable) object);
                return;
            case 3:
                DwApplication.UserConfigFetch.onDefaultFetchSuccess((ClientConfiguration) object);
                return;
            case 4:
                DwApplication.UserConfigFetch.onDefaultFetchError((Throwable) object);
                return;
            case 5:
                DashboardFragment.onUserSummaryFetchError((Throwable) object);
                return;
            case 6:
                DistractionSummaryFragment.onUpdateError((Throwable) object);
                return;
            case 7:
                DwApp.logDiscountFetchError((Throwable) object);
                return;
            case 8:
                DwApp.storeServerTimestamp((Map) object);
                return;
            case 9:
                DwApp.logServerTimeError((Throwable) object);
                return;
            case 10:
                DwApp.onImpactListenerError((Throwable) object);
                return;
            // Here the emitted value is the database itself, and the branch clears every one of
            // its tables.
            case 11:
                ((TripsDb) object).clearAllTables();
                return;
            case 12:
                DwApplication.logRxError((Throwable) object);
                return;
            case 13:
                HelpFragment.ignore( (String) object);
                return;
            case 14:
                InviteDriversFragment.logEnableButtonError((Throwable) object);
                return;
            case 15:
                SummaryTripListFragment.logUiUpdateError((Throwable) object);
                return;
            case 16:
                TripDetailActivity.logInflateError((Throwable) object);
                return;
            // Every code outside 0 to 16, negative ones included, lands here and is treated as a
            // Throwable.
            default:
                TripDetailActivity.logShowTripError((Throwable) object);
                return;
        }
    }
}
