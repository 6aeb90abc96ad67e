/*
 * Dagger factory for SensorEngineUploadConfigProxyImpl, built from a coroutine scope, the internal
 * config extensions and an Uploader. Each get() queries all three providers, casts their results
 * and passes them to newInstance, which constructs a new proxy. create() wraps providers in a
 * factory, while newInstance takes ready dependencies directly.
 */
package com.talvario.sdk.internal.onecmt;

import app.network.Uploader;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.talvario.sdk.InternalConfigExtensions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Raw providers make the three casts in get() unchecked; a wrong type fails with
 * ClassCastException.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineUploadConfigProxyImpl_Factory implements Factory {

    private final Provider scopeProvider;
    private final Provider internalConfigExtensionsProvider;
    // The field name does not match its type: this provider supplies an Uploader.
    private final Provider uploadConfigProvider;

    public SensorEngineUploadConfigProxyImpl_Factory(
        Provider scopeProvider,
        Provider internalConfigExtensionsProvider,
        Provider uploadConfigProvider
    ) {
        this.scopeProvider = scopeProvider;
        this.internalConfigExtensionsProvider = internalConfigExtensionsProvider;
        this.uploadConfigProvider = uploadConfigProvider;
    }

    @Override
    public SensorEngineUploadConfigProxyImpl get() {
        // The order scope, extensions, uploader must match the proxy's constructor.
        return newInstance(
            (CoroutineScope) scopeProvider.get(),
            (InternalConfigExtensions) internalConfigExtensionsProvider.get(),
            (Uploader) uploadConfigProvider.get()
        );
    }

    public static SensorEngineUploadConfigProxyImpl_Factory create(
        Provider scopeProvider,
        Provider internalConfigExtensionsProvider,
        Provider uploadConfigProvider
    ) {
        return new SensorEngineUploadConfigProxyImpl_Factory(
            scopeProvider,
            internalConfigExtensionsProvider,
            uploadConfigProvider
        );
    }

    // Builds the proxy directly from ready dependencies, bypassing the providers.
    public static SensorEngineUploadConfigProxyImpl newInstance(
        CoroutineScope scope,
        InternalConfigExtensions internalConfigExtensions,
        Uploader uploadConfig
    ) {
        return new SensorEngineUploadConfigProxyImpl(
            scope,
            internalConfigExtensions,
            uploadConfig
        );
    }
}
