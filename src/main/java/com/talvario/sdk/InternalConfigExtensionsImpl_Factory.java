package com.talvario.sdk;

import android.content.Context;

import inject.ComponentFactory;
import provider.LazyProvider;

/**
 * Builds a new InternalConfigExtensionsImpl on each get(), taking the context from the provider at
 * that moment. No instance is cached.
 */
public final class InternalConfigExtensionsImpl_Factory implements ComponentFactory {
  private final LazyProvider contextProvider;

  @Override
  public InternalConfigExtensionsImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public InternalConfigExtensionsImpl_Factory(LazyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static InternalConfigExtensionsImpl_Factory create(LazyProvider contextProvider) {
    return new InternalConfigExtensionsImpl_Factory(contextProvider);
  }

  public static InternalConfigExtensionsImpl newInstance(Context context) {
    return new InternalConfigExtensionsImpl(context);
  }
}
