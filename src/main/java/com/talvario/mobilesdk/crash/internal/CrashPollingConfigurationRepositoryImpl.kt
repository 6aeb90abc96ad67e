/*
 * Caches crash polling configurations locally. refresh fetches mobile settings from the remote
 * API, maps each configuration to an entity and upserts the list. observeStatus streams the stored
 * entity for one state, so observers see new values only after a refresh writes them.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.internal.database.model.CrashPollingConfigurationEntity
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal class CrashPollingConfigurationRepositoryImpl(
    private val crashPollingDao: CrashPollingConfigurationDao,
    private val crashSettingsService: CrashSettingsApi,
    private val dispatchers: DispatcherProvider
) : CrashStatusProvider {

    override fun observeStatus(state: String): Flow<CrashPollingConfigurationEntity?> {
        return crashPollingDao.observeConfiguration(state)
            .distinctUntilChanged()
            .flowOn(dispatchers.mainDispatcher())
    }

    /**
     * Exceptions from the settings call propagate and leave stored rows untouched.
     */
    override suspend fun refresh() {
        val mobileSettings = crashSettingsService.getMobileSettings()
        val configurationEntities = mobileSettings.crashPollingConfigurations.map { config ->
            CrashPollingConfigurationMapperKt.toEntity(config)
        }
        crashPollingDao.upsertAll(configurationEntities)
    }
}
