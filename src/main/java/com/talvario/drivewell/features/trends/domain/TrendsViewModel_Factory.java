/*
 * Builds a TrendsViewModel from a provider of the trends service. The provider is asked again on
 * each get, so each view model receives whatever instance the provider yields at that moment.
 */
package com.talvario.drivewell.features.trends.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.trends.data.service.ITrendsService;

import javax.inject.Provider;

public final class TrendsViewModel_Factory implements Factory {
    /**
     * Untyped provider. get casts its result to ITrendsService, so any other type fails with
     * ClassCastException.
     */
    private final Provider trendsServiceProvider;

    public TrendsViewModel_Factory(Provider trendsServiceProvider) {
        this.trendsServiceProvider = trendsServiceProvider;
    }

    public static TrendsViewModel_Factory create(Provider trendsServiceProvider) {
        return new TrendsViewModel_Factory(trendsServiceProvider);
    }

    public static TrendsViewModel newInstance(ITrendsService iTrendsService) {
        return new TrendsViewModel(iTrendsService);
    }

    @Override
    public TrendsViewModel get() {
        return newInstance((ITrendsService) this.trendsServiceProvider.get());
    }
}
