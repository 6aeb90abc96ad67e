/*
 * Fills EcoScoreRepositoryImpl's two dependency fields after construction. injectMembers pulls one
 * PassThruRequester and one EcoScoreDataStoreManager from their providers and writes them through
 * the static setters, which EcoScoreRepositoryImpl_Factory also calls directly. The setters assign
 * the fields directly, so those fields must be reachable from this package.
 */
package com.talvario.drivewell.features.ecoscore.data.repository;

import dagger.MembersInjector;

import com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager;
import com.talvario.sdk.PassThruRequester;

import javax.inject.Provider;

public final class EcoScoreRepositoryImpl_MembersInjector implements MembersInjector<EcoScoreRepositoryImpl> {
  private final Provider<PassThruRequester> passThruRequesterProvider;

  private final Provider<EcoScoreDataStoreManager> ecoScoreDataStoreManagerProvider;

  @Override
  public void injectMembers(EcoScoreRepositoryImpl instance) {
    // Each provider is asked again on every call, so injecting the same instance twice may install
    // different objects, depending on the providers' scoping.
    injectPassThruRequester(instance, passThruRequesterProvider.get());
    injectEcoScoreDataStoreManager(instance, ecoScoreDataStoreManagerProvider.get());
  }

  public EcoScoreRepositoryImpl_MembersInjector(
      Provider<PassThruRequester> passThruRequesterProvider,
      Provider<EcoScoreDataStoreManager> ecoScoreDataStoreManagerProvider) {
    this.passThruRequesterProvider = passThruRequesterProvider;
    this.ecoScoreDataStoreManagerProvider = ecoScoreDataStoreManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<EcoScoreRepositoryImpl> create(
      Provider<PassThruRequester> passThruRequesterProvider,
      Provider<EcoScoreDataStoreManager> ecoScoreDataStoreManagerProvider) {
    return new EcoScoreRepositoryImpl_MembersInjector(passThruRequesterProvider, ecoScoreDataStoreManagerProvider);
  }

  public static void injectEcoScoreDataStoreManager(EcoScoreRepositoryImpl instance,
      EcoScoreDataStoreManager ecoScoreDataStoreManager) {
    // Plain assignment with no null check: any previous value is overwritten, and a null argument
    // leaves the field null.
    instance.ecoScoreDataStoreManager = ecoScoreDataStoreManager;
  }

  public static void injectPassThruRequester(EcoScoreRepositoryImpl instance,
      PassThruRequester passThruRequester) {
    // Same as the store setter: overwrites the requester field with whatever is passed, null
    // included.
    instance.passThruRequester = passThruRequester;
  }
}
