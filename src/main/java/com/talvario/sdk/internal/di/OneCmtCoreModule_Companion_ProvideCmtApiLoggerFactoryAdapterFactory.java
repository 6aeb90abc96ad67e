/*
 * Factory for the LoggerFactory: it takes a CoreGateway from its provider and returns the
 * gateway's logger factory through the companion, refusing null.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideCmtApiLoggerFactoryAdapterFactory implements Factory {
   /**
    * Untyped Provider; the cast in get() assumes it supplies a CoreGateway.
    */
   private final Provider tmInternalApiProvider;

   public OneCmtCoreModule_Companion_ProvideCmtApiLoggerFactoryAdapterFactory(
      Provider tmInternalApiProvider) {
      this.tmInternalApiProvider = tmInternalApiProvider;
   }

   @Override
   public LoggerFactory get() {
      return provideCmtApiLoggerFactoryAdapter((CoreGateway) this.tmInternalApiProvider.get());
   }

   /**
    * Static wrapper around the constructor with no checks, so a null provider surfaces only when
    * get() is called.
    */
   public static OneCmtCoreModule_Companion_ProvideCmtApiLoggerFactoryAdapterFactory create(
      Provider tmInternalApiProvider) {
      return new OneCmtCoreModule_Companion_ProvideCmtApiLoggerFactoryAdapterFactory(tmInternalApiProvider);
   }

   /**
    * A null logger factory from the gateway raises a NullPointerException here.
    */
   public static LoggerFactory provideCmtApiLoggerFactoryAdapter(CoreGateway tmInternalApi) {
      LoggerFactory loggerFactory = OneCmtCoreModule.COMPANION.provideCmtApiLoggerFactoryAdapter(tmInternalApi);
      Preconditions.checkNotNullFromProvides(loggerFactory);
      return loggerFactory;
   }
}
