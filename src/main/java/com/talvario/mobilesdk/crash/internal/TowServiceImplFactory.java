/*
 * Builds a TowServiceImpl from Providers of the crash manager and the roadside request manager.
 * get resolves both Providers on every call and passes them to newInstance, which calls the
 * constructor, so each get returns a new service.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TowServiceImplFactory implements Factory<TowServiceImpl> {
  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<RoadsideRequestManager> requestManagerProvider;

  public TowServiceImplFactory(Provider<CrashManager> crashManagerProvider,
      Provider<RoadsideRequestManager> requestManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public TowServiceImpl get() {
    return newInstance(crashManagerProvider.get(), requestManagerProvider.get());
  }

  public static TowServiceImplFactory create(
      Provider<CrashManager> crashManagerProvider,
      Provider<RoadsideRequestManager> requestManagerProvider) {
    return new TowServiceImplFactory(crashManagerProvider, requestManagerProvider);
  }

  /**
   * Takes already-resolved dependencies, in the same order as the constructor.
   */
  public static TowServiceImpl newInstance(CrashManager crashManager,
      RoadsideRequestManager requestManager) {
    return new TowServiceImpl(crashManager, requestManager);
  }
}
