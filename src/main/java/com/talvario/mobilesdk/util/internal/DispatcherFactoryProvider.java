/*
 * Dagger factory whose create(), provide() and get() each build a new BitmapUtils after checking
 * that AppModule.INSTANCE is not null; getInstance() returns the one factory held in
 * InstanceHolder.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Factory;

public final class DispatcherFactoryProvider implements Factory {
   public static DispatcherFactoryProvider getInstance() {
		return InstanceHolder.getInstance();
   }

   public static BitmapUtils create() {
      AppModule.INSTANCE.getClass();
      return new BitmapUtils();
   }

   public final BitmapUtils provide() {
      return create();
   }

   @Override
   public final Object get() {
      // Declared to return Object because Factory is implemented as a raw type; the value is
      // always a BitmapUtils.
      return create();
   }

   public static final class InstanceHolder {
      private static final DispatcherFactoryProvider INSTANCE = new DispatcherFactoryProvider();

      private InstanceHolder() {
      }

      public static DispatcherFactoryProvider getInstance() {
         return INSTANCE;
      }
   }
}
