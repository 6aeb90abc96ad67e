/*
 * Provides an EventSubmitter: the companion's provideSessionActivator receives a CoreGateway from
 * the held provider and returns its getSettingsStore() result, null-checked.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.core.internal.EventSubmitter;

import javax.inject.Provider;

public final class OneCmtCoreModule_Companion_ProvideSessionActivatorFactory implements Factory {
   /**
    * Untyped Provider; the cast in get() expects a CoreGateway and otherwise throws
    * ClassCastException.
    */
   private final Provider tmInternalApiProvider;

   public OneCmtCoreModule_Companion_ProvideSessionActivatorFactory(
      Provider tmInternalApiProvider) {
      this.tmInternalApiProvider = tmInternalApiProvider;
   }

   @Override
   public EventSubmitter get() {
      return provideSessionActivator((CoreGateway) this.tmInternalApiProvider.get());
   }

   public static OneCmtCoreModule_Companion_ProvideSessionActivatorFactory create(
      Provider tmInternalApiProvider) {
      return new OneCmtCoreModule_Companion_ProvideSessionActivatorFactory(tmInternalApiProvider);
   }

   /**
    * Static entry point that works without a factory instance; a null settings store triggers a
    * NullPointerException.
    */
   public static EventSubmitter provideSessionActivator(CoreGateway tmInternalApi) {
      EventSubmitter eventSubmitter = OneCmtCoreModule.COMPANION.provideSessionActivator(tmInternalApi);
      Preconditions.checkNotNullFromProvides(eventSubmitter);
      return eventSubmitter;
   }
}
