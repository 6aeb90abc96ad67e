/*
 * Dagger factory for the logged SessionFetcher. get() takes the undecorated fetcher, an
 * ApiLoggerFactory and a PiiRedacter from their providers, then hands them to
 * ApiLoggingDecorators, which wraps the fetcher in a RegistrationManagerLogger. Each call builds a
 * new wrapper around whatever the delegate provider returns.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

public final class RegistrationManagerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider registrationProvider;

  private final javax.inject.Provider apiLoggerProvider;

  private final javax.inject.Provider piiRedacterProvider;

  public RegistrationManagerFactory(javax.inject.Provider registrationProvider,
      javax.inject.Provider apiLoggerProvider,
      javax.inject.Provider piiRedacterProvider) {
    this.registrationProvider = registrationProvider;
    this.apiLoggerProvider = apiLoggerProvider;
    this.piiRedacterProvider = piiRedacterProvider;
  }

  public static RegistrationManagerFactory create(
      javax.inject.Provider registrationProvider,
      javax.inject.Provider apiLoggerProvider,
      javax.inject.Provider piiRedacterProvider) {
    return new RegistrationManagerFactory(registrationProvider, apiLoggerProvider, piiRedacterProvider);
  }

  @Override
  public final SessionFetcher get() {
    // The three providers are cast in constructor order; a mismatched binding fails with
    // ClassCastException.
    return decorateRegistrationManager((SessionFetcher) registrationProvider.get(),
        (ApiLoggerFactory) apiLoggerProvider.get(), (PiiRedacter) piiRedacterProvider.get());
  }

  public static SessionFetcher decorateRegistrationManager(SessionFetcher delegate,
      ApiLoggerFactory apiLogger, PiiRedacter piiRedacter) {
    // The decorator's logger is named "API.RegistrationManager", so logged calls appear under that
    // tag.
    SessionFetcher decorated = ApiLoggingDecorators.INSTANCE.decorateRegistrationManager(delegate, apiLogger, piiRedacter);
    Preconditions.checkNotNullFromProvides(decorated);
    return decorated;
  }
}
