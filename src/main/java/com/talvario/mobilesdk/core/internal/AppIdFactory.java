package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import android.content.Context;

/**
 * Provides the application package name as the app id.
 */
public final class AppIdFactory implements factory.ComponentFactory {
  private final provider.LazyProvider contextProvider;

  public AppIdFactory(provider.LazyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppIdFactory create(provider.LazyProvider contextProvider) {
    return new AppIdFactory(contextProvider);
  }

  @Override
  public final String get() {
    return resolvePackageName((Context) contextProvider.get());
  }

  public static String resolvePackageName(Context context) {
    String packageName = AndroidPackageHelper.INSTANCE.getPackageName2(context);
    // Fails fast if the context reports a null package name.
    CloseableUtils.checkNotNullFromProvides(packageName);
    return packageName;
  }
}
