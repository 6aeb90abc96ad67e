/*
 * Factory that yields the NetworkErrorMapper held by the CoreGateway: the gateway comes from the
 * stored provider and goes through the companion's provideCmtNetworkErrorExtractor, and the mapper
 * it returns is null-checked.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideCmtNetworkErrorExtractorFactory implements Factory {
   /**
    * Kept as a raw Provider; get() casts its value to CoreGateway.
    */
   private final Provider tmInternalApiProvider;

   public OneCmtCoreModule_Companion_ProvideCmtNetworkErrorExtractorFactory(
      Provider tmInternalApiProvider) {
      this.tmInternalApiProvider = tmInternalApiProvider;
   }

   @Override
   public NetworkErrorMapper get() {
      return provideCmtNetworkErrorExtractor((CoreGateway) this.tmInternalApiProvider.get());
   }

   /**
    * Equivalent to the constructor; the provider is stored without validation.
    */
   public static OneCmtCoreModule_Companion_ProvideCmtNetworkErrorExtractorFactory create(
      Provider tmInternalApiProvider) {
      return new OneCmtCoreModule_Companion_ProvideCmtNetworkErrorExtractorFactory(tmInternalApiProvider);
   }

   /**
    * A null mapper stops injection with a NullPointerException instead of reaching callers.
    */
   public static NetworkErrorMapper provideCmtNetworkErrorExtractor(CoreGateway tmInternalApi) {
      NetworkErrorMapper networkErrorMapper = OneCmtCoreModule.COMPANION.provideCmtNetworkErrorExtractor(tmInternalApi);
      Preconditions.checkNotNullFromProvides(networkErrorMapper);
      return networkErrorMapper;
   }
}
