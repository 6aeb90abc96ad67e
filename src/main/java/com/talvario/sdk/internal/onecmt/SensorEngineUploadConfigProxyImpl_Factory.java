package com.talvario.sdk.internal.onecmt;

import app.network.Uploader;

import app.component.ComponentFactory;
import app.provider.LazyProvider;

import com.talvario.sdk.InternalConfigExtensions;

import kotlinx.coroutines.A_2;

/**
 * Injection factory for SensorEngineUploadConfigProxyImpl, built from a coroutine scope, the
 * internal config extensions and an Uploader.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineUploadConfigProxyImpl_Factory implements ComponentFactory {

    // The providers are stored unresolved, and their order must match the constructor arguments.
    private final LazyProvider scopeProvider;
    private final LazyProvider internalConfigExtensionsProvider;
    private final LazyProvider uploadConfigProvider;

    public SensorEngineUploadConfigProxyImpl_Factory(
        LazyProvider scopeProvider,
        LazyProvider internalConfigExtensionsProvider,
        LazyProvider uploadConfigProvider
    ) {
        this.scopeProvider = scopeProvider;
        this.internalConfigExtensionsProvider = internalConfigExtensionsProvider;
        this.uploadConfigProvider = uploadConfigProvider;
    }

    // Resolves the scope, the extensions and the uploader in constructor order on each call and
    // builds a new proxy.
    @Override
    public SensorEngineUploadConfigProxyImpl get() {
        // The casts are unchecked, so a provider bound to the wrong type fails only when get is
        // called.
        return newInstance(
            (A_2) scopeProvider.get(),
            (InternalConfigExtensions) internalConfigExtensionsProvider.get(),
            (Uploader) uploadConfigProvider.get()
        );
    }

    public static SensorEngineUploadConfigProxyImpl_Factory create(
        LazyProvider scopeProvider,
        LazyProvider internalConfigExtensionsProvider,
        LazyProvider uploadConfigProvider
    ) {
        return new SensorEngineUploadConfigProxyImpl_Factory(
            scopeProvider,
            internalConfigExtensionsProvider,
            uploadConfigProvider
        );
    }

    // Lets wiring code build the proxy directly; the argument order is scope, extensions, then
    // uploader.
    public static SensorEngineUploadConfigProxyImpl newInstance(
        A_2 scope,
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
