/*
 * Keeps the ScopeProvider registered through setInjector and exposes its CoroutineScope through
 * the static getComponent().
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class UtilInjectorHolder {
   public static final UtilInjectorHolder INSTANCE;
   private static ScopeProvider injector;

   public final void setInjector(ScopeProvider injector) {
		Intrinsics.checkNotNullParameter(injector, "injector");
      UtilInjectorHolder.injector = injector;
   }

   public static final CoroutineScope getComponent() {
      ScopeProvider component = injector;
      if (component == null) {
			// Reached when getComponent() runs before any setInjector call. It throws
			// UninitializedPropertyAccessException, so the return below it is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("component");
			return (CoroutineScope) null;
      } else {
         return component.getScope();
      }
   }

   private UtilInjectorHolder() {
   }

   static {
      INSTANCE = new UtilInjectorHolder();
   }
}
