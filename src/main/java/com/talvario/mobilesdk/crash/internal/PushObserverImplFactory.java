/*
 * Builds a PushObserverImpl from Providers of the push message source, the crash manager and the
 * crash settings manager. create only stores the three Providers. get resolves them on each call
 * and hands the results to newInstance, which invokes the constructor, so every get returns a new
 * observer.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager;
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushObserverImplFactory implements Factory<PushObserverImpl> {
  private final Provider<PushMessageSource> pushMessageSourceProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CrashSettingsManager> crashSettingsManagerProvider;

  public PushObserverImplFactory(Provider<PushMessageSource> pushMessageSourceProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CrashSettingsManager> crashSettingsManagerProvider) {
    this.pushMessageSourceProvider = pushMessageSourceProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.crashSettingsManagerProvider = crashSettingsManagerProvider;
  }

  @Override
  public PushObserverImpl get() {
    // The Providers are resolved in constructor order on every call. Whether the source or the
    // managers are shared depends on how those Providers are scoped.
    return newInstance(pushMessageSourceProvider.get(), crashManagerProvider.get(), crashSettingsManagerProvider.get());
  }

  public static PushObserverImplFactory create(
      Provider<PushMessageSource> pushMessageSourceProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CrashSettingsManager> crashSettingsManagerProvider) {
    return new PushObserverImplFactory(pushMessageSourceProvider, crashManagerProvider, crashSettingsManagerProvider);
  }

  /**
   * Builds the observer directly when the three dependencies are already available, with no
   * Providers involved.
   */
  public static PushObserverImpl newInstance(
      PushMessageSource pushMessageSource, CrashManager crashManager,
      CrashSettingsManager crashSettingsManager) {
    return new PushObserverImpl(pushMessageSource, crashManager, crashSettingsManager);
  }
}
