/*
 * Groups two holders for DiscountCardViewModel: BindsModule declares it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as a string key.
 */
package com.talvario.drivewell.features.discount.ui.dashboard;

import androidx.lifecycle.ViewModel;

public final class DiscountCardViewModel_HiltModules {
  private DiscountCardViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(DiscountCardViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.talvario.drivewell.features.discount.ui.dashboard.DiscountCardViewModel";
    }
  }
}
