/*
 * Implements a Dagger Factory for DiscountCardViewModel: create wraps a DiscountUserUseCase
 * provider, get pulls one use case from it and passes it to newInstance, and newInstance calls the
 * constructor directly without any provider.
 */
package com.talvario.drivewell.features.discount.ui.dashboard;

import dagger.internal.Factory;

import com.talvario.drivewell.features.discount.domain.DiscountUserUseCase;

import javax.inject.Provider;

public final class DiscountCardViewModel_Factory implements Factory<DiscountCardViewModel> {
  private final Provider<DiscountUserUseCase> discountUserUseCaseProvider;

  @Override
  public DiscountCardViewModel get() {
    // The provider is queried on every get, so each call builds a fresh view model; whether they
    // share one use case depends on that provider's scoping.
    return newInstance(discountUserUseCaseProvider.get());
  }

  public DiscountCardViewModel_Factory(
      Provider<DiscountUserUseCase> discountUserUseCaseProvider) {
    this.discountUserUseCaseProvider = discountUserUseCaseProvider;
  }

  public static DiscountCardViewModel_Factory create(
      Provider<DiscountUserUseCase> discountUserUseCaseProvider) {
    return new DiscountCardViewModel_Factory(discountUserUseCaseProvider);
  }

  public static DiscountCardViewModel newInstance(DiscountUserUseCase discountUserUseCase) {
    return new DiscountCardViewModel(discountUserUseCase);
  }
}
