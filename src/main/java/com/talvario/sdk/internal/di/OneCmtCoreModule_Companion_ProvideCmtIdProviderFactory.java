/*
 * Serves the SessionRepository by handing a CoreGateway from its provider to the companion's
 * provideCmtIdProvider, which returns the gateway's session repository.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideCmtIdProviderFactory implements Factory {
   /**
    * Raw Provider that get() casts to CoreGateway; a mismatched type fails with
    * ClassCastException.
    */
   private final Provider tmInternalApiProvider;

   public OneCmtCoreModule_Companion_ProvideCmtIdProviderFactory(
      Provider tmInternalApiProvider) {
      this.tmInternalApiProvider = tmInternalApiProvider;
   }

   @Override
   public SessionRepository get() {
      return provideCmtIdProvider((CoreGateway) this.tmInternalApiProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideCmtIdProviderFactory create(
      Provider tmInternalApiProvider) {
      return new OneCmtCoreModule_Companion_ProvideCmtIdProviderFactory(tmInternalApiProvider);
   }

   /**
    * Usable directly without constructing the factory; a null repository becomes a
    * NullPointerException and is never injected.
    */
   public static SessionRepository provideCmtIdProvider(CoreGateway tmInternalApi) {
      SessionRepository sessionRepository = OneCmtCoreModule.COMPANION.provideCmtIdProvider(tmInternalApi);
      Preconditions.checkNotNullFromProvides(sessionRepository);
      return sessionRepository;
   }
}
