/*
 * Dagger factory that supplies a ClockProvider from AppModule.INSTANCE.createClock(). The static
 * create(), provide() and get() all end in that call, and getInstance() hands out one shared
 * factory through a holder class that is loaded only on first use.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Factory;

public final class ClockProviderFactory implements Factory {
   public static ClockProviderFactory getInstance() {
		return InstanceHolder.getInstance();
   }

   public static ClockProvider create() {
      // Throws NullPointerException before createClock() runs if AppModule.INSTANCE is null.
      AppModule.INSTANCE.getClass();
      return AppModule.INSTANCE.createClock();
   }

   public final ClockProvider provide() {
      return create();
   }

   @Override
   public final Object get() {
      return create();
   }

   public static final class InstanceHolder {
      private static final ClockProviderFactory INSTANCE = new ClockProviderFactory();

      private InstanceHolder() {
      }

      public static ClockProviderFactory getInstance() {
         return INSTANCE;
      }
   }
}
