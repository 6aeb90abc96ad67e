package com.talvario.mobilesdk.core.internal.di.module;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.AndroidPackageHelper;

/**
 * Factory for the SDK version string. The single shared instance lives in InstanceHolder, so it is
 * built only when getInstance is first called.
 */
public final class SdkVersionProvider implements Factory {
  public static SdkVersionProvider getInstance() {
    return InstanceHolder.getInstance();
  }
  public static String getVersion() {
    // Reading the field makes sure the helper class is initialised.
    AndroidPackageHelper androidPackageHelper = AndroidPackageHelper.INSTANCE;
    // The version is a fixed literal, so every call returns the same string regardless of the
    // helper's state.
    return "7.4.0";
  }
  public final String provideVersion() {
    return getVersion();
  }
  @Override
  public final Object get() {
    // Returns the same value as provideVersion, typed as Object for the Factory contract.
    return getVersion();
  }
  public static final class InstanceHolder {
    private static final SdkVersionProvider instance = new SdkVersionProvider();
    private InstanceHolder() {
      super();
    }
    public static SdkVersionProvider getInstance() {
      return instance;
    }
  }
}
