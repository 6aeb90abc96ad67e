package com.talvario.mobilesdk.core.internal.di.module;

import factory.ComponentFactory;

import config.ServiceConfig;
import app.sensor.CloseableUtils;

/**
 * Factory that forwards to NetworkModule for the service configuration instead of building one
 * itself.
 */
public final class ServiceConfigProvider implements ComponentFactory {
  public static ServiceConfigProvider getInstance() {
    return InstanceHolder.getInstance();
  }
  public static ServiceConfig getConfig() {
    ServiceConfig serviceConfig = NetworkModule.INSTANCE.provideConfig();
    // A null configuration from NetworkModule fails here, not later where it is used.
    CloseableUtils.checkNotNull(serviceConfig);
    return serviceConfig;
  }
  public final ServiceConfig provideConfig() {
    return getConfig();
  }
  @Override
  public final Object get() {
    // Same result as provideConfig, typed as Object for the ComponentFactory contract.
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
