/*
 * Dagger factory for ImpactUploadRetryDelayProviderImpl. get asks the provider for an
 * ImpactUploadExponentialBackoff and passes it to newInstance, which constructs the delay
 * provider. create wraps the provider in a new factory.
 */
package com.talvario.sdk.internal.impact;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpactUploadRetryDelayProviderImpl_Factory implements Factory<ImpactUploadRetryDelayProviderImpl> {
  private final Provider<ImpactUploadExponentialBackoff> backoffProvider;

  @Override
  public ImpactUploadRetryDelayProviderImpl get() {
    // Each get yields a new delay provider with its own empty attempt-count map, so counts are not
    // shared between instances built here.
    return newInstance(backoffProvider.get());
  }

  public ImpactUploadRetryDelayProviderImpl_Factory(
      Provider<ImpactUploadExponentialBackoff> backoffProvider) {
    this.backoffProvider = backoffProvider;
  }

  public static ImpactUploadRetryDelayProviderImpl_Factory create(
      Provider<ImpactUploadExponentialBackoff> backoffProvider) {
    return new ImpactUploadRetryDelayProviderImpl_Factory(backoffProvider);
  }

  public static ImpactUploadRetryDelayProviderImpl newInstance(
      ImpactUploadExponentialBackoff backoff) {
    return new ImpactUploadRetryDelayProviderImpl(backoff);
  }
}
