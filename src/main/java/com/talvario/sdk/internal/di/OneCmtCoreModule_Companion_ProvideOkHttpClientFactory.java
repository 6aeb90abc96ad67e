/*
 * Supplies the OkHttpClient owned by CmtCore: the factory resolves a CmtCore, the companion
 * returns the client from CmtCore's static getter, and the result is null-checked.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.CmtCore;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OneCmtCoreModule_Companion_ProvideOkHttpClientFactory implements Factory {
   private final Provider cmtCoreProvider;

   public OneCmtCoreModule_Companion_ProvideOkHttpClientFactory(
      Provider cmtCoreProvider) {
      this.cmtCoreProvider = cmtCoreProvider;
   }

   @Override
   public OkHttpClient get() {
      // Fetching the CmtCore runs its provider before the static getter is read.
      return provideOkHttpClient((CmtCore) this.cmtCoreProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideOkHttpClientFactory create(
      Provider cmtCoreProvider) {
      return new OneCmtCoreModule_Companion_ProvideOkHttpClientFactory(cmtCoreProvider);
   }

   /**
    * A null client becomes a NullPointerException here.
    */
   public static OkHttpClient provideOkHttpClient(CmtCore cmtCore) {
      OkHttpClient okHttpClient = OneCmtCoreModule.COMPANION.provideOkHttpClient(cmtCore);
      Preconditions.checkNotNullFromProvides(okHttpClient);
      return okHttpClient;
   }
}
