package com.talvario.mobilesdk.crash.internal;

import kotlinx.coroutines.flow.Flow;

/**
 * Flow of the current crash polling parameters.
 */
public interface CurrentCrashPollingRepository {

    /**
     * Emits the polling parameters of the current crash.
     */
    Flow<CurrentCrashPollingDataModel> observeCurrentCrash();

}
