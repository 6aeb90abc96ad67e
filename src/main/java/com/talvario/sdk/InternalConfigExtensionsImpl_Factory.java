/*
 * A Dagger factory that builds a new InternalConfigExtensionsImpl on every get(), taking the
 * Context from the provider each time; unlike InternalConfigExtensions.get, it caches nothing.
 */
package com.talvario.sdk;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InternalConfigExtensionsImpl_Factory implements Factory {
  private final Provider contextProvider;

  @Override
  public InternalConfigExtensionsImpl get() {
    // The provider is untyped, so its value is cast to Context.
    return newInstance((Context) contextProvider.get());
  }

  public InternalConfigExtensionsImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static InternalConfigExtensionsImpl_Factory create(Provider contextProvider) {
    return new InternalConfigExtensionsImpl_Factory(contextProvider);
  }

  public static InternalConfigExtensionsImpl newInstance(Context context) {
    return new InternalConfigExtensionsImpl(context);
  }
}
