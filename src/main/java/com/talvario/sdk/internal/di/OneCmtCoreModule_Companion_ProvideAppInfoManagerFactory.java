/*
 * Dagger factory that yields the AppInfoManager by taking a CmtCore from its provider, passing it
 * to the companion's provideAppInfoManager and rejecting a null result.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.CmtCore;
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideAppInfoManagerFactory implements Factory {
   /**
    * Raw Provider, so get() casts its value to CmtCore; any other type fails with
    * ClassCastException.
    */
   private final Provider cmtCoreProvider;

   public OneCmtCoreModule_Companion_ProvideAppInfoManagerFactory(Provider cmtCoreProvider) {
      this.cmtCoreProvider = cmtCoreProvider;
   }

   @Override
   public AppInfoManager get() {
      return provideAppInfoManager((CmtCore) this.cmtCoreProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideAppInfoManagerFactory create(
      Provider cmtCoreProvider
   ) {
      return new OneCmtCoreModule_Companion_ProvideAppInfoManagerFactory(cmtCoreProvider);
   }

   /**
    * Static path that works without a factory instance; checkNotNullFromProvides throws a
    * NullPointerException if the companion returns null.
    */
   public static AppInfoManager provideAppInfoManager(CmtCore cmtCore) {
      AppInfoManager appInfoManager = OneCmtCoreModule.COMPANION.provideAppInfoManager(cmtCore);
      Preconditions.checkNotNullFromProvides(appInfoManager);
      return appInfoManager;
   }
}
