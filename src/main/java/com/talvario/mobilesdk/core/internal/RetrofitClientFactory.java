package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;

import okhttp3.I_2;

import retrofit2.V_2;

/**
 * Builds the Retrofit client from the configuration, the HTTP client and the pinning setup.
 */
public final class RetrofitClientFactory implements factory.ComponentFactory {
  private final provider.LazyProvider configProvider;

  private final provider.LazyProvider clientProvider;

  private final provider.LazyProvider pinningProvider;

  public RetrofitClientFactory(provider.LazyProvider configProvider,
      provider.LazyProvider clientProvider,
      provider.LazyProvider pinningProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.pinningProvider = pinningProvider;
  }

  public static RetrofitClientFactory create(provider.LazyProvider configProvider,
      provider.LazyProvider clientProvider,
      provider.LazyProvider pinningProvider) {
    return new RetrofitClientFactory(configProvider, clientProvider, pinningProvider);
  }

  @Override
  public final V_2 get() {
    // Each provider result is cast to its expected type, so a provider bound to the wrong type
    // fails here with ClassCastException.
    return createRetrofit((CmtCoreConfiguration) configProvider.get(), (I_2) clientProvider.get(),
        (compat.ColorCompat) pinningProvider.get());
  }

  public static V_2 createRetrofit(CmtCoreConfiguration config, I_2 client,
      compat.ColorCompat pinning) {
    // Building is left to NetworkModule; this factory only checks the result.
    V_2 retrofit = com.talvario.mobilesdk.core.internal.di.module.NetworkModule.INSTANCE.provideRetrofit(config, client, pinning);
    // Fails fast if the module hands back null, so callers never receive a null client.
    CloseableUtils.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
