/*
 * Clears every table of the Room database when the session becomes null, which is how logout wipes
 * stored crash data.
 */
package com.talvario.mobilesdk.crash.internal

import androidx.room.RoomDatabase
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class LogoutDatabaseResetImpl(
    private val idProvider: SessionRepository,
    private val database: RoomDatabase,
    private val dispatchers: DispatcherProvider,
) : CrashPollingRunner {

    override suspend fun run() {
        // distinctUntilChanged stops repeated nulls from clearing again, but a null first value
        // still clears at startup.
        idProvider.sessionFlow
            .distinctUntilChanged()
            .collect {
                if (it == null) {
                    clearAllTables()
                }
            }
    }

    private suspend fun clearAllTables() {
        // Room's clearAllTables blocks and refuses the main thread, so it runs on the default
        // dispatcher.
        withContext(dispatchers.defaultDispatcher()) {
            database.clearAllTables()
        }
    }
}
