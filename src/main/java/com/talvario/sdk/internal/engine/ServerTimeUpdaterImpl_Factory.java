/*
 * Dagger factory for ServerTimeUpdaterImpl, pairing a SessionFlowSource with a
 * FilterEngineInterface. get asks each provider for an instance and passes both to newInstance,
 * which calls the constructor. create builds a factory around the two providers.
 */
package com.talvario.sdk.internal.engine;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.SessionFlowSource;

import javax.inject.Provider;

public final class ServerTimeUpdaterImpl_Factory implements Factory<ServerTimeUpdaterImpl> {
  private final Provider<SessionFlowSource> timeSourceProvider;

  private final Provider<FilterEngineInterface> filterEngineProvider;

  @Override
  public ServerTimeUpdaterImpl get() {
    return newInstance(timeSourceProvider.get(), filterEngineProvider.get());
  }

  public ServerTimeUpdaterImpl_Factory(Provider<SessionFlowSource> timeSourceProvider,
      Provider<FilterEngineInterface> filterEngineProvider) {
    this.timeSourceProvider = timeSourceProvider;
    this.filterEngineProvider = filterEngineProvider;
  }

  /**
   * The parameter names differ from the field names but map by position: the time source first,
   * the filter engine second.
   */
  public static ServerTimeUpdaterImpl_Factory create(Provider<SessionFlowSource> timeSource,
      Provider<FilterEngineInterface> filterEngine) {
    return new ServerTimeUpdaterImpl_Factory(timeSource, filterEngine);
  }

  public static ServerTimeUpdaterImpl newInstance(SessionFlowSource timeSource,
      FilterEngineInterface filterEngine) {
    return new ServerTimeUpdaterImpl(timeSource, filterEngine);
  }
}
