/*
 * Dagger factory that creates a new OkHttpClientCacheClearerImpl on each get(), taking the Context
 * from its provider at that moment.
 */
package com.talvario.sdk;

import android.content.Context;

import javax.inject.Provider;

public final class OkHttpClientCacheClearerImpl_Factory implements dagger.internal.Factory {
  private final Provider contextProvider;

  public OkHttpClientCacheClearerImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClientCacheClearerImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static OkHttpClientCacheClearerImpl_Factory create(Provider contextProvider) {
    return new OkHttpClientCacheClearerImpl_Factory(contextProvider);
  }

  public static OkHttpClientCacheClearerImpl newInstance(Context context) {
    return new OkHttpClientCacheClearerImpl(context);
  }
}
