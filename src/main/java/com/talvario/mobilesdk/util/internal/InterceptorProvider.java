package com.talvario.mobilesdk.util.internal;

import di.ComponentFactory;

/**
 * Factory that returns a new DefaultTimeSource on every call, behind one shared factory instance.
 */
public final class InterceptorProvider implements ComponentFactory {
   public static InterceptorProvider getInstance() {
		return InstanceHolder.getInstance();
   }

   public static TimeSource create() {
      // Touching AppModule.INSTANCE loads AppModule before the object is built.
      AppModule.INSTANCE.getClass();
      return new DefaultTimeSource();
   }

   public final TimeSource provide() {
      return create();
   }

   @Override
   public final Object get() {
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
