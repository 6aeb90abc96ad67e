/*
 * Dagger factory for SensorEngineFactoryImpl. It keeps one provider per constructor dependency
 * and, on each get(), queries all seven, casts their results and passes them to newInstance, which
 * builds a new SensorEngineFactoryImpl. create() wraps a set of providers in a factory, while
 * newInstance skips the providers and takes the dependencies directly.
 */
package com.talvario.sdk.internal.onecmt;

import app.network.ErrorMapper;
import app.network.LogSink;
import app.network.SettingsStore;
import app.network.StateProvider;
import app.network.TokenSource;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * The raw Provider fields make every cast in get() unchecked; a provider returning the wrong type
 * fails with ClassCastException on that call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineFactoryImpl_Factory implements Factory {

    // These seven providers must line up with the SensorEngineFactoryImpl constructor: context,
    // token source, HTTP client, error mapper, logger, settings store, state provider.
    private final Provider contextProvider;
    private final Provider idProviderProvider;
    private final Provider okHttpClientProvider;
    private final Provider networkErrorExtractorProvider;
    private final Provider loggerProvider;
    private final Provider sdkVersionsProvider;
    private final Provider sdkConfigurationProvider;

    // Providers are stored as given and not queried here, so no dependency is built until get()
    // runs.
    public SensorEngineFactoryImpl_Factory(
        Provider contextProvider,
        Provider idProviderProvider,
        Provider okHttpClientProvider,
        Provider networkErrorExtractorProvider,
        Provider loggerProvider,
        Provider sdkVersionsProvider,
        Provider sdkConfigurationProvider
    ) {
        this.contextProvider = contextProvider;
        this.idProviderProvider = idProviderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.networkErrorExtractorProvider = networkErrorExtractorProvider;
        this.loggerProvider = loggerProvider;
        this.sdkVersionsProvider = sdkVersionsProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
    }

    // Each get() asks every provider again, so whether dependencies are shared depends on how each
    // provider scopes its value.
    @Override
    public SensorEngineFactoryImpl get() {
        // Casts run in constructor order, and the first provider whose value has the wrong type
        // stops the build with ClassCastException.
        return newInstance(
            (Context) contextProvider.get(),
            (TokenSource) idProviderProvider.get(),
            (OkHttpClient) okHttpClientProvider.get(),
            (ErrorMapper) networkErrorExtractorProvider.get(),
            (LogSink) loggerProvider.get(),
            (SettingsStore) sdkVersionsProvider.get(),
            (StateProvider) sdkConfigurationProvider.get()
        );
    }

    // Takes the providers in the same order as the constructor; passing two in swapped positions
    // shows up only as a cast failure in get().
    public static SensorEngineFactoryImpl_Factory create(
        Provider contextProvider,
        Provider idProviderProvider,
        Provider okHttpClientProvider,
        Provider networkErrorExtractorProvider,
        Provider loggerProvider,
        Provider sdkVersionsProvider,
        Provider sdkConfigurationProvider
    ) {
        return new SensorEngineFactoryImpl_Factory(
            contextProvider,
            idProviderProvider,
            okHttpClientProvider,
            networkErrorExtractorProvider,
            loggerProvider,
            sdkVersionsProvider,
            sdkConfigurationProvider
        );
    }

    // Builds the product directly from ready dependencies; SensorEngineFactoryImpl itself then
    // rejects any null argument.
    public static SensorEngineFactoryImpl newInstance(
        Context context,
        TokenSource idProvider,
        OkHttpClient okHttpClient,
        ErrorMapper networkErrorExtractor,
        LogSink logger,
        SettingsStore sdkVersions,
        StateProvider sdkConfiguration
    ) {
        return new SensorEngineFactoryImpl(
            context,
            idProvider,
            okHttpClient,
            networkErrorExtractor,
            logger,
            sdkVersions,
            sdkConfiguration
        );
    }

}
