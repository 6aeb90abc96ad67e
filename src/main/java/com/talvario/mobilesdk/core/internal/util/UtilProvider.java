/*
 * Provides a DefaultLocaleProvider binding, creating a new one for each call. provideUtil and get
 * both delegate to the static getUtil, so construction is defined in one place.
 */
package com.talvario.mobilesdk.core.internal.util;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.DefaultLocaleProvider;

public final class UtilProvider implements Factory {
  public static UtilProvider getInstance()
  {
    return UtilProvider.InstanceHolder.getInstance();
  }

  public static DefaultLocaleProvider getUtil()
  {
    return new DefaultLocaleProvider();
  }

  public final DefaultLocaleProvider provideUtil()
  {
    return getUtil();
  }

  @Override
  public final Object get()
  {
    return getUtil();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field lazily when the holder class is first used, so no locking is
     * needed.
     */
    private static final UtilProvider instance = new UtilProvider();

    private InstanceHolder() { }

    public static UtilProvider getInstance()
    {
      return instance;
    }
  }
}
