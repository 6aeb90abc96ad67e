/*
 * Dagger factory that builds a new SystemTimeSource on every get or create call, while the factory
 * itself is one shared instance from InstanceHolder.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Factory;

public final class TimeSourceProvider implements Factory {
  public static TimeSourceProvider getInstance() {
    return TimeSourceProvider.InstanceHolder.getInstance();
  }

  public static SystemTimeSource createTimeSource() {
    return new SystemTimeSource();
  }

  @Override
  public Object get() {
    // Builds the instance directly rather than through AppModule, so the result does not depend on
    // AppModule.
    return new SystemTimeSource();
  }

  public SystemTimeSource createTimeSourceInstance() {
    return new SystemTimeSource();
  }

  public static final class InstanceHolder {
    private static final TimeSourceProvider INSTANCE = new TimeSourceProvider();

    public static TimeSourceProvider getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
