package com.talvario.sdk.internal.impact;

import factories.ComponentFactory;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

import providers.LazyProvider;

/**
 * Builds CrashModuleNotifierImpl from lazy providers for triggers, crash manager and retry
 * configuration.
 */
public final class CrashModuleNotifierImpl_Factory implements ComponentFactory<CrashModuleNotifierImpl> {
  private final LazyProvider<CrashModuleTriggers> triggersProvider;

  private final LazyProvider<CrashManager> crashManagerProvider;

  private final LazyProvider<ImpactReporterRetryConfiguration> retryConfigurationProvider;

  @Override
  public CrashModuleNotifierImpl get() {
    // All three providers are resolved on each get(), and a new notifier is returned every time.
    return newInstance(triggersProvider.get(), crashManagerProvider.get(), retryConfigurationProvider.get());
  }

  public CrashModuleNotifierImpl_Factory(LazyProvider<CrashModuleTriggers> triggersProvider,
      LazyProvider<CrashManager> crashManagerProvider,
      LazyProvider<ImpactReporterRetryConfiguration> retryConfigurationProvider) {
    this.triggersProvider = triggersProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.retryConfigurationProvider = retryConfigurationProvider;
  }

  public static CrashModuleNotifierImpl_Factory create(
      LazyProvider<CrashModuleTriggers> triggersProvider,
      LazyProvider<CrashManager> crashManagerProvider,
      LazyProvider<ImpactReporterRetryConfiguration> retryConfigurationProvider) {
    return new CrashModuleNotifierImpl_Factory(triggersProvider, crashManagerProvider, retryConfigurationProvider);
  }

  /**
   * Direct construction; the argument order is triggers, crash manager, then retry configuration,
   * as the constructor expects.
   */
  public static CrashModuleNotifierImpl newInstance(CrashModuleTriggers triggers,
      CrashManager crashManager, ImpactReporterRetryConfiguration retryConfiguration) {
    return new CrashModuleNotifierImpl(triggers, crashManager, retryConfiguration);
  }
}
