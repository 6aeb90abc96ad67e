/*
 * Serves crash-detection settings from a local store and refreshes them from a remote settings
 * call. getCrashDetectionStatus maps each stored row, or its absence, to a CrashDetectionStatus
 * and drops repeated rows. enableDevice writes only the device flag locally. refresh first passes
 * the current session back to the session repository, then fetches settings and writes only the
 * account flag, so the two flags are updated independently.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.settings.model.CrashDetectionStatus
import com.talvario.mobilesdk.crash.internal.database.model.CrashSettingsEntity
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

internal class CrashSettingsRepositoryImpl(
    private val crashSettingsDao: CrashSettingsDao,
    private val crashSettingsService: CrashSettingsApi,
    private val idProvider: SessionRepository,
    private val dispatchers: DispatcherProvider
) : CrashDetectionService {

    /**
     * Converts each upstream row as it arrives; a null row yields device enabled and account
     * unknown.
     */
    internal class CrashDetectionStatusFlow(
        private val upstreamFlow: Flow<CrashSettingsEntity?>
    ) : Flow<CrashDetectionStatus> {

        override suspend fun collect(collector: FlowCollector<CrashDetectionStatus>) {
            upstreamFlow.collect(CrashDetectionStatusMapper(collector))
        }

        private class CrashDetectionStatusMapper(
            private val collector: FlowCollector<CrashDetectionStatus>
        ) : FlowCollector<CrashSettingsEntity?> {
            override suspend fun emit(value: CrashSettingsEntity?) {
                if (value != null) {
                    collector.emit(value.toStatus())
                } else {
                    // No data. Enabled by default
                    collector.emit(CrashDetectionStatus(isEnabledForAccount = null, isEnabledForDevice = true))
                }
            }
        }
    }

    override fun getCrashDetectionStatus(): Flow<CrashDetectionStatus> {
        // distinctUntilChanged runs before the mapping, so duplicates are compared as rows; flowOn
        // moves only the upstream collection to the main dispatcher.
        return CrashDetectionStatusFlow(crashSettingsDao.get().distinctUntilChanged()).flowOn(
            dispatchers.mainDispatcher()
        )
    }

    override suspend fun enableDevice(enable: Boolean) {
        crashSettingsDao.updateEnabledForDevice(enable)
    }

    override suspend fun refresh() {
        // Takes only the first emitted session and hands it back through updateSession before the
        // settings request is made.
        val sessionInfo = idProvider.sessionFlow.first()
        idProvider.updateSession(sessionInfo)

        val settingsApiModel = crashSettingsService.getDriverSettings()

        // The response's one flag is the driver's account setting; a failed request throws
        // before the stored setting changes.
        crashSettingsDao.updateEnabledForAccount(settingsApiModel.enabledForDevice)
    }
}

/**
 * A stored row without a device flag counts as enabled, as when no row exists.
 */
private fun CrashSettingsEntity.toStatus() = CrashDetectionStatus(isEnabledForAccount, isEnabledForDevice ?: true)
