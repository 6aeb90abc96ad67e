/*
 * Room access to stored crash rows: inserts that replace on conflict, upserts, a live stream of
 * all rows, lookup by crash id, and whole-table replacement built from a delete and then an
 * insert.
 */
package com.talvario.mobilesdk.crash.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.talvario.mobilesdk.crash.internal.database.model.CrashEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CrashDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(crashes: List<CrashEntity>)

    @Upsert
    suspend fun upsertAll(crashes: List<CrashEntity>)

    @Query("SELECT * FROM crashes")
    fun observeAll(): Flow<List<CrashEntity>>

    @Query("SELECT * FROM crashes WHERE crash_id = :crashId")
    suspend fun findById(crashId: String): CrashEntity?

    @Query("DELETE FROM crashes")
    suspend fun deleteAll()

    /**
     * The table is emptied first, so rows missing from the given list are dropped; an empty list
     * leaves no rows.
     */
    suspend fun replaceAll(crashes: List<CrashEntity>) {
        deleteAll()
        insertAll(crashes)
    }
}
