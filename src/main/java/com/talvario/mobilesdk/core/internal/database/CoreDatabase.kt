/*
 * Declares the Room database that stores the device id, session token and install id tables, with
 * one accessor per table. Room generates the implementation, and the annotation reads its schema
 * version from the VERSION constant.
 */
package com.talvario.mobilesdk.core.internal.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talvario.mobilesdk.core.internal.DeviceIdStore
import com.talvario.mobilesdk.core.internal.SessionTokenStore
import com.talvario.mobilesdk.core.internal.database.model.DeviceIdEntity
import com.talvario.mobilesdk.core.internal.database.model.InstallIdEntity
import com.talvario.mobilesdk.core.internal.database.model.SessionTokenEntity

@Database(
    entities = [DeviceIdEntity::class, SessionTokenEntity::class, InstallIdEntity::class],
    version = CoreDatabase.VERSION
)
abstract class CoreDatabase : RoomDatabase() {
    companion object {
        /**
         * Any change to an entity's columns needs this number raised, because Room checks the
         * stored schema against it when opening.
         */
        const val VERSION = 1
        const val DATABASE_NAME = "cmt_mobile_api_core.db"
    }
    abstract fun deviceIdDao(): DeviceIdStore
    abstract fun sessionTokenDao(): SessionTokenStore
    abstract fun installIdDao(): InstallIdDao
}
