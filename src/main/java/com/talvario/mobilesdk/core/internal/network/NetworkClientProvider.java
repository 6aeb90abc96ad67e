/*
 * Hands out SessionEventBus objects for injection. getClient, provideClient and get each build
 * their own new instance instead of delegating, so a change to how the bus is constructed must be
 * made in all three. The provider is a lazily held singleton.
 */
package com.talvario.mobilesdk.core.internal.network;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.SessionEventBus;

public final class NetworkClientProvider implements Factory {
  public static NetworkClientProvider getInstance() {
    return InstanceHolder.getInstance();
  }
  public static SessionEventBus getClient() {
    return new SessionEventBus();
  }
  public final SessionEventBus provideClient() {
    return new SessionEventBus();
  }
  @Override
  public final Object get() {
    return new SessionEventBus();
  }
  public static final class InstanceHolder {
    /**
     * The JVM sets this field only when InstanceHolder is first used, which gives lazy,
     * thread-safe creation of the provider.
     */
    private static final NetworkClientProvider instance = new NetworkClientProvider();
    private InstanceHolder() {
      super();
    }
    public static NetworkClientProvider getInstance() {
      return instance;
    }
  }
}
