/*
 * Hands out SdkVersionRegistry objects for injection. getSdkVersion, provideSdkVersion and get
 * each call the constructor themselves rather than sharing one method. Every request therefore
 * yields a separate registry, and a change to construction has to be repeated in each.
 */
package com.talvario.mobilesdk.core.internal.sdkversion;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.SdkVersionRegistry;

public final class SdkVersionModelProvider implements Factory {
  public static SdkVersionModelProvider getInstance() {
    return InstanceHolder.getInstance();
  }
  public static SdkVersionRegistry getSdkVersion() {
    return new SdkVersionRegistry();
  }
  public final SdkVersionRegistry provideSdkVersion() {
    return new SdkVersionRegistry();
  }
  @Override
  public final Object get() {
    return new SdkVersionRegistry();
  }
  public static final class InstanceHolder {
    /**
     * The holder pattern defers creating this single provider until getInstance is first called.
     */
    private static final SdkVersionModelProvider instance = new SdkVersionModelProvider();
    private InstanceHolder() {
      super();
    }
    public static SdkVersionModelProvider getInstance() {
      return instance;
    }
  }
}
