/*
 * Implements the launcher contract by handing every start request straight to the injected service
 * starter, with no gating or retry. The retry, success and unblock hooks do nothing, and a
 * reported start error is rethrown unchanged.
 */
package com.talvario.sdk.internal.service;

import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;

public final class AlwaysLaunchingForegroundServiceLauncher implements ForegroundServiceLauncher {

    private final ServiceStarter starter;

    public AlwaysLaunchingForegroundServiceLauncher(final ServiceStarter serviceStarter) {
        starter = serviceStarter;
    }

    @Override
    public void onStartForegroundError(final Exception exception) {
        // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's flow
        // analysis.
        throw sneakyThrow(exception);
    }

    @Override
    public void onStartForegroundSuccess() {
    }

    @Override
    public void runRetriesIn(final CoroutineScope scope) {
    }

    @Override
    public void startForegroundService(final Intent intent) {
        starter.start(intent);
    }

    @Override
    public void unblockStartForegroundService(final String from) {
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
