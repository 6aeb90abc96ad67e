/*
 * Dagger factory that supplies the app's package name as a String. Each get() call resolves a
 * Context from the provider and asks AndroidPackageHelper for the name.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import android.content.Context;

public final class AppIdFactory implements dagger.internal.Factory {
  private final javax.inject.Provider contextProvider;

  public AppIdFactory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppIdFactory create(javax.inject.Provider contextProvider) {
    return new AppIdFactory(contextProvider);
  }

  @Override
  public final String get() {
    return resolvePackageName((Context) contextProvider.get());
  }

  public static String resolvePackageName(Context context) {
    String packageName = AndroidPackageHelper.INSTANCE.getPackageName2(context);
    // A null package name throws NullPointerException here, instead of being injected downstream.
    Preconditions.checkNotNullFromProvides(packageName);
    return packageName;
  }
}
