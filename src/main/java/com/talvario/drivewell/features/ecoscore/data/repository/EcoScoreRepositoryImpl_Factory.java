/*
 * Builds EcoScoreRepositoryImpl through Dagger. newInstance calls the no-argument constructor,
 * then get fills the PassThruRequester and EcoScoreDataStoreManager fields through the members
 * injector's static setters. Because the repository takes its dependencies as fields, an instance
 * from newInstance alone has both fields unset until those setters run.
 */
package com.talvario.drivewell.features.ecoscore.data.repository;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager;
import com.talvario.sdk.PassThruRequester;

import javax.inject.Provider;

public final class EcoScoreRepositoryImpl_Factory implements Factory<EcoScoreRepositoryImpl> {
  private final Provider<PassThruRequester> passThruRequesterProvider;

  private final Provider<EcoScoreDataStoreManager> ecoScoreDataStoreManagerProvider;

  @Override
  public EcoScoreRepositoryImpl get() {
    EcoScoreRepositoryImpl instance = newInstance();
    // Each setter writes one field, so their order is irrelevant, but both must run before the
    // instance is returned or its requester and store stay null.
    EcoScoreRepositoryImpl_MembersInjector.injectPassThruRequester(instance, passThruRequesterProvider.get());
    EcoScoreRepositoryImpl_MembersInjector.injectEcoScoreDataStoreManager(instance, ecoScoreDataStoreManagerProvider.get());
    return instance;
  }

  public EcoScoreRepositoryImpl_Factory(
      Provider<PassThruRequester> passThruRequesterProvider,
      Provider<EcoScoreDataStoreManager> ecoScoreDataStoreManagerProvider) {
    this.passThruRequesterProvider = passThruRequesterProvider;
    this.ecoScoreDataStoreManagerProvider = ecoScoreDataStoreManagerProvider;
  }

  public static EcoScoreRepositoryImpl_Factory create(
      Provider<PassThruRequester> passThruRequesterProvider,
      Provider<EcoScoreDataStoreManager> ecoScoreDataStoreManagerProvider) {
    return new EcoScoreRepositoryImpl_Factory(passThruRequesterProvider, ecoScoreDataStoreManagerProvider);
  }

  /**
   * Returns a bare instance; callers using it directly must set both fields themselves.
   */
  public static EcoScoreRepositoryImpl newInstance() {
    return new EcoScoreRepositoryImpl();
  }
}
