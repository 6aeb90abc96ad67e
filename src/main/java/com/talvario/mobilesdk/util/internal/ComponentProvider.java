/*
 * Dagger factory whose create(), provide() and get() each return a new DefaultDispatcherProvider
 * typed as DispatcherProvider; getInstance() returns the single factory kept in InstanceHolder.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Factory;

public final class ComponentProvider implements Factory {
   public static ComponentProvider getInstance() {
		return InstanceHolder.getInstance();
   }

   public static DispatcherProvider create() {
      AppModule.INSTANCE.getClass();
      return new DefaultDispatcherProvider();
   }

   public final DispatcherProvider provide() {
      return create();
   }

   @Override
   public final Object get() {
      return create();
   }

   public static final class InstanceHolder {
      private static final ComponentProvider INSTANCE = new ComponentProvider();

      private InstanceHolder() {
      }

      public static ComponentProvider getInstance() {
         return INSTANCE;
      }
   }
}
