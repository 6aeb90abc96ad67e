package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.bus.BusProvider;

/**
 * Base of the SDK's managers (and of some app managers): holds the {@link Model}, registers the
 * manager on the bus between {@link #onStart()} and {@link #onStop()}, and gets {@link #onRefresh()}
 * when the app asks its managers to refresh.
 */
public abstract class AbstractManager {
    private static final String TAG = "AbstractManager";
    protected final Model model;
    protected final Context context;
    private boolean busRegistered;

    public AbstractManager(Model model) {
        this.model = model;
        Context c = model.getContext();
        this.context = c != null && c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public Model getModel() {
        return model;
    }

    public Context getContext() {
        return context;
    }

    /** Registers this manager on the bus (once). */
    public void onStart() {
        if (!busRegistered) {
            BusProvider.getInstance().register(this);
            busRegistered = true;
        }
    }

    /** Unregisters this manager from the bus. */
    public void onStop() {
        if (busRegistered) {
            BusProvider.getInstance().unregister(this);
            busRegistered = false;
        }
    }

    /** Called when the app refreshes its data (e.g. on resume); nothing by default. */
    public void onRefresh() {
        CLog.v(TAG, getClass().getSimpleName() + " onRefresh");
    }

    /** Throws when the SDK has not been initialized, so requests are not sent without a backend. */
    public void checkReady() {
        Sdk.throwIfNotInitialized();
    }
}
