package com.talvario.drivewell.features.ecoscore.data.repository;

import factory.ComponentFactory;

import com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager;
import com.talvario.sdk.PassThruRequester;

import provider.LazyProvider;

/**
 * Builds the repository with a no-argument constructor, then sets its two fields, since it has no
 * constructor injection.
 */
public final class EcoScoreRepositoryImpl_Factory implements ComponentFactory<EcoScoreRepositoryImpl> {
  private final LazyProvider<PassThruRequester> passThruRequesterProvider;

  private final LazyProvider<EcoScoreDataStoreManager> ecoScoreDataStoreManagerProvider;

  @Override
  public EcoScoreRepositoryImpl get() {
    // The instance briefly has unset fields between construction and injection; it must not be
    // used until get() returns.
    EcoScoreRepositoryImpl instance = newInstance();
    // The requester is injected first, then the data store manager; each provider is read once per
    // call.
    EcoScoreRepositoryImpl_MembersInjector.injectPassThruRequester(instance, passThruRequesterProvider.get());
    EcoScoreRepositoryImpl_MembersInjector.injectEcoScoreDataStoreManager(instance, ecoScoreDataStoreManagerProvider.get());
    return instance;
  }

  public EcoScoreRepositoryImpl_Factory(
      LazyProvider<PassThruRequester> passThruRequesterProvider,
      LazyProvider<EcoScoreDataStoreManager> ecoScoreDataStoreManagerProvider) {
    this.passThruRequesterProvider = passThruRequesterProvider;
    this.ecoScoreDataStoreManagerProvider = ecoScoreDataStoreManagerProvider;
  }

  public static EcoScoreRepositoryImpl_Factory create(
      LazyProvider<PassThruRequester> passThruRequesterProvider,
      LazyProvider<EcoScoreDataStoreManager> ecoScoreDataStoreManagerProvider) {
    return new EcoScoreRepositoryImpl_Factory(passThruRequesterProvider, ecoScoreDataStoreManagerProvider);
  }

  /**
   * Returns an instance with no dependencies set; callers must inject both fields before use.
   */
  public static EcoScoreRepositoryImpl newInstance() {
    return new EcoScoreRepositoryImpl();
  }
}
