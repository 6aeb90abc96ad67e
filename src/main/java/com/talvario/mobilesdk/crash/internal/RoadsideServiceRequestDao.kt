/*
 * Room access to the roadside_service_request table, with batch upsert, plain insert, delete-all,
 * a transactional replace and a Flow of every row.
 */
package com.talvario.mobilesdk.crash.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceRequestEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RoadsideServiceRequestDao {
    @Upsert
    suspend fun upsertAll(entities: List<RoadsideServiceRequestEntity>)

    @Insert
    suspend fun insertAll(entities: List<RoadsideServiceRequestEntity>)

    @Query("DELETE FROM roadside_service_request")
    suspend fun deleteAll()

    /**
     * Delete and insert commit together, so a failing insert leaves the old rows. An empty list
     * just empties the table.
     */
    @Transaction
    suspend fun replaceAllRequest(entities: List<RoadsideServiceRequestEntity>) {
        deleteAll()
        insertAll(entities)
    }

    /**
     * Room re-runs the query and emits the full list again after the table changes.
     */
    @Query("SELECT * FROM roadside_service_request")
    fun observeAll(): Flow<List<RoadsideServiceRequestEntity?>>
}
