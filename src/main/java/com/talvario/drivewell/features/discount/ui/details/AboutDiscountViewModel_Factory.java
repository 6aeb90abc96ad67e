/*
 * Implements a Dagger Factory for AboutDiscountViewModel: create stores a DiscountUserUseCase
 * provider, get asks it for a use case and hands that to newInstance, and newInstance can also be
 * called with a use case directly.
 */
package com.talvario.drivewell.features.discount.ui.details;

import dagger.internal.Factory;

import com.talvario.drivewell.features.discount.domain.DiscountUserUseCase;

import javax.inject.Provider;

public final class AboutDiscountViewModel_Factory implements Factory<AboutDiscountViewModel> {
  private final Provider<DiscountUserUseCase> discountUserUseCaseProvider;

  @Override
  public AboutDiscountViewModel get() {
    // Each get asks the provider again, so two calls return two separate view models; whether they
    // hold the same use case depends on that provider.
    return newInstance(discountUserUseCaseProvider.get());
  }

  public AboutDiscountViewModel_Factory(
      Provider<DiscountUserUseCase> discountUserUseCaseProvider) {
    this.discountUserUseCaseProvider = discountUserUseCaseProvider;
  }

  public static AboutDiscountViewModel_Factory create(
      Provider<DiscountUserUseCase> discountUserUseCaseProvider) {
    return new AboutDiscountViewModel_Factory(discountUserUseCaseProvider);
  }

  public static AboutDiscountViewModel newInstance(DiscountUserUseCase discountUserUseCase) {
    return new AboutDiscountViewModel(discountUserUseCase);
  }
}
