/*
 * Provides a ServerErrorInterceptor binding and creates a new one for each request.
 * provideInterceptor and get both delegate to the static getInterceptor, so construction lives in
 * one place.
 */
package com.talvario.mobilesdk.core.internal.network.common.interceptor;

import dagger.internal.Factory;

public final class InterceptorProvider implements Factory {
  public static InterceptorProvider getInstance()
  {
    return InterceptorProvider.InstanceHolder.getInstance();
  }

  public static ServerErrorInterceptor getInterceptor()
  {
    return new ServerErrorInterceptor();
  }

  public final ServerErrorInterceptor provideInterceptor()
  {
    return getInterceptor();
  }

  @Override
  public final Object get()
  {
    return getInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * Initialised when the holder class is first loaded, so the single provider is created lazily
     * and without explicit locking.
     */
    private static final InterceptorProvider instance = new InterceptorProvider();

    private InstanceHolder() { }

    public static InterceptorProvider getInstance()
    {
      return instance;
    }
  }
}
