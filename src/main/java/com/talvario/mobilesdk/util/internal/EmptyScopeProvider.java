/*
 * Dagger factory that supplies the kotlinx.coroutines GlobalScope as the CoroutineScope. create(),
 * provide() and get() all return that one object, and getInstance() returns the shared factory
 * from InstanceHolder.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class EmptyScopeProvider implements Factory {
   public static EmptyScopeProvider getInstance() {
		return InstanceHolder.getInstance();
   }

   public static CoroutineScope create() {
      AppModule.INSTANCE.getClass();
      // GlobalScope carries no Job, so cancelling some other scope does not stop coroutines
      // launched in it.
      return GlobalScope.INSTANCE;
   }

   public final CoroutineScope provide() {
      return create();
   }

   @Override
   public final Object get() {
      return create();
   }

   public static final class InstanceHolder {
      private static final EmptyScopeProvider INSTANCE = new EmptyScopeProvider();

      private InstanceHolder() {
      }

      public static EmptyScopeProvider getInstance() {
         return INSTANCE;
      }
   }
}
