package com.talvario.sdk;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Produce;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AuthStateChange;

/**
 * Watches whether the user is logged in and posts an {@link AuthStateChange} on the SDK bus when
 * that changes between checks. Registered on the bus as the producer of the current state, so a
 * subscriber that registers later (DwApp reopened for a signed-in user) is handed AUTHORIZED.
 */
class AuthStateManager {
    private static AuthStateManager instance;
    private final CoreEnv env;
    private Boolean lastAuthenticated;

    AuthStateManager(CoreEnv env) {
        this.env = env;
        // the bus takes registrations on the main thread only
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BusProvider.getInstance().register(this);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> BusProvider.getInstance().register(this));
        }
    }

    /** AUTHORIZED while the user is logged in; nothing otherwise (no logout clean-up on a registration). */
    @Produce
    public AuthStateChange produceAuthState() {
        return env.getUserManager().isAuthenticated() ? AuthStateChange.AUTHORIZED : null;
    }

    static AuthStateManager get(android.content.Context context) {
        return get(new DefaultCoreEnv(context));
    }

    /**
     * Starts the app's trip recording service (ServiceConfiguration.tripRecordingService) with the
     * given intent, as a foreground service.
     */
    void startService(android.content.Intent intent) {
        android.content.Context context = env.getContext();
        if (Sdk.isInitialized() && Sdk.getServiceConfiguration().getTripRecordingService() != null) {
            intent.setComponent(Sdk.getServiceConfiguration().getTripRecordingService());
        } else {
            intent.setPackage(context.getPackageName());
        }
        try {
            androidx.core.content.ContextCompat.startForegroundService(context, intent);
        } catch (RuntimeException e) {
            CLog.e("AuthStateManager", "startService failed " + intent, e);
        }
    }

    static synchronized AuthStateManager get(CoreEnv env) {
        if (instance == null) {
            instance = new AuthStateManager(env);
        }
        return instance;
    }

    synchronized void refresh() {
        boolean authenticated = env.getUserManager().isAuthenticated();
        if (lastAuthenticated != null && lastAuthenticated != authenticated) {
            AuthStateChange change = authenticated ? AuthStateChange.AUTHORIZED : AuthStateChange.DEREGISTERED;
            CLog.i("AuthStateManager", "auth state " + change);
            BusProvider.getInstance().post(change);
            if (change == AuthStateChange.AUTHORIZED) {
                // SDK managers (DeviceSettingsManager) wait for AUTHENTICATED after the login.
                BusProvider.getInstance().post(AuthStateChange.AUTHENTICATED);
            }
        }
        lastAuthenticated = authenticated;
    }
}
