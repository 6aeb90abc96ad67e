/*
 * Builds DiscountUserUseCase objects for Dagger, taking a DiscountService from the held provider
 * at each get() call and passing it to the use case constructor.
 */
package com.talvario.drivewell.features.discount.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.discount.data.service.DiscountService;

import javax.inject.Provider;

public final class DiscountUserUseCase_Factory implements Factory {
  private final Provider discountServiceProvider;

  public DiscountUserUseCase_Factory(Provider discountServiceProvider) {
    this.discountServiceProvider = discountServiceProvider;
  }

  @Override
  public DiscountUserUseCase get() {
    // The Provider is raw, so its result is cast here; a provider yielding another type would fail
    // with ClassCastException.
    return newInstance((DiscountService) discountServiceProvider.get());
  }

  public static DiscountUserUseCase_Factory create(Provider discountServiceProvider) {
    return new DiscountUserUseCase_Factory(discountServiceProvider);
  }

  public static DiscountUserUseCase newInstance(DiscountService discountService) {
    return new DiscountUserUseCase(discountService);
  }
}
