/*
 * Factory that resolves a CoreGateway through the held provider and turns it into a
 * SessionEventSource via the companion's provideAuthUserProfileManager, failing fast on null.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.core.internal.SessionEventSource;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideAuthUserProfileManagerFactory implements Factory {
   private final Provider tmInternalApiProvider;

   public OneCmtCoreModule_Companion_ProvideAuthUserProfileManagerFactory(
      Provider tmInternalApiProvider
   ) {
      this.tmInternalApiProvider = tmInternalApiProvider;
   }

   @Override
   public SessionEventSource get() {
      // The provider is queried on every call and this class stores no result, so any caching lies
      // with the provider passed in.
      return provideAuthUserProfileManager((CoreGateway) this.tmInternalApiProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideAuthUserProfileManagerFactory create(
      Provider tmInternalApiProvider
   ) {
      return new OneCmtCoreModule_Companion_ProvideAuthUserProfileManagerFactory(tmInternalApiProvider);
   }

   /**
    * Throws a NullPointerException instead of returning null when the gateway's session manager is
    * null.
    */
   public static SessionEventSource provideAuthUserProfileManager(CoreGateway tmInternalApi) {
      SessionEventSource sessionEventSource = OneCmtCoreModule.COMPANION.provideAuthUserProfileManager(tmInternalApi);
      Preconditions.checkNotNullFromProvides(sessionEventSource);
      return sessionEventSource;
   }
}
