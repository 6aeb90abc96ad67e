package com.talvario.mobilesdk.core.internal.repository

import com.talvario.mobilesdk.core.internal.RemoteRepository
import com.talvario.mobilesdk.core.internal.SessionStore
import com.talvario.mobilesdk.core.internal.database.InstallIdDao
import com.talvario.mobilesdk.core.internal.database.model.InstallIdEntity
import kotlinx.coroutines.flow.first

/**
 * Reads and writes app identifiers: the install id through [InstallIdDao],
 * and the value of [SessionStore] through its flow and refresh call.
 */
internal class AppInfoRepositoryImpl(
    private val installIdDao: InstallIdDao,
    private val deviceIdDataStore: SessionStore,
) : RemoteRepository {

    override suspend fun loadToken(): String? {
        // Suspends until the token flow emits, then takes only that first value and stops
        // collecting.
        return deviceIdDataStore.sessionState.first()
    }

    override suspend fun loadUserId(): String? {
        // Null when the DAO holds no install id entity.
        return installIdDao.get()?.installId
    }

    override suspend fun saveToken(token: String) {
        // The token is written as the install id value, so loadUserId later returns this same
        // string.
        installIdDao.replace(InstallIdEntity(installId = token))
    }

    override suspend fun saveUserId(userId: String) {
        deviceIdDataStore.set(userId)
    }
}
