/*
 * Provides the CoreGateway to the graph: a CmtCore is resolved and passed in, but the companion
 * returns CoreGateway.INSTANCE regardless of it.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.CmtCore;
import com.talvario.mobilesdk.core.internal.CoreGateway;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideCoreTmInternalApiFactory implements Factory {
   private final Provider cmtCoreProvider;

   public OneCmtCoreModule_Companion_ProvideCoreTmInternalApiFactory(
      Provider cmtCoreProvider) {
      this.cmtCoreProvider = cmtCoreProvider;
   }

   @Override
   public CoreGateway get() {
      // The CmtCore is fetched on each call even though the result does not depend on it, so its
      // provider's work happens every time.
      return provideCoreTmInternalApi((CmtCore) this.cmtCoreProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideCoreTmInternalApiFactory create(
      Provider cmtCoreProvider) {
      return new OneCmtCoreModule_Companion_ProvideCoreTmInternalApiFactory(cmtCoreProvider);
   }

   /**
    * The null check turns a null singleton into a NullPointerException.
    */
   public static CoreGateway provideCoreTmInternalApi(CmtCore cmtCore) {
      CoreGateway coreGateway = OneCmtCoreModule.COMPANION.provideCoreTmInternalApi(cmtCore);
      Preconditions.checkNotNullFromProvides(coreGateway);
      return coreGateway;
   }
}
