/*
 * Dagger factory for the fixed-value ImpactReporterRetryConfiguration. create returns the single
 * factory stored in InstanceHolder. get delegates to newInstance, so each call constructs a new
 * configuration object, though every one carries identical values.
 */
package com.talvario.sdk.internal.impact;

import dagger.internal.Factory;

public final class ImpactReporterRetryConfiguration_Factory implements Factory<ImpactReporterRetryConfiguration> {
  @Override
  public ImpactReporterRetryConfiguration get() {
    return newInstance();
  }

  public static ImpactReporterRetryConfiguration_Factory create() {
    return InstanceHolder.instance();
  }

  public static ImpactReporterRetryConfiguration newInstance() {
    return new ImpactReporterRetryConfiguration();
  }

  public abstract static class InstanceHolder {
    private static final ImpactReporterRetryConfiguration_Factory INSTANCE = new ImpactReporterRetryConfiguration_Factory();

    public static ImpactReporterRetryConfiguration_Factory instance() {
      return INSTANCE;
    }
  }
}
