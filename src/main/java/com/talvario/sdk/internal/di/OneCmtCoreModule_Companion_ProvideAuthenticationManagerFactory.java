/*
 * Produces the AuthenticationManager for injection: a CmtCore is fetched from the provider, passed
 * to the companion's provider method, and the result is null-checked.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.CmtCore;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideAuthenticationManagerFactory implements Factory {
   private final Provider cmtCoreProvider;

   public OneCmtCoreModule_Companion_ProvideAuthenticationManagerFactory(
      Provider cmtCoreProvider) {
      this.cmtCoreProvider = cmtCoreProvider;
   }

   @Override
   public AuthenticationManager get() {
      // The CmtCore provider is resolved before the companion reaches CmtCore's static getter.
      return provideAuthenticationManager((CmtCore) this.cmtCoreProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideAuthenticationManagerFactory create(
      Provider cmtCoreProvider) {
      return new OneCmtCoreModule_Companion_ProvideAuthenticationManagerFactory(cmtCoreProvider);
   }

   /**
    * checkNotNullFromProvides turns a null manager into a NullPointerException at injection time.
    */
   public static AuthenticationManager provideAuthenticationManager(CmtCore cmtCore) {
      AuthenticationManager authenticationManager = OneCmtCoreModule.COMPANION.provideAuthenticationManager(cmtCore);
      Preconditions.checkNotNullFromProvides(authenticationManager);
      return authenticationManager;
   }
}
