/*
 * Provides a SessionFlowSource: a CoreGateway from the provider goes to the companion's
 * provideServerSync, which returns the gateway's getAuthStore() result, and a null result is
 * rejected.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.core.internal.SessionFlowSource;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideServerSyncFactory implements Factory {
   private final Provider tmInternalApiProvider;

   public OneCmtCoreModule_Companion_ProvideServerSyncFactory(
      Provider tmInternalApiProvider) {
      this.tmInternalApiProvider = tmInternalApiProvider;
   }

   @Override
   public SessionFlowSource get() {
      // Looks up the gateway and the store anew on every call; nothing is cached in this class.
      return provideServerSync((CoreGateway) this.tmInternalApiProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideServerSyncFactory create(
      Provider tmInternalApiProvider) {
      return new OneCmtCoreModule_Companion_ProvideServerSyncFactory(tmInternalApiProvider);
   }

   /**
    * checkNotNullFromProvides throws a NullPointerException so a null store never enters the
    * graph.
    */
   public static SessionFlowSource provideServerSync(CoreGateway tmInternalApi) {
      SessionFlowSource sessionFlowSource = OneCmtCoreModule.COMPANION.provideServerSync(tmInternalApi);
      Preconditions.checkNotNullFromProvides(sessionFlowSource);
      return sessionFlowSource;
   }
}
