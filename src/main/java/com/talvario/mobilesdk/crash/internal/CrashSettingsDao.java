/*
 * Observes the stored crash polling rows as a Flow of lists.
 */
package com.talvario.mobilesdk.crash.internal;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface CrashSettingsDao {

    Flow<List<CurrentCrashPollingDataModel>> observeCrashPolling();
}
