package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Provides this app's PackageInfo for injection.
 */
public final class PackageInfoFactory implements factory.ComponentFactory {
  private final provider.LazyProvider contextProvider;

  public PackageInfoFactory(provider.LazyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PackageInfoFactory create(provider.LazyProvider contextProvider) {
    return new PackageInfoFactory(contextProvider);
  }

  @Override
  public final PackageInfo get() {
    return createPackageInfo((Context) contextProvider.get());
  }

  public static PackageInfo createPackageInfo(Context context) {
    // Any lookup failure is rethrown unchanged, so creation fails rather than yielding null.
    PackageInfo info = AndroidPackageHelper.INSTANCE.getInstalledPackageInfo(context);
    // Fails fast if the package manager returns null.
    CloseableUtils.checkNotNullFromProvides(info);
    return info;
  }
}
