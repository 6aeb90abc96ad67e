/*
 * Dagger factory for ImpactUploadExponentialBackoff, which takes no constructor arguments. create
 * hands out the one factory kept in InstanceHolder, and each get call goes through newInstance to
 * construct a new backoff object.
 */
package com.talvario.sdk.internal.impact;

import dagger.internal.Factory;

public final class ImpactUploadExponentialBackoff_Factory implements Factory<ImpactUploadExponentialBackoff> {
  @Override
  public ImpactUploadExponentialBackoff get() {
    return newInstance();
  }

  public static ImpactUploadExponentialBackoff_Factory create() {
    return InstanceHolder.instance();
  }

  public static ImpactUploadExponentialBackoff newInstance() {
    return new ImpactUploadExponentialBackoff();
  }

  public abstract static class InstanceHolder {
    private static final ImpactUploadExponentialBackoff_Factory INSTANCE = new ImpactUploadExponentialBackoff_Factory();

    public static ImpactUploadExponentialBackoff_Factory instance() {
      return INSTANCE;
    }
  }
}
