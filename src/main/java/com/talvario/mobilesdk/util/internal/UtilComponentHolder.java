package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates the util component on first use and also registers it with UtilInjectorHolder.
 */
public final class UtilComponentHolder {
   private static final AtomicBoolean initialized = new AtomicBoolean(false);
   private static ScopeProvider utilComponent;

   public static final ScopeProvider getUtilComponent() {
      // getAndSet lets only the first caller build the component; later calls reuse the stored
      // one.
      if (!initialized.getAndSet(true)) {
         utilComponent = createUtilComponent();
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
      // The injector is set here so UtilInjectorHolder.getComponent works once this runs.
      UtilInjectorHolder.INSTANCE.setInjector(component);
      return component;
   }
}
