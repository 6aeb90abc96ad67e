/*
 * Dagger factory that turns the DispatcherProvider from an injected Provider into a CoroutineScope
 * by passing it to AppModule.INSTANCE.createScope(). Each get() fetches the Provider's value again
 * and makes a new createScope() call.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DispatcherProviderFactory implements Factory {
   private final Provider dispatcherProvider;

   public DispatcherProviderFactory(Provider dispatcherProvider) {
		super();
      this.dispatcherProvider = dispatcherProvider;
   }

   @Override
   public final CoroutineScope get() {
      // The Provider must yield a DispatcherProvider; otherwise the cast throws
      // ClassCastException.
      return provideScope((DispatcherProvider) this.dispatcherProvider.get());
   }

   public static DispatcherProviderFactory create(Provider dispatcherProvider) {
      return new DispatcherProviderFactory(dispatcherProvider);
   }

   public static CoroutineScope provideScope(DispatcherProvider dispatcher) {
      CoroutineScope scope = AppModule.INSTANCE.createScope(dispatcher);
      // Throws NullPointerException when createScope() returns null.
      Preconditions.checkNotNullFromProvides(scope);
      return scope;
   }
}
