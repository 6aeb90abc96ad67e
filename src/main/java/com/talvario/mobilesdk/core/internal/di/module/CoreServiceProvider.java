/*
 * Supplies the PiiRedacter binding for dependency injection by returning the shared
 * HashingPiiRedacter.INSTANCE. The static getService, the instance provideService and the Factory
 * get all go through that one method. A single provider object is created lazily through the
 * nested holder class.
 */
package com.talvario.mobilesdk.core.internal.di.module;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.core.internal.ApiLoggingDecorators;
import com.talvario.mobilesdk.core.internal.HashingPiiRedacter;
import com.talvario.mobilesdk.core.internal.PiiRedacter;

public final class CoreServiceProvider implements Factory {
  public static CoreServiceProvider getInstance() {
    return InstanceHolder.getInstance();
  }
  public static PiiRedacter getService() {
    // Reading the field makes sure the decorators class is initialised.
    ApiLoggingDecorators apiLoggingDecorators = ApiLoggingDecorators.INSTANCE;
    HashingPiiRedacter piiRedacter = HashingPiiRedacter.INSTANCE;
    // Throws at once if the singleton field is still null, so callers never get a null redacter.
    Preconditions.checkNotNull(piiRedacter);
    return piiRedacter;
  }
  public final PiiRedacter provideService() {
    return getService();
  }
  @Override
  public final Object get() {
    return getService();
  }
  public static final class InstanceHolder {
    private static final CoreServiceProvider instance = new CoreServiceProvider();
    private InstanceHolder() {
      super();
    }
    public static CoreServiceProvider getInstance() {
      return instance;
    }
  }
}
