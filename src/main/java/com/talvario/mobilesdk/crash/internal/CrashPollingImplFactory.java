/*
 * A Dagger Factory that builds a CrashPollingImpl from four Providers: the current crash polling
 * repository, the crash manager, the session repository and the clock provider. create only stores
 * the Providers. get resolves each Provider at call time and passes the results to newInstance,
 * which calls the constructor directly. Each get call yields a new CrashPollingImpl.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.ClockProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashPollingImplFactory implements Factory<CrashPollingImpl> {
  private final Provider<CurrentCrashPollingRepository> repositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ClockProvider> clocksProvider;

  public CrashPollingImplFactory(Provider<CurrentCrashPollingRepository> repositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ClockProvider> clocksProvider) {
    this.repositoryProvider = repositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.clocksProvider = clocksProvider;
  }

  @Override
  public CrashPollingImpl get() {
    // The Providers are queried in constructor argument order on every call. Whether the
    // dependencies are shared is decided by how those Providers are scoped, not here.
    return newInstance(repositoryProvider.get(), crashManagerProvider.get(), sessionRepositoryProvider.get(), clocksProvider.get());
  }

  public static CrashPollingImplFactory create(
      Provider<CurrentCrashPollingRepository> repositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ClockProvider> clocksProvider) {
    return new CrashPollingImplFactory(repositoryProvider, crashManagerProvider, sessionRepositoryProvider, clocksProvider);
  }

  /**
   * Builds the poller directly when all four dependencies are already at hand, with no Providers
   * involved.
   */
  public static CrashPollingImpl newInstance(CurrentCrashPollingRepository repository,
      CrashManager crashManager, SessionRepository idProvider, ClockProvider clocks) {
    return new CrashPollingImpl(repository, crashManager, idProvider, clocks);
  }
}
