/*
 * Supplies the SDK's core collaborators to whoever holds a CoreEnv. Every getter passes the one
 * Context it was built with to a static accessor or singleton lookup. The class keeps no state
 * beyond that Context, and each call looks the object up again instead of caching it.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.internal.engine.FeTimeLogger;
import com.talvario.sdk.internal.engine.FilterEngineInterface;
import com.talvario.sdk.internal.tuplewriter.TupleWriter;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.NonStartReasons;
import com.talvario.sdk.util.Sp;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

public class DefaultCoreEnv implements CoreEnv {
    /**
     * Passed unchanged to every accessor; nothing here swaps it for the application context.
     */
    private final Context context;

    public DefaultCoreEnv(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public InternalConfiguration getInternalConfiguration() {
        return InternalConfiguration.get(context);
    }

    @Override
    public CircuitBreaker getCircuitBreaker() {
        // Looks up the internal configuration again and hands that to CircuitBreaker.get, instead
        // of passing the Context directly.
        return CircuitBreaker.get(InternalConfiguration.get(context));
    }

    @Override
    public ConnectionManager getConnectionManager() {
        return ConnectionManager.get(context);
    }

    @Override
    public DeviceEventsManager getEventsManager() {
        return DeviceEventsManager.getInstance(context);
    }

    @Override
    public FeTimeLogger getFilterEngineTimeLogger() {
        return Fe.getTimeLogger(context);
    }

    @Override
    public SecretsProvider getSecretsProvider() {
        // Reaches the secrets provider through the user manager for this Context rather than
        // through a separate lookup.
        return UserManager.get(context).getSecretsProvider();
    }

    @Override
    public LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(context);
    }

    @Override
    public FilterEngineInterface getFilterEngine() {
        return Fe.get(context);
    }

    @Override
    public SharedPreferences getSp() {
        return Sp.get(context);
    }

    @Override
    public UserManager getUserManager() {
        return UserManager.get(context);
    }

    @Override
    public Configuration getConfiguration() {
        return AppConfiguration.getConfiguration(context);
    }

    @Deprecated
    @Override
    public boolean isTripRecordingEnabled() {
        return ServiceUtils.isTripRecordingEnabled(context);
    }

    @Override
    public List<NonStartReasons> getNonStartReasons() {
        return ServiceUtils.getNonStartReasons(context);
    }

    @Override
    public SharedPreferences getPersistedSp() {
        return Sp.getPersisted(context);
    }

    @Override
    public TupleWriter getTupleWriter() {
        // Checks SDK initialization before touching SdkComponentImpl; it is the only getter here
        // that does, while the others go straight to their accessors.
        Sdk.throwIfNotInitialized();
        return SdkComponentImpl.getInstance().getTupleWriter();
    }
}
