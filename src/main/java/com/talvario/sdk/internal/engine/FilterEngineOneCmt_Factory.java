package com.talvario.sdk.internal.engine;

import app.network.ResultListener;
import app.network.EngineApi;

import factories.ComponentFactory;

import com.talvario.sdk.FeConfigFactory;

import providers.LazyProvider;

/**
 * Builds FilterEngineOneCmt from three lazy providers; each get() resolves all three and returns a
 * new engine.
 */
public final class FilterEngineOneCmt_Factory implements ComponentFactory<FilterEngineOneCmt> {
  private final LazyProvider<EngineApi> primaryProvider;

  private final LazyProvider<FeConfigFactory> feConfigProvider;

  private final LazyProvider<ResultListener> secondaryProvider;

  @Override
  public FilterEngineOneCmt get() {
    // Argument order must match the FilterEngineOneCmt constructor: engine API, config factory,
    // then result listener.
    return newInstance(primaryProvider.get(), feConfigProvider.get(), secondaryProvider.get());
  }

  public FilterEngineOneCmt_Factory(LazyProvider<EngineApi> primaryProvider,
      LazyProvider<FeConfigFactory> feConfigProvider,
      LazyProvider<ResultListener> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.feConfigProvider = feConfigProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static FilterEngineOneCmt_Factory create(LazyProvider<EngineApi> primaryProvider,
      LazyProvider<FeConfigFactory> feConfigProvider,
      LazyProvider<ResultListener> secondaryProvider) {
    return new FilterEngineOneCmt_Factory(primaryProvider, feConfigProvider, secondaryProvider);
  }

  /**
   * Constructs directly from resolved dependencies, without going through the providers.
   */
  public static FilterEngineOneCmt newInstance(EngineApi primary, FeConfigFactory feConfig,
      ResultListener secondary) {
    return new FilterEngineOneCmt(primary, feConfig, secondary);
  }
}
