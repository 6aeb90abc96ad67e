/*
 * Dagger factory that builds a new CrashIdGenerator on each get from a session repository, a
 * WorkManager and a SecureRandom, each pulled from its provider at call time.
 */
package com.talvario.mobilesdk.crash.internal;

import androidx.work.WorkManager;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;

import java.security.SecureRandom;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashIdGeneratorProvider implements Factory {
    private final Provider workManagerProvider;
    private final Provider randomProvider;
    private final Provider sessionProvider;

    public static CrashIdGeneratorProvider create(Provider sessionRepository, Provider workManager, Provider secureRandom) {
        return new CrashIdGeneratorProvider(sessionRepository, workManager, secureRandom);
    }

    /**
     * Argument order matters: create, this constructor and newInstance all take the session first,
     * then the work manager, then the random source.
     */
    public CrashIdGeneratorProvider(Provider sessionRepository, Provider workManager, Provider secureRandom) {
        this.sessionProvider = sessionRepository;
        this.workManagerProvider = workManager;
        this.randomProvider = secureRandom;
    }

    @Override
    public final CrashIdGenerator get() {
        return newInstance((SessionRepository) this.sessionProvider.get(), (WorkManager) this.workManagerProvider.get(), (SecureRandom) this.randomProvider.get());
    }

    public static CrashIdGenerator newInstance(SessionRepository sessionRepository, WorkManager workManager, SecureRandom secureRandom) {
        return new CrashIdGenerator(sessionRepository, workManager, secureRandom);
    }
}
