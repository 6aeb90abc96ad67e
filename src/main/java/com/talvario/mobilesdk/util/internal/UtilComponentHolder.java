/*
 * getUtilComponent() builds the util ScopeProvider once and then hands out the stored one.
 * Building it also registers it with UtilInjectorHolder, so UtilInjectorHolder.getComponent()
 * works only after getUtilComponent() or createUtilComponent() has run.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UtilComponentHolder {
   private static final AtomicBoolean initialized = new AtomicBoolean(false);
   private static volatile ScopeProvider utilComponent;

   public static final ScopeProvider getUtilComponent() {
      // The lock lets only one caller build the component; later calls reuse the stored
      // one.
      if (!initialized.get()) {
         synchronized (UtilComponentHolder.class) {
            if (!initialized.get()) {
               // The component is stored before the flag is set, so a thread that sees the flag as
               // true also sees the stored component.
               utilComponent = createUtilComponent();
               initialized.set(true);
            }
         }
      }

      ScopeProvider component = utilComponent;
      if (component == null) {
			Intrinsics.throwUninitializedPropertyAccessException("utilComponent");
			return (ScopeProvider) null;
      } else {
         return component;
      }
   }

   public static final ScopeProvider createUtilComponent() {
      ScopeProvider component = ScopeFactory.createBuilder().create();
      UtilInjectorHolder.INSTANCE.setInjector(component);
      return component;
   }
}
