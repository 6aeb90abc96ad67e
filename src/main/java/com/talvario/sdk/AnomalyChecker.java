/*
 * checkNow, called on the single instance, does nothing before Sdk is initialized or while no user
 * is signed in. Otherwise it asks ServiceUtils for the reasons recording cannot start. It logs
 * each of the two reasons it watches and sends one explicit broadcast per such reason to the
 * host's anomaly receiver, when one is configured.
 */
package com.talvario.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.talvario.sdk.types.NonStartReasons;

import java.util.List;

/**
 * Looks for conditions that stop trip recording without the user knowing (the app is
 * background-restricted or drive detection is off on the server) and reports them to the host's
 * anomaly receiver ({@link com.talvario.sdk.types.ServiceConfiguration#getAnomalyReceiver()}).
 */
class AnomalyChecker {
    /**
     * Action and extra a receiver reads; the extra carries the reason's enum name as a string.
     */
    static final String ACTION_ANOMALY = "com.talvario.action.ACTION_ANOMALY";
    static final String EXTRA_ANOMALY = "com.talvario.extra.EXTRA_ANOMALY";
    private static AnomalyChecker instance;
    private final Context context;

    AnomalyChecker(Context context) {
        this.context = context;
    }

    static synchronized AnomalyChecker get(Context context) {
        if (instance == null) {
            // The application context is kept when there is one, so the singleton does not hold an
            // Activity.
            instance = new AnomalyChecker(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * caller appears only in the log line.
     */
    void checkNow(String caller) {
        if (!Sdk.isInitialized() || !UserManager.get(context).isAuthenticated()) {
            return;
        }
        ComponentName receiver = Sdk.getServiceConfiguration().getAnomalyReceiver();
        List<NonStartReasons> reasons = ServiceUtils.getNonStartReasons(context);
        for (NonStartReasons reason : reasons) {
            // Every other reason from getNonStartReasons is ignored here.
            if (reason == NonStartReasons.BACKGROUND_RESTRICTED || reason == NonStartReasons.REMOTE_DRIVE_DETECTOR_DISABLED) {
                CLog.w("AnomalyChecker", caller + " anomaly " + reason);
                // The reason is logged even when the host set no receiver.
                if (receiver != null) {
                    context.sendBroadcast(new Intent(ACTION_ANOMALY).setComponent(receiver).putExtra(EXTRA_ANOMALY, reason.name()));
                }
            }
        }
    }
}
