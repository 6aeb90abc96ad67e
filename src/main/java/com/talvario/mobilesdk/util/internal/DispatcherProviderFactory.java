package com.talvario.mobilesdk.util.internal;

import app.sensor.CloseableUtils;

import di.ComponentFactory;

import inject.LazyProvider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a CoroutineScope from the DispatcherProvider that the lazy provider yields on each get.
 */
public final class DispatcherProviderFactory implements ComponentFactory {
   private final LazyProvider dispatcherProvider;

   public DispatcherProviderFactory(LazyProvider dispatcherProvider) {
		super();
      this.dispatcherProvider = dispatcherProvider;
   }

   @Override
   public final CoroutineScope get() {
      // The lazy provider's value is cast, so it must yield a DispatcherProvider or this throws
      // ClassCastException.
      return provideScope((DispatcherProvider) this.dispatcherProvider.get());
   }

   public static DispatcherProviderFactory create(LazyProvider dispatcherProvider) {
      return new DispatcherProviderFactory(dispatcherProvider);
   }

   public static CoroutineScope provideScope(DispatcherProvider dispatcher) {
      CoroutineScope scope = AppModule.INSTANCE.provideScope(dispatcher);
      // Throws if AppModule returns null, so get never hands out a null scope.
      CloseableUtils.checkNotNullFromProvides(scope);
      return scope;
   }
}
