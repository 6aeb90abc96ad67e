/*
 * CrashManager that exposes the repository's crash Flow and forwards refresh to the same
 * repository.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class CrashManagerImpl implements CrashManager {

    private final CrashRepository crashRepository;

    private final Flow crashes;

    public CrashManagerImpl(CrashRepository crashRepository) {
        Intrinsics.checkNotNullParameter(crashRepository, "crashRepository");
        this.crashRepository = crashRepository;
        // The Flow is fetched once, at construction, so every getCrashes call returns the same
        // instance.
        this.crashes = crashRepository.getCrashes();
    }

    @Override
    public Flow getCrashes() {
        return this.crashes;
    }

    @Override
    public Object refresh(Continuation<? super Unit> continuation) {
        Object objRefresh = this.crashRepository.refresh(continuation);
        // Follows the suspend convention: COROUTINE_SUSPENDED is passed through so the caller
        // suspends; otherwise the repository's result is discarded and Unit is returned.
        return objRefresh == CoroutineSingletons.COROUTINE_SUSPENDED ? objRefresh : Unit.INSTANCE;
    }
}
