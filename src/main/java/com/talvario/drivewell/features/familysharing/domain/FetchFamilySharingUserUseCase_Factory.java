/*
 * Dagger factory that builds a FetchFamilySharingUserUseCase from a FamliySharingSDKService
 * supplied through a Provider. The provider is stored at construction and asked for a service on
 * each get, so every get call creates a new use case, while newInstance does the same construction
 * for callers that already hold a service.
 */
package com.talvario.drivewell.features.familysharing.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.familysharing.data.service.FamliySharingSDKService;

import javax.inject.Provider;

public final class FetchFamilySharingUserUseCase_Factory implements Factory<FetchFamilySharingUserUseCase> {
  private final Provider<FamliySharingSDKService> familySharingServiceProvider;

  public FetchFamilySharingUserUseCase_Factory(
      Provider<FamliySharingSDKService> familySharingServiceProvider) {
    this.familySharingServiceProvider = familySharingServiceProvider;
  }

  @Override
  public FetchFamilySharingUserUseCase get() {
    // Whether the service itself is shared between use cases depends on how the provider is
    // scoped, not on this factory.
    return newInstance(familySharingServiceProvider.get());
  }

  public static FetchFamilySharingUserUseCase_Factory create(
      Provider<FamliySharingSDKService> familySharingServiceProvider) {
    return new FetchFamilySharingUserUseCase_Factory(familySharingServiceProvider);
  }

  public static FetchFamilySharingUserUseCase newInstance(
      FamliySharingSDKService familySharingService) {
    return new FetchFamilySharingUserUseCase(familySharingService);
  }
}
