/*
 * Dagger factory supplying the Retrofit instance. get() resolves the core configuration, the
 * OkHttpClient and a kotlinx Json instance, and NetworkModule.provideRetrofit builds the Retrofit
 * from them. Nothing is cached here, so scoping is up to the component.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitClientFactory implements dagger.internal.Factory {
  private final javax.inject.Provider configProvider;

  private final javax.inject.Provider clientProvider;

  private final javax.inject.Provider pinningProvider;

  public RetrofitClientFactory(javax.inject.Provider configProvider,
      javax.inject.Provider clientProvider,
      javax.inject.Provider pinningProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.pinningProvider = pinningProvider;
  }

  public static RetrofitClientFactory create(javax.inject.Provider configProvider,
      javax.inject.Provider clientProvider,
      javax.inject.Provider pinningProvider) {
    return new RetrofitClientFactory(configProvider, clientProvider, pinningProvider);
  }

  @Override
  public final Retrofit get() {
    // The third provider's value, held in pinningProvider, is cast to a Json serializer, not to a
    // pinning config.
    return createRetrofit((CmtCoreConfiguration) configProvider.get(), (OkHttpClient) clientProvider.get(),
        (kotlinx.serialization.json.Json) pinningProvider.get());
  }

  public static Retrofit createRetrofit(CmtCoreConfiguration config, OkHttpClient client,
      kotlinx.serialization.json.Json pinning) {
    // The result is null-checked before return, so a null Retrofit throws NullPointerException
    // here.
    Retrofit retrofit = com.talvario.mobilesdk.core.internal.di.module.NetworkModule.INSTANCE.provideRetrofit(config, client, pinning);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
