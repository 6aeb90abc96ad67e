package com.talvario.mobilesdk.core.internal;

import android.content.pm.PackageInfo;

/**
 * Wraps the injected PackageInfo so that only its version name is exposed.
 */
public final class PackageVersionInfoFactory implements factory.ComponentFactory {
  private final provider.LazyProvider packageInfoProvider;

  public PackageVersionInfoFactory(provider.LazyProvider packageInfoProvider) {
    this.packageInfoProvider = packageInfoProvider;
  }

  public static PackageVersionInfoFactory create(provider.LazyProvider packageInfoProvider) {
    return new PackageVersionInfoFactory(packageInfoProvider);
  }

  @Override
  public final PackageVersionInfo get() {
    return createVersionInfo((PackageInfo) packageInfoProvider.get());
  }

  public static PackageVersionInfo createVersionInfo(PackageInfo packageInfo) {
    // A new wrapper is built on each call; no null check is done here.
    return new PackageVersionInfo(packageInfo);
  }
}
