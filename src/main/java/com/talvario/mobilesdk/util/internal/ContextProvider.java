package com.talvario.mobilesdk.util.internal;

import app.sensor.CloseableUtils;

import di.ComponentFactory;

/**
 * Factory that asks AppModule for a TrafficStatsSocketFactory on every call.
 */
public final class ContextProvider implements ComponentFactory {
   public static ContextProvider getInstance() {
		return InstanceHolder.getInstance();
   }

   public static TrafficStatsSocketFactory create() {
      TrafficStatsSocketFactory factory = AppModule.INSTANCE.provideLogStore();
      // Throws if AppModule returns null, so callers never get null.
      CloseableUtils.checkNotNullFromProvides(factory);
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
