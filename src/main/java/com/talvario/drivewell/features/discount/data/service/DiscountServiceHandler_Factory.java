/*
 * Supplies DiscountServiceHandler objects to Dagger. get() builds a fresh handler on every call,
 * and create() returns one shared factory that lives in a nested holder class, which the JVM
 * initialises on first use.
 */
package com.talvario.drivewell.features.discount.data.service;

import dagger.internal.Factory;

public final class DiscountServiceHandler_Factory implements Factory {
  @Override
  public DiscountServiceHandler get() {
    return newInstance();
  }

  public static DiscountServiceHandler_Factory create() {
    return InstanceHolder.instance();
  }

  public static DiscountServiceHandler newInstance() {
    return new DiscountServiceHandler();
  }

  public static final class InstanceHolder {
    private static final DiscountServiceHandler_Factory INSTANCE = new DiscountServiceHandler_Factory();

    private InstanceHolder() {}

    public static DiscountServiceHandler_Factory instance() {
      return INSTANCE;
    }
  }
}
