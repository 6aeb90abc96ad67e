package com.talvario.drivewell.app;

import com.talvario.drivewell.features.segment.SegmentAnalyticsProvider;

import injection.MembersInjector;
import providers.LazyProvider;

/**
 * Copies SegmentAnalyticsProvider into the DwApplication field when the application is injected.
 */
public final class DwApplication_MembersInjector implements MembersInjector<DwApplication> {
  private final LazyProvider<SegmentAnalyticsProvider>
      segmentAnalyticsProvider;

  public DwApplication_MembersInjector(LazyProvider<SegmentAnalyticsProvider>
      segmentAnalyticsProvider) {
    this.segmentAnalyticsProvider = segmentAnalyticsProvider;
  }

  public static MembersInjector<DwApplication> create(
      LazyProvider<SegmentAnalyticsProvider>
      segmentAnalyticsProvider) {
    return new DwApplication_MembersInjector(segmentAnalyticsProvider);
  }

  @Override
  public void injectMembers(DwApplication instance) {
    // get() is called during injection, so the provider instance exists from that point on.
    injectSegmentAnalyticsProvider(instance, segmentAnalyticsProvider.get());
  }

  public static void injectSegmentAnalyticsProvider(DwApplication instance,
      SegmentAnalyticsProvider segmentAnalyticsProvider) {
    instance.segmentAnalyticsProvider = segmentAnalyticsProvider;
  }
}
