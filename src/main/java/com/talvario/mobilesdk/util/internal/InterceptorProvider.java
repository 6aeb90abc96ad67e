/*
 * Dagger factory that supplies the TimeSource returned by AppModule.INSTANCE.createTimeSource().
 * create(), provide() and get() all route to that call, and getInstance() returns one shared
 * factory held by InstanceHolder.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Factory;

public final class InterceptorProvider implements Factory {
   public static InterceptorProvider getInstance() {
		return InstanceHolder.getInstance();
   }

   public static TimeSource create() {
      AppModule.INSTANCE.getClass();
      return AppModule.INSTANCE.createTimeSource();
   }

   public final TimeSource provide() {
      return create();
   }

   @Override
   public final Object get() {
      // Each get() calls createTimeSource() again rather than caching a result.
      return create();
   }

   public static final class InstanceHolder {
      private static final InterceptorProvider INSTANCE = new InterceptorProvider();

      private InstanceHolder() {
      }

      public static InterceptorProvider getInstance() {
         return INSTANCE;
      }
   }
}
