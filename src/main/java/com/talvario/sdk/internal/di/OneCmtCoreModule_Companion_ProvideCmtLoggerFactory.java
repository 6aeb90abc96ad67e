/*
 * Supplies the Logger by reading the CoreGateway from its provider and asking the companion for
 * the gateway's logger, which must be non-null.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.internalcoreapi.internal.Logger;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideCmtLoggerFactory implements Factory {
   private final Provider tmInternalApiProvider;

   public OneCmtCoreModule_Companion_ProvideCmtLoggerFactory(
      Provider tmInternalApiProvider) {
      this.tmInternalApiProvider = tmInternalApiProvider;
   }

   @Override
   public Logger get() {
      // No memoization: each call reads the provider and the gateway getter again.
      return provideCmtLogger((CoreGateway) this.tmInternalApiProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideCmtLoggerFactory create(
      Provider tmInternalApiProvider) {
      return new OneCmtCoreModule_Companion_ProvideCmtLoggerFactory(tmInternalApiProvider);
   }

   /**
    * checkNotNullFromProvides throws a NullPointerException when the gateway returns no logger.
    */
   public static Logger provideCmtLogger(CoreGateway tmInternalApi) {
      Logger logger = OneCmtCoreModule.COMPANION.provideCmtLogger(tmInternalApi);
      Preconditions.checkNotNullFromProvides(logger);
      return logger;
   }
}
