package com.talvario.mobilesdk.util.internal;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Holds three dispatchers fixed at construction; every call returns the same instances.
 */
public final class DefaultDispatcherProvider implements DispatcherProvider {
   private final CoroutineDispatcher mainDispatcher;
   private final CoroutineDispatcher unconfinedDispatcher;
   private final CoroutineDispatcher defaultDispatcher;

   @Override
   public CoroutineDispatcher mainDispatcher() {
      return this.mainDispatcher;
   }

   @Override
   public CoroutineDispatcher defaultDispatcher() {
      return this.defaultDispatcher;
   }

   @Override
   public CoroutineDispatcher unconfinedDispatcher() {
      return this.unconfinedDispatcher;
   }

   /**
    * All fields are set once here and never changed, so one instance can be shared across threads.
    */
   public DefaultDispatcherProvider() {
		super();
      // mainDispatcher() carries network and storage work, and AppInfoManagerImpl.deviceId() runs
      // on it under runBlocking (CommonHeadersInterceptor, DeviceIdProviderImpl), so it is not the
      // UI thread.
      this.mainDispatcher = Dispatchers.getDefault();
      this.unconfinedDispatcher = Dispatchers.getUnconfined();
      this.defaultDispatcher = Dispatchers.getDefault();
   }
}
