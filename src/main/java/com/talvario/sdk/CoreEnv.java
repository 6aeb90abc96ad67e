/*
 * Declares accessors through which core SDK code reaches shared components, such as configuration,
 * preferences, the filter engine and the tuple writer, without building them itself.
 * Implementations decide how each component is created and whether instances are shared.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

public interface CoreEnv {
    Configuration getConfiguration();

    InternalConfiguration getInternalConfiguration();

    UserManager getUserManager();

    SharedPreferences getSp();

    SharedPreferences getPersistedSp();

    Context getContext();

    FilterEngineInterface getFilterEngine();

    TupleWriter getTupleWriter();

    ConnectionManager getConnectionManager();

    List<NonStartReasons> getNonStartReasons();

    DeviceEventsManager getEventsManager();

    CircuitBreaker getCircuitBreaker();

    SecretsProvider getSecretsProvider();

    LocalBroadcastManager getLocalBroadcastManager();

    FeTimeLogger getFilterEngineTimeLogger();

    /**
     * It is deprecated yet still abstract, so every implementation must keep providing it.
     */
    @Deprecated
    boolean isTripRecordingEnabled();
}
