/*
 * Hilt modules for FamilySharingDashboardViewModel: BindsModule declares the view model as a
 * ViewModel binding, and KeyModule supplies its fully qualified class name as the key string.
 */
package com.talvario.drivewell.features.familysharing.ui.dashboard;

import androidx.lifecycle.ViewModel;

public final class FamilySharingDashboardViewModel_HiltModules {
  private FamilySharingDashboardViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(FamilySharingDashboardViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingDashboardViewModel";
    }
  }
}
