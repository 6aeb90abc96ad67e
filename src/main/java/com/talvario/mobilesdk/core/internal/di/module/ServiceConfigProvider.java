/*
 * Exposes the Json instance returned by NetworkModule.INSTANCE.provideJson as an injectable
 * binding. The static getConfig, provideConfig and get all share that one path. The provider
 * itself is a lazily created singleton held in the nested class.
 */
package com.talvario.mobilesdk.core.internal.di.module;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;
import dagger.internal.Preconditions;

public final class ServiceConfigProvider implements Factory {
  public static ServiceConfigProvider getInstance() {
    return InstanceHolder.getInstance();
  }
  public static Json getConfig() {
    Json serviceConfig = NetworkModule.INSTANCE.provideJson();
    // Rejects a null Json at the point of injection, so a failure shows up here rather than later
    // at first use.
    Preconditions.checkNotNull(serviceConfig);
    return serviceConfig;
  }
  public final Json provideConfig() {
    return getConfig();
  }
  @Override
  public final Object get() {
    // Same result as provideConfig, typed as Object for the Factory contract.
    return getConfig();
  }
  public static final class InstanceHolder {
    private static final ServiceConfigProvider instance = new ServiceConfigProvider();
    private InstanceHolder() {
      super();
    }
    public static ServiceConfigProvider getInstance() {
      return instance;
    }
  }
}
