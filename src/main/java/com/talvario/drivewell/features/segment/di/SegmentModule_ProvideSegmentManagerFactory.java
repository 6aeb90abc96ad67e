package com.talvario.drivewell.features.segment.di;

import app.sensor.CloseableUtils;

import factory.ComponentFactory;

import com.talvario.drivewell.features.segment.SegmentAnalyticsProvider;
import com.talvario.drivewell.features.segment.internal.SegmentAnalyticsProviderImpl;

import inject.LazyProvider;

public final class SegmentModule_ProvideSegmentManagerFactory implements ComponentFactory {
    private final SegmentModule module;
    private final LazyProvider implProvider;

    public SegmentModule_ProvideSegmentManagerFactory(SegmentModule segmentModule, LazyProvider lazyProvider) {
        this.module = segmentModule;
        this.implProvider = lazyProvider;
    }

    public static SegmentModule_ProvideSegmentManagerFactory create(SegmentModule segmentModule, LazyProvider lazyProvider) {
        return new SegmentModule_ProvideSegmentManagerFactory(segmentModule, lazyProvider);
    }

    /**
     * Static form lets generated code call the provider method without the factory instance.
     */
    public static SegmentAnalyticsProvider provideSegmentManager(SegmentModule segmentModule, SegmentAnalyticsProviderImpl segmentAnalyticsProviderImpl) {
        SegmentAnalyticsProvider provider = segmentModule.provideSegmentManager(segmentAnalyticsProviderImpl);
        // A null result fails here, at injection, instead of where the provider is used.
        CloseableUtils.checkProvidedNotNull(provider);
        return provider;
    }

    @Override // factory.ComponentFactory
    public SegmentAnalyticsProvider get() {
        // The implementation is pulled from the provider on each get, so scoping depends on that
        // provider.
        return provideSegmentManager(this.module, (SegmentAnalyticsProviderImpl) this.implProvider.get());
    }
}
