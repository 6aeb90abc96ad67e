/*
 * Dagger factory that builds a CommonHeadersInterceptor. get() pulls four dependencies from their
 * providers, casts each to the type the constructor takes and passes them to createInterceptor.
 * Providers are queried on every call, so each get() builds a new interceptor.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.CommonHeadersInterceptor;

public final class InterceptorFactory implements dagger.internal.Factory {
  private final javax.inject.Provider configurationProvider;

  /**
   * Supplies the AppInfoManager passed to the interceptor.
   */
  private final javax.inject.Provider appInfoProvider;

  /**
   * Its value is cast to RetryPolicy.
   */
  private final javax.inject.Provider retryPolicyProvider;

  /**
   * Its value is cast to LocaleInfo, not to a signer type.
   */
  private final javax.inject.Provider requestSignerProvider;

  public InterceptorFactory(javax.inject.Provider configurationProvider,
      javax.inject.Provider appInfoProvider,
      javax.inject.Provider retryPolicyProvider,
      javax.inject.Provider requestSignerProvider) {
    this.configurationProvider = configurationProvider;
    this.appInfoProvider = appInfoProvider;
    this.retryPolicyProvider = retryPolicyProvider;
    this.requestSignerProvider = requestSignerProvider;
  }

  public static InterceptorFactory create(javax.inject.Provider configurationProvider,
      javax.inject.Provider appInfoProvider,
      javax.inject.Provider retryPolicyProvider,
      javax.inject.Provider requestSignerProvider) {
    return new InterceptorFactory(configurationProvider, appInfoProvider, retryPolicyProvider, requestSignerProvider);
  }

  @Override
  public final CommonHeadersInterceptor get() {
    // Argument order matters: the casts are unchecked at compile time, so a provider bound to the
    // wrong type fails here with ClassCastException.
    return createInterceptor((CmtCoreConfiguration) configurationProvider.get(), (AppInfoManager) appInfoProvider.get(),
        (RetryPolicy) retryPolicyProvider.get(), (LocaleInfo) requestSignerProvider.get());
  }

  public static CommonHeadersInterceptor createInterceptor(CmtCoreConfiguration configuration,
      AppInfoManager appInfoManager, RetryPolicy retryPolicyProvider, LocaleInfo localeInfoProvider) {
    return new CommonHeadersInterceptor(configuration, appInfoManager, retryPolicyProvider, localeInfoProvider);
  }
}
