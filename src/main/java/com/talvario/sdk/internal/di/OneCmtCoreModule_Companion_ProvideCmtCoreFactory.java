/*
 * Builds the CmtCore for the graph from three providers (context, service configuration,
 * configuration) by calling the companion's provideCmtCore, which initializes the core library and
 * registers the SDK version.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.mobilesdk.core.api.CmtCore;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.ServiceConfiguration;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideCmtCoreFactory implements Factory {
   /**
    * The three raw providers are resolved in the order context, service configuration,
    * configuration on every get().
    */
   private final Provider contextProvider;

   private final Provider serviceConfigurationProvider;

   private final Provider configurationProvider;

   public OneCmtCoreModule_Companion_ProvideCmtCoreFactory(
      Provider contextProvider,
      Provider serviceConfigurationProvider,
      Provider configurationProvider) {
      this.contextProvider = contextProvider;
      this.serviceConfigurationProvider = serviceConfigurationProvider;
      this.configurationProvider = configurationProvider;
   }

   @Override
   public CmtCore get() {
      // Each call re-runs the full provideCmtCore, initialization and version registration
      // included; this class keeps no copy of the result.
      return provideCmtCore((Context) contextProvider.get(), (ServiceConfiguration) serviceConfigurationProvider.get(), (Configuration) configurationProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideCmtCoreFactory create(
      Provider contextProvider,
      Provider serviceConfigurationProvider,
      Provider configurationProvider) {
      return new OneCmtCoreModule_Companion_ProvideCmtCoreFactory(contextProvider, serviceConfigurationProvider, configurationProvider);
   }

   public static CmtCore provideCmtCore(Context context, ServiceConfiguration serviceConfiguration,
      Configuration configuration) {
      CmtCore cmtCore = OneCmtCoreModule.COMPANION.provideCmtCore(context, serviceConfiguration, configuration);
      // Rejects a null CmtCore with a NullPointerException; the companion's own null checks on its
      // inputs run before this.
      Preconditions.checkNotNullFromProvides(cmtCore);
      return cmtCore;
   }
}
