/*
 * Dagger factory for CrashModuleTriggersImpl, which has no dependencies. create always returns the
 * one shared factory held by InstanceHolder, while get and newInstance build a new
 * CrashModuleTriggersImpl on every call.
 */
package com.talvario.sdk.internal.impact;

import dagger.internal.Factory;

public final class CrashModuleTriggersImpl_Factory implements Factory<CrashModuleTriggersImpl> {
  @Override
  public CrashModuleTriggersImpl get() {
    return newInstance();
  }

  public static CrashModuleTriggersImpl_Factory create() {
    return InstanceHolder.instance();
  }

  public static CrashModuleTriggersImpl newInstance() {
    return new CrashModuleTriggersImpl();
  }

  public abstract static class InstanceHolder {
    private static final CrashModuleTriggersImpl_Factory INSTANCE = new CrashModuleTriggersImpl_Factory();

    public static CrashModuleTriggersImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
