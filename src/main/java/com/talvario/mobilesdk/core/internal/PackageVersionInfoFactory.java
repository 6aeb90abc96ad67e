/*
 * Dagger factory wrapping the injected PackageInfo in a new PackageVersionInfo on each get() call.
 */
package com.talvario.mobilesdk.core.internal;

import android.content.pm.PackageInfo;

public final class PackageVersionInfoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider packageInfoProvider;

  public PackageVersionInfoFactory(javax.inject.Provider packageInfoProvider) {
    this.packageInfoProvider = packageInfoProvider;
  }

  public static PackageVersionInfoFactory create(javax.inject.Provider packageInfoProvider) {
    return new PackageVersionInfoFactory(packageInfoProvider);
  }

  @Override
  public final PackageVersionInfo get() {
    return createVersionInfo((PackageInfo) packageInfoProvider.get());
  }

  /**
   * No null check is done here, unlike the other factories.
   */
  public static PackageVersionInfo createVersionInfo(PackageInfo packageInfo) {
    return new PackageVersionInfo(packageInfo);
  }
}
