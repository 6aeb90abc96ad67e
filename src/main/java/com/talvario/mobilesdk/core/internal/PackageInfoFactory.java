/*
 * Dagger factory supplying this app's PackageInfo, with metadata, through AndroidPackageHelper.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageInfoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider contextProvider;

  public PackageInfoFactory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PackageInfoFactory create(javax.inject.Provider contextProvider) {
    return new PackageInfoFactory(contextProvider);
  }

  @Override
  public final PackageInfo get() {
    return createPackageInfo((Context) contextProvider.get());
  }

  public static PackageInfo createPackageInfo(Context context) {
    // A missing package propagates the package manager's exception unwrapped; a null result fails
    // the check below.
    PackageInfo info = AndroidPackageHelper.INSTANCE.getInstalledPackageInfo(context);
    Preconditions.checkNotNullFromProvides(info);
    return info;
  }
}
