/*
 * Room access to stored roadside service rows: inserts that replace on conflict, upserts, a live
 * stream of all rows, and whole-table replacement.
 */
package com.talvario.mobilesdk.crash.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface RoadsideDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServices(services: List<RoadsideServiceEntity>)

    @Upsert
    suspend fun upsertServices(services: List<RoadsideServiceEntity>)

    @Query("SELECT * FROM RoadsideServiceEntity")
    fun observeServices(): Flow<List<RoadsideServiceEntity>>

    @Query("DELETE FROM RoadsideServiceEntity")
    suspend fun deleteAllServices()

    /**
     * The table is emptied before inserting, so services missing from the given list are dropped
     * and an empty list leaves none.
     */
    suspend fun replaceAllAvailableService(services: List<RoadsideServiceEntity>) {
        deleteAllServices()
        insertServices(services)
    }
}
