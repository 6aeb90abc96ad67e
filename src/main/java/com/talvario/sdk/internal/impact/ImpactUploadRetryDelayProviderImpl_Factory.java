package com.talvario.sdk.internal.impact;

import factories.ComponentFactory;

import providers.LazyProvider;

/**
 * Builds delay providers from a lazy backoff provider. Each get() gives a new provider with its
 * own empty attempt counts.
 */
public final class ImpactUploadRetryDelayProviderImpl_Factory implements ComponentFactory<ImpactUploadRetryDelayProviderImpl> {
  private final LazyProvider<ImpactUploadExponentialBackoff> backoffProvider;

  @Override
  public ImpactUploadRetryDelayProviderImpl get() {
    return newInstance(backoffProvider.get());
  }

  public ImpactUploadRetryDelayProviderImpl_Factory(
      LazyProvider<ImpactUploadExponentialBackoff> backoffProvider) {
    // The provider is kept unresolved until get() is called.
    this.backoffProvider = backoffProvider;
  }

  public static ImpactUploadRetryDelayProviderImpl_Factory create(
      LazyProvider<ImpactUploadExponentialBackoff> backoffProvider) {
    return new ImpactUploadRetryDelayProviderImpl_Factory(backoffProvider);
  }

  /**
   * Direct construction with an already resolved backoff.
   */
  public static ImpactUploadRetryDelayProviderImpl newInstance(
      ImpactUploadExponentialBackoff backoff) {
    return new ImpactUploadRetryDelayProviderImpl(backoff);
  }
}
