/*
 * Dagger factory that supplies the TrafficStatsSocketFactory built by
 * AppModule.INSTANCE.createSocketFactory(). The static create(), provide() and get() all go
 * through that call, and one factory instance is shared through InstanceHolder.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ContextProvider implements Factory {
   public static ContextProvider getInstance() {
		return InstanceHolder.getInstance();
   }

   public static TrafficStatsSocketFactory create() {
      TrafficStatsSocketFactory factory = AppModule.INSTANCE.createSocketFactory();
      // Dagger's checkNotNullFromProvides throws NullPointerException if the module returned null,
      // so callers never receive null.
      Preconditions.checkNotNullFromProvides(factory);
      return factory;
   }

   public final TrafficStatsSocketFactory provide() {
      return create();
   }

   @Override
   public final Object get() {
      return create();
   }

   public static final class InstanceHolder {
      private static final ContextProvider INSTANCE = new ContextProvider();

      private InstanceHolder() {
      }

      public static ContextProvider getInstance() {
         return INSTANCE;
      }
   }
}
