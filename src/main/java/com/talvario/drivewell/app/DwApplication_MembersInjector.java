/*
 * Injects the SegmentAnalyticsProvider field of DwApplication from a Dagger Provider. create wraps
 * a provider, and injectMembers calls get on it once per call, assigning the result through the
 * static helper.
 */
package com.talvario.drivewell.app;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.talvario.drivewell.features.segment.SegmentAnalyticsProvider;

public final class DwApplication_MembersInjector implements MembersInjector<DwApplication> {
  private final Provider<SegmentAnalyticsProvider>
      segmentAnalyticsProvider;

  public DwApplication_MembersInjector(Provider<SegmentAnalyticsProvider>
      segmentAnalyticsProvider) {
    this.segmentAnalyticsProvider = segmentAnalyticsProvider;
  }

  public static MembersInjector<DwApplication> create(
      Provider<SegmentAnalyticsProvider>
      segmentAnalyticsProvider) {
    return new DwApplication_MembersInjector(segmentAnalyticsProvider);
  }

  @Override
  public void injectMembers(DwApplication instance) {
    // Each call requests a value from the provider and stores it.
    injectSegmentAnalyticsProvider(instance, segmentAnalyticsProvider.get());
  }

  public static void injectSegmentAnalyticsProvider(DwApplication instance,
      SegmentAnalyticsProvider segmentAnalyticsProvider) {
    // Writes the field directly.
    instance.segmentAnalyticsProvider = segmentAnalyticsProvider;
  }
}
