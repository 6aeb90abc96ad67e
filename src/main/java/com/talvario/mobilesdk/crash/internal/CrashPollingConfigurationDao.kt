/*
 * Room access to the crash_polling_configuration table, with batch upsert, plain insert,
 * delete-all and a transactional replace. observeConfiguration emits null while no row has the
 * given id.
 */
package com.talvario.mobilesdk.crash.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.talvario.mobilesdk.crash.internal.database.model.CrashPollingConfigurationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CrashPollingConfigurationDao {
    @Upsert
    suspend fun upsertAll(entities: List<CrashPollingConfigurationEntity>)

    @Insert
    suspend fun insertAll(entities: List<CrashPollingConfigurationEntity>)

    @Query("DELETE FROM crash_polling_configuration")
    suspend fun deleteAll()

    /**
     * Delete and insert commit together: if insertAll throws, for example on a duplicate id, the
     * delete rolls back. An empty list just empties the table.
     */
    @Transaction
    suspend fun replaceAll(entities: List<CrashPollingConfigurationEntity>) {
        deleteAll()
        insertAll(entities)
    }

    @Query("SELECT * FROM crash_polling_configuration WHERE id = :id")
    fun observeConfiguration(id: String): Flow<CrashPollingConfigurationEntity?>
}
