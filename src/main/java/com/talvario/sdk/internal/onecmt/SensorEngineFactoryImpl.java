/*
 * Creates and initializes SensorEngineImpl instances. The seven collaborators are captured once at
 * construction, and every createSensorEngine call builds a new engine, then initializes it with
 * those shared collaborators plus the configuration passed in. Engines made by one factory
 * therefore share the same context, HTTP client, token source, logger, error mapper and stores.
 */
package com.talvario.sdk.internal.onecmt;

import kotlin.jvm.internal.Intrinsics;

import app.network.EngineComponents;
import app.network.ErrorMapper;
import app.network.LogSink;
import app.network.SensorEngineConfiguration;
import app.network.SettingsStore;
import app.network.StateProvider;
import app.network.TokenSource;

import android.content.Context;

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl;

import okhttp3.OkHttpClient;

public final class SensorEngineFactoryImpl implements SensorEngineFactory {

    private final Context context;
    /**
     * The field names do not match their types: idProvider is a TokenSource, sdkVersions a
     * SettingsStore and sdkConfiguration a StateProvider.
     */
    private final TokenSource idProvider;
    private final OkHttpClient okHttpClient;
    private final ErrorMapper networkErrorExtractor;
    private final LogSink logger;
    private final SettingsStore sdkVersions;
    private final StateProvider sdkConfiguration;

    /**
     * Each argument is checked for null before being stored, so a missing dependency fails here
     * rather than later, inside engine initialization.
     */
    public SensorEngineFactoryImpl(
        Context context,
        TokenSource idProvider,
        OkHttpClient okHttpClient,
        ErrorMapper networkErrorExtractor,
        LogSink logger,
        SettingsStore sdkVersions,
        StateProvider sdkConfiguration
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(idProvider, "idProvider");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(networkErrorExtractor, "networkErrorExtractor");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(sdkVersions, "sdkVersions");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        this.context = context;
        this.idProvider = idProvider;
        this.okHttpClient = okHttpClient;
        this.networkErrorExtractor = networkErrorExtractor;
        this.logger = logger;
        this.sdkVersions = sdkVersions;
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override
    public EngineComponents createSensorEngine(SensorEngineConfiguration sensorEngineConfiguration) {
        Intrinsics.checkNotNullParameter(sensorEngineConfiguration, "sensorEngineConfiguration");

        // A new engine is made per call; nothing is cached, so two calls give two independent
        // engines.
        SensorEngineImpl sensorEngineImpl = new SensorEngineImpl();
        // The argument order differs from the constructor's: the HTTP client comes before the
        // token source, and the configuration sits between the logger and the error mapper.
        sensorEngineImpl.initialize(
            context,
            okHttpClient,
            idProvider,
            logger,
            sensorEngineConfiguration,
            networkErrorExtractor,
            sdkVersions,
            sdkConfiguration
        );
        // Returned as EngineComponents only after initialize has run.
        return sensorEngineImpl;
    }

}
