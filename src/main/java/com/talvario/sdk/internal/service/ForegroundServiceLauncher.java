/*
 * Contract for starting a foreground service from an Intent, reporting the start outcome, running
 * retries in a coroutine scope and unblocking starts.
 */
package com.talvario.sdk.internal.service;

import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;

public interface ForegroundServiceLauncher {

    void onStartForegroundError(final Exception exception);

    void onStartForegroundSuccess();

    void runRetriesIn(final CoroutineScope scope);

    void startForegroundService(final Intent intent);

    void unblockStartForegroundService(final String from);
}
