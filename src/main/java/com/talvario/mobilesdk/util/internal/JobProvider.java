/*
 * Dagger factory that supplies the CryptoProvider from AppModule.INSTANCE.createCryptoProvider().
 * The static create(), provide() and get() all make that call, and the factory itself is a single
 * instance from InstanceHolder.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Factory;

public final class JobProvider implements Factory {
   public static JobProvider getInstance() {
		return InstanceHolder.getInstance();
   }

   public static CryptoProvider create() {
      AppModule.INSTANCE.getClass();
      return AppModule.INSTANCE.createCryptoProvider();
   }

   public final CryptoProvider provide() {
      return create();
   }

   @Override
   public final Object get() {
      // Nothing is cached, so every get() makes another createCryptoProvider() call.
      return create();
   }

   public static final class InstanceHolder {
      private static final JobProvider INSTANCE = new JobProvider();

      private InstanceHolder() {
      }

      public static JobProvider getInstance() {
         return INSTANCE;
      }
   }
}
