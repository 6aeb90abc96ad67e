/*
 * Declares the Room database for crash data, with six entity tables at schema version 1. Room
 * generates the concrete subclass, including the bodies of every abstract DAO accessor, so this
 * class holds no logic of its own.
 */
package com.talvario.mobilesdk.crash.internal.database

import androidx.room.RoomDatabase
import com.talvario.mobilesdk.crash.internal.CrashDao
import com.talvario.mobilesdk.crash.internal.CrashPollingConfigurationDao
import com.talvario.mobilesdk.crash.internal.CrashSettingsDao
import com.talvario.mobilesdk.crash.internal.RoadsideDao
import com.talvario.mobilesdk.crash.internal.RoadsideForCrashDao
import com.talvario.mobilesdk.crash.internal.RoadsideServiceRequestDao
import com.talvario.mobilesdk.crash.internal.database.model.CrashEntity
import com.talvario.mobilesdk.crash.internal.database.model.CrashPollingConfigurationEntity
import com.talvario.mobilesdk.crash.internal.database.model.CrashSettingsEntity
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceEntity
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceForCrashEntity
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceRequestEntity

/**
 * With exportSchema false Room writes no schema JSON; this version literal is the one Room
 * compares against the database file already on disk.
 */
@androidx.room.Database(exportSchema = false, entities = [CrashEntity::class, RoadsideServiceRequestEntity::class, RoadsideServiceEntity::class, RoadsideServiceForCrashEntity::class, CrashPollingConfigurationEntity::class, CrashSettingsEntity::class], version = 1)
internal abstract class CrashDatabase : RoomDatabase() {
    abstract fun crashDao(): CrashDao
    abstract fun roadsideAvailableServicesForCrashDao(): RoadsideForCrashDao
    abstract fun roadsideServiceRequestDao(): RoadsideServiceRequestDao
    abstract fun roadsideServiceDao(): RoadsideDao
    /**
     * Returns the same RoadsideDao type as roadsideServiceDao.
     */
    abstract fun roadsideAvailableServicesDao(): RoadsideDao
    abstract fun crashPollingConfigurationDao(): CrashPollingConfigurationDao
    abstract fun crashSettingsDao(): CrashSettingsDao

    companion object {
        const val DATABASE_NAME = "cmt_crash.db"

        /**
         * Mirrors the version literal in the annotation, which does not read this constant, so the
         * two must be changed together.
         */
        const val VERSION = 1
    }
}
