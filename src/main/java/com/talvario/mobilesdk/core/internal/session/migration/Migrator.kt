package com.talvario.mobilesdk.core.internal.session.migration

import com.talvario.mobilesdk.core.internal.FlagSource
import com.talvario.mobilesdk.core.internal.SessionRefresher
import com.talvario.mobilesdk.core.internal.SessionTokenStore
import com.talvario.mobilesdk.core.internal.TokenClearer
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Runs the one-time migrations from the legacy SDK: the stored session (only while the session
 * table is empty) and then the device id.
 */
class Migrator(
    private val sessionMigration: FlagSource,
    private val deviceIdMigration: SessionRefresher,
    private val sessionTokenStore: SessionTokenStore,
    private val dispatchers: DispatcherProvider,
) : TokenClearer {

    override suspend fun clear() {
        withContext(dispatchers.defaultDispatcher()) {
            if (sessionTokenStore.observeToken().first() == null) {
                sessionMigration.getFlag()
            }
            deviceIdMigration.migrate()
        }
    }
}
