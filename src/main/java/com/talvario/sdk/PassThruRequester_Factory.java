/*
 * Dagger factory that builds a new PassThruRequester on each get(), reading the context,
 * configuration and secrets provider from their providers at that moment.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;

import javax.inject.Provider;

public final class PassThruRequester_Factory implements dagger.internal.Factory {
  private final Provider contextProvider;

  private final Provider configurationProvider;

  private final Provider secretsProvider;

  public PassThruRequester_Factory(Provider contextProvider,
      Provider configurationProvider,
      Provider secretsProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.secretsProvider = secretsProvider;
  }

  @Override
  public PassThruRequester get() {
    return newInstance((Context) contextProvider.get(), (Configuration) configurationProvider.get(), (SecretsProvider) secretsProvider.get());
  }

  public static PassThruRequester_Factory create(Provider contextProvider,
      Provider configurationProvider,
      Provider secretsProvider) {
    return new PassThruRequester_Factory(contextProvider, configurationProvider, secretsProvider);
  }

  public static PassThruRequester newInstance(Context context, Configuration configuration,
      SecretsProvider secretsProvider) {
    return new PassThruRequester(context, configuration, secretsProvider);
  }
}
