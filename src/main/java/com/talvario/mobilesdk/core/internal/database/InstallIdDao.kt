/*
 * Keeps at most one install id row readable: get returns the first row, or null when the table is
 * empty, and replace clears the table before inserting.
 */
package com.talvario.mobilesdk.core.internal.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.talvario.mobilesdk.core.internal.database.model.InstallIdEntity

@Dao
interface InstallIdDao {

    @Insert
    suspend fun insert(installId: InstallIdEntity)

    @Query("DELETE FROM ${InstallIdEntity.TABLE_NAME}")
    suspend fun delete()

    @Query("SELECT * FROM ${InstallIdEntity.TABLE_NAME} LIMIT 1")
    suspend fun get(): InstallIdEntity?

    @Transaction
    suspend fun replace(installId: InstallIdEntity) {
        // Deleting first keeps the table at a single row, and the transaction rolls the delete
        // back if the insert fails.
        delete()
        insert(installId)
    }
}
