/*
 * Supplies the Crypto binding as a DigestHolder. getStorage, provideStorage and get all reach the
 * same static method, and the provider object is a lazily held singleton.
 */
package com.talvario.mobilesdk.core.internal.di.module;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.Crypto;
import com.talvario.mobilesdk.core.internal.DigestHolder;

public final class StorageProvider implements Factory {
  public static StorageProvider getInstance() {
    return InstanceHolder.getInstance();
  }
  public static Crypto getStorage() {
    // Reading the field makes sure the module class is initialised.
    BindingsModule.Companion bindingsModule = BindingsModule.Companion;
    // Each call allocates a new DigestHolder, so two injections through this provider get distinct
    // objects.
    return new DigestHolder();
  }
  public final Crypto provideStorage() {
    return getStorage();
  }
  @Override
  public final Object get() {
    return getStorage();
  }
  public static final class InstanceHolder {
    private static final StorageProvider instance = new StorageProvider();
    private InstanceHolder() {
      super();
    }
    public static StorageProvider getInstance() {
      return instance;
    }
  }
}
