package com.talvario.drivewell.features.discount.ui.dashboard;

import factory.ComponentFactory;

import com.talvario.drivewell.features.discount.domain.DiscountUserUseCase;

import provider.LazyProvider;

public final class DiscountCardViewModel_Factory implements ComponentFactory<DiscountCardViewModel> {
  private final LazyProvider<DiscountUserUseCase> discountUserUseCaseProvider;

  @Override
  public DiscountCardViewModel get() {
    // Each call asks the provider for the use case and builds a new view model; nothing is cached
    // in this factory.
    return newInstance(discountUserUseCaseProvider.get());
  }

  public DiscountCardViewModel_Factory(
      LazyProvider<DiscountUserUseCase> discountUserUseCaseProvider) {
    this.discountUserUseCaseProvider = discountUserUseCaseProvider;
  }

  public static DiscountCardViewModel_Factory create(
      LazyProvider<DiscountUserUseCase> discountUserUseCaseProvider) {
    return new DiscountCardViewModel_Factory(discountUserUseCaseProvider);
  }

  /**
   * Static so callers holding a use case can build the view model without going through a
   * provider.
   */
  public static DiscountCardViewModel newInstance(DiscountUserUseCase discountUserUseCase) {
    return new DiscountCardViewModel(discountUserUseCase);
  }
}
