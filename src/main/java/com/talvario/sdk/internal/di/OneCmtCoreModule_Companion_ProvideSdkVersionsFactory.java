/*
 * Serves the SdkVersions registry from the CoreGateway obtained through the provider, via the
 * companion's provideSdkVersions, with a null guard.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.core.internal.SdkVersions;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideSdkVersionsFactory implements Factory {
   /**
    * Raw Provider, cast to CoreGateway each time get() runs.
    */
   private final Provider tmInternalApiProvider;

   public OneCmtCoreModule_Companion_ProvideSdkVersionsFactory(
      Provider tmInternalApiProvider) {
      this.tmInternalApiProvider = tmInternalApiProvider;
   }

   @Override
   public SdkVersions get() {
      return provideSdkVersions((CoreGateway) this.tmInternalApiProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideSdkVersionsFactory create(
      Provider tmInternalApiProvider) {
      return new OneCmtCoreModule_Companion_ProvideSdkVersionsFactory(tmInternalApiProvider);
   }

   /**
    * Returns what getSdkRegistry() yields on the given gateway; provideCmtCore calls the same
    * getter on CoreGateway.INSTANCE to register "c-sdk". Null becomes a NullPointerException.
    */
   public static SdkVersions provideSdkVersions(CoreGateway tmInternalApi) {
      SdkVersions sdkVersions = OneCmtCoreModule.COMPANION.provideSdkVersions(tmInternalApi);
      Preconditions.checkNotNullFromProvides(sdkVersions);
      return sdkVersions;
   }
}
