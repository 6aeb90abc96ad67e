/*
 * Dagger factory for CrashModuleNotifierImpl. get reads CrashModuleTriggers, a CrashManager and an
 * ImpactReporterRetryConfiguration from their providers. It passes them to newInstance, which
 * calls the constructor with the same three values in the same order. create wraps the providers
 * in a new factory.
 */
package com.talvario.sdk.internal.impact;

import dagger.internal.Factory;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

import javax.inject.Provider;

public final class CrashModuleNotifierImpl_Factory implements Factory<CrashModuleNotifierImpl> {
  private final Provider<CrashModuleTriggers> triggersProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Retry settings handed to the notifier. The ImpactReporterRetryConfiguration constructor fixes
   * every value, so all instances carry the same settings.
   */
  private final Provider<ImpactReporterRetryConfiguration> retryConfigurationProvider;

  @Override
  public CrashModuleNotifierImpl get() {
    // A new notifier is built on every get call.
    return newInstance(triggersProvider.get(), crashManagerProvider.get(), retryConfigurationProvider.get());
  }

  public CrashModuleNotifierImpl_Factory(Provider<CrashModuleTriggers> triggersProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ImpactReporterRetryConfiguration> retryConfigurationProvider) {
    this.triggersProvider = triggersProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.retryConfigurationProvider = retryConfigurationProvider;
  }

  public static CrashModuleNotifierImpl_Factory create(
      Provider<CrashModuleTriggers> triggersProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ImpactReporterRetryConfiguration> retryConfigurationProvider) {
    return new CrashModuleNotifierImpl_Factory(triggersProvider, crashManagerProvider, retryConfigurationProvider);
  }

  public static CrashModuleNotifierImpl newInstance(CrashModuleTriggers triggers,
      CrashManager crashManager, ImpactReporterRetryConfiguration retryConfiguration) {
    return new CrashModuleNotifierImpl(triggers, crashManager, retryConfiguration);
  }
}
