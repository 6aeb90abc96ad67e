package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;

import i4.a_2;

public final class PassThruRequester_Factory implements U3.c_2 {
  private final a_2 contextProvider;

  private final a_2 configurationProvider;

  private final a_2 secretsProvider;

  public PassThruRequester_Factory(a_2 contextProvider,
      a_2 configurationProvider,
      a_2 secretsProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.secretsProvider = secretsProvider;
  }

  @Override
  public PassThruRequester get() {
    return newInstance((Context) contextProvider.get(), (Configuration) configurationProvider.get(), (SecretsProvider) secretsProvider.get());
  }

  public static PassThruRequester_Factory create(a_2 contextProvider,
      a_2 configurationProvider,
      a_2 secretsProvider) {
    return new PassThruRequester_Factory(contextProvider, configurationProvider, secretsProvider);
  }

  public static PassThruRequester newInstance(Context context, Configuration configuration,
      SecretsProvider secretsProvider) {
    return new PassThruRequester(context, configuration, secretsProvider);
  }
}
