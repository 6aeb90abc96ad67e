/*
 * Dagger factory that builds a new SensorEngineTickFileUploadManagerWrapperImpl on each get()
 * call, taking the Uploader from the stored provider at that moment rather than at construction.
 */
package com.talvario.sdk.internal.tickuploader;

import app.network.Uploader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorEngineTickFileUploadManagerWrapperImpl_Factory implements Factory {
    private final Provider provider;

    public SensorEngineTickFileUploadManagerWrapperImpl_Factory(Provider lazyProvider) {
        this.provider = lazyProvider;
    }

    public static SensorEngineTickFileUploadManagerWrapperImpl_Factory create(Provider lazyProvider) {
        return new SensorEngineTickFileUploadManagerWrapperImpl_Factory(lazyProvider);
    }

    public static SensorEngineTickFileUploadManagerWrapperImpl newInstance(Uploader uploader) {
        return new SensorEngineTickFileUploadManagerWrapperImpl(uploader);
    }

    @Override
    public SensorEngineTickFileUploadManagerWrapperImpl get() {
        // The raw Provider is untyped, so its value is cast to Uploader here, and a provider
        // yielding another type throws ClassCastException at this point.
        return newInstance((Uploader) this.provider.get());
    }
}
