package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

/**
 * Provides the registration SessionFetcher wrapped with API logging.
 */
public final class RegistrationManagerFactory implements factory.ComponentFactory {
  private final provider.LazyProvider registrationProvider;

  private final provider.LazyProvider apiLoggerProvider;

  private final provider.LazyProvider piiRedacterProvider;

  public RegistrationManagerFactory(provider.LazyProvider registrationProvider,
      provider.LazyProvider apiLoggerProvider,
      provider.LazyProvider piiRedacterProvider) {
    this.registrationProvider = registrationProvider;
    this.apiLoggerProvider = apiLoggerProvider;
    this.piiRedacterProvider = piiRedacterProvider;
  }

  public static RegistrationManagerFactory create(
      provider.LazyProvider registrationProvider,
      provider.LazyProvider apiLoggerProvider,
      provider.LazyProvider piiRedacterProvider) {
    return new RegistrationManagerFactory(registrationProvider, apiLoggerProvider, piiRedacterProvider);
  }

  @Override
  public final SessionFetcher get() {
    return decorateRegistrationManager((SessionFetcher) registrationProvider.get(),
        (ApiLoggerFactory) apiLoggerProvider.get(), (PiiRedacter) piiRedacterProvider.get());
  }

  public static SessionFetcher decorateRegistrationManager(SessionFetcher delegate,
      ApiLoggerFactory apiLogger, PiiRedacter piiRedacter) {
    // The returned fetcher logs calls under "API.RegistrationManager" and passes values through
    // the redacter.
    SessionFetcher decorated = ApiLoggingDecorators.INSTANCE.decorateRegistrationManager(delegate, apiLogger, piiRedacter);
    // Fails fast if the decorator returns null.
    CloseableUtils.checkNotNullFromProvides(decorated);
    return decorated;
  }
}
