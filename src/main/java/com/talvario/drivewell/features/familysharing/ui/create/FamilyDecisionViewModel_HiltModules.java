/*
 * Hilt modules for FamilyDecisionViewModel: BindsModule declares the view model as a ViewModel
 * binding, and KeyModule supplies its fully qualified class name as the lookup key string.
 */
package com.talvario.drivewell.features.familysharing.ui.create;

import androidx.lifecycle.ViewModel;

public final class FamilyDecisionViewModel_HiltModules {
  private FamilyDecisionViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(FamilyDecisionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionViewModel";
    }
  }
}
