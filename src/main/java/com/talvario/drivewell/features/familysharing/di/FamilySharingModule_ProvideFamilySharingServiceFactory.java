/*
 * Adapts FamilySharingModule's provider method into a Dagger Factory. The factory keeps the module
 * instance passed to create() or the constructor, and each get() asks that module for a service.
 */
package com.talvario.drivewell.features.familysharing.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.drivewell.features.familysharing.data.service.FamliySharingSDKService;

public final class FamilySharingModule_ProvideFamilySharingServiceFactory implements Factory<FamliySharingSDKService> {
  private final FamilySharingModule module;

  public FamilySharingModule_ProvideFamilySharingServiceFactory(FamilySharingModule module) {
    this.module = module;
  }

  @Override
  public FamliySharingSDKService get() {
    return provideFamilySharingService(module);
  }

  public static FamilySharingModule_ProvideFamilySharingServiceFactory create(
      FamilySharingModule module) {
    return new FamilySharingModule_ProvideFamilySharingServiceFactory(module);
  }

  /**
   * Calls the module's method and throws if it returns null. With the module shown, every call
   * creates a new handler, so the check always passes.
   */
  public static FamliySharingSDKService provideFamilySharingService(FamilySharingModule instance) {
    FamliySharingSDKService service = instance.provideFamilySharingService();
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
