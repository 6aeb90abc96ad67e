/*
 * Dagger factory for FilterEngineOneCmt. get reads an EngineApi, a FeConfigFactory and a
 * ResultListener from their providers, in that order, and hands them to newInstance. newInstance
 * passes them straight to the constructor, and create wraps the three providers in a new factory.
 */
package com.talvario.sdk.internal.engine;

import app.network.ResultListener;
import app.network.EngineApi;

import dagger.internal.Factory;

import com.talvario.sdk.FeConfigFactory;

import javax.inject.Provider;

public final class FilterEngineOneCmt_Factory implements Factory<FilterEngineOneCmt> {
  private final Provider<EngineApi> primaryProvider;

  private final Provider<FeConfigFactory> feConfigProvider;

  private final Provider<ResultListener> secondaryProvider;

  @Override
  public FilterEngineOneCmt get() {
    // The providers are queried on every get, and a new engine object is constructed each time.
    return newInstance(primaryProvider.get(), feConfigProvider.get(), secondaryProvider.get());
  }

  public FilterEngineOneCmt_Factory(Provider<EngineApi> primaryProvider,
      Provider<FeConfigFactory> feConfigProvider,
      Provider<ResultListener> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.feConfigProvider = feConfigProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static FilterEngineOneCmt_Factory create(Provider<EngineApi> primaryProvider,
      Provider<FeConfigFactory> feConfigProvider,
      Provider<ResultListener> secondaryProvider) {
    return new FilterEngineOneCmt_Factory(primaryProvider, feConfigProvider, secondaryProvider);
  }

  /**
   * The argument order must match the constructor: engine API first, config factory second, result
   * listener third.
   */
  public static FilterEngineOneCmt newInstance(EngineApi primary, FeConfigFactory feConfig,
      ResultListener secondary) {
    return new FilterEngineOneCmt(primary, feConfig, secondary);
  }
}
