/*
 * Adapts DiscountModule to Dagger's Factory interface. Both get() and the static
 * provideDiscountService call the module's provider method, so each call yields a new handler, and
 * both reject a null result.
 */
package com.talvario.drivewell.features.discount.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.drivewell.features.discount.data.service.DiscountService;

public final class DiscountModule_ProvideDiscountServiceFactory implements Factory {
  private final DiscountModule module;

  public DiscountModule_ProvideDiscountServiceFactory(DiscountModule module) {
    this.module = module;
  }

  @Override
  public DiscountService get() {
    return provideDiscountService(module);
  }

  public static DiscountModule_ProvideDiscountServiceFactory create(DiscountModule module) {
    return new DiscountModule_ProvideDiscountServiceFactory(module);
  }

  public static DiscountService provideDiscountService(DiscountModule instance) {
    DiscountService service = instance.provideDiscountService();
    // Fails fast if the module method returns null, because the provided binding is treated as
    // non-null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
