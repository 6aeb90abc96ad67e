/*
 * Dagger factory for the SegmentAnalyticsProvider binding. get pulls an object from the injected
 * provider and casts it to SegmentAnalyticsProviderImpl. It then hands the object and the module
 * to the static provideSegmentManager, which calls the module method and checks the result. create
 * and the constructor only store their arguments, so no provider is built before get runs.
 */
package com.talvario.drivewell.features.segment.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.drivewell.features.segment.SegmentAnalyticsProvider;
import com.talvario.drivewell.features.segment.internal.SegmentAnalyticsProviderImpl;

import javax.inject.Provider;

public final class SegmentModule_ProvideSegmentManagerFactory implements Factory {
    private final SegmentModule module;
    private final Provider implProvider;

    public SegmentModule_ProvideSegmentManagerFactory(SegmentModule segmentModule, Provider lazyProvider) {
        this.module = segmentModule;
        this.implProvider = lazyProvider;
    }

    public static SegmentModule_ProvideSegmentManagerFactory create(SegmentModule segmentModule, Provider lazyProvider) {
        return new SegmentModule_ProvideSegmentManagerFactory(segmentModule, lazyProvider);
    }

    public static SegmentAnalyticsProvider provideSegmentManager(SegmentModule segmentModule, SegmentAnalyticsProviderImpl segmentAnalyticsProviderImpl) {
        SegmentAnalyticsProvider provider = segmentModule.provideSegmentManager(segmentAnalyticsProviderImpl);
        // Dagger's check throws if the module method returned null, instead of handing a null
        // binding to the injection site.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }

    @Override // factory.Factory
    public SegmentAnalyticsProvider get() {
        // A new lookup on implProvider happens for each get, so whether callers share one instance
        // depends on that provider's scope, not on this factory.
        return provideSegmentManager(this.module, (SegmentAnalyticsProviderImpl) this.implProvider.get());
    }
}
