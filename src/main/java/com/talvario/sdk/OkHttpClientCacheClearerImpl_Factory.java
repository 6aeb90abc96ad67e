package com.talvario.sdk;

import android.content.Context;

import i4.a_2;

public final class OkHttpClientCacheClearerImpl_Factory implements U3.c_2 {
  private final a_2 contextProvider;

  public OkHttpClientCacheClearerImpl_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClientCacheClearerImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static OkHttpClientCacheClearerImpl_Factory create(a_2 contextProvider) {
    return new OkHttpClientCacheClearerImpl_Factory(contextProvider);
  }

  public static OkHttpClientCacheClearerImpl newInstance(Context context) {
    return new OkHttpClientCacheClearerImpl(context);
  }
}
