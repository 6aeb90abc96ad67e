/*
 * Records speed streak observations per Wi-Fi access point in a SQLite table, adding one row for
 * each save() call with a timestamp and the streak type's ordinal. getStreakType() folds all rows
 * for an access point into one answer, where MOVING beats STATIONARY and STATIONARY beats NONE.
 * runIn() first deletes rows older than fourteen days and then logs a summary that uses the same
 * precedence. Access points are keyed by the string from BSSID.toString(), so saves and lookups
 * both compare only those first eight characters.
 */
package com.talvario.sdk.internal.phoneonly

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.talvario.sdk.CLog
import com.talvario.sdk.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhoneOnlyVehicleWiFiDbImpl(
    context: Context,
) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1),
    PhoneOnlyVehicleWiFiDb {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE $TABLE_NAME (
                $COLUMN_ID INTEGER PRIMARY KEY, 
                $COLUMN_WIFI TEXT, 
                $COLUMN_TIMESTAMP LONG, 
                $COLUMN_WIFI_STREAK INTEGER
            )
            """.trimIndent(),
        )
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int,
    ) {
        // Any change of schema version throws away every stored row and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    override fun save(
        bssid: String,
        streakType: WiFiSpeedStreakType,
    ) {
        // Rows are never merged, so repeated saves for one access point pile up until they are
        // pruned by age or by clear(); the id column is filled in by SQLite.
        writableDatabase.compileStatement("INSERT INTO $TABLE_NAME ($COLUMN_WIFI, $COLUMN_TIMESTAMP, $COLUMN_WIFI_STREAK) VALUES (?, ?, ?)").run {
            // getStreakType queries with the same shortened form, so identifiers sharing their
            // first eight characters share rows.
            bindString(1, BSSID(bssid).toString())
            bindLong(2, Clock.now())
            // The ordinal is decoded back through entries[...], so reordering WiFiSpeedStreakType
            // would change the meaning of rows already stored.
            bindLong(3, streakType.ordinal.toLong())
            execute()
        }
    }

    override fun getStreakType(bssid: String): WiFiSpeedStreakType {
        val wifi = BSSID(bssid)
        return readableDatabase
            .rawQuery(
                "SELECT $COLUMN_WIFI_STREAK FROM $TABLE_NAME WHERE $COLUMN_WIFI = ?",
                arrayOf(wifi.toString()),
            ).use { cursor ->
                var didFindStationary = false
                while (cursor.moveToNext()) {
                    // Example: rows STATIONARY, NONE, MOVING return MOVING as soon as the third
                    // row is read. Rows STATIONARY, NONE give STATIONARY, and no matching rows at
                    // all give NONE.
                    when (WiFiSpeedStreakType.entries[cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_WIFI_STREAK))]) {
                        WiFiSpeedStreakType.MOVING -> {
                            return WiFiSpeedStreakType.MOVING
                        }

                        WiFiSpeedStreakType.STATIONARY -> {
                            didFindStationary = true
                        }

                        WiFiSpeedStreakType.NONE -> {
                        }
                    }
                }
                if (didFindStationary) {
                    WiFiSpeedStreakType.STATIONARY
                } else {
                    WiFiSpeedStreakType.NONE
                }
            }
    }

    override fun clear() {
        writableDatabase.compileStatement("DELETE FROM $TABLE_NAME").execute()
    }

    override fun runIn(scope: CoroutineScope) {
        scope.launch {
            // Pruning runs before dump so that the logged summary covers only rows that survive
            // the cutoff.
            deleteOldEntries()
            dump()
        }
    }

    private fun deleteOldEntries() {
        // Subtracts 14 * 24 * 60 * 60 * 1000 = 1,209,600,000 from Clock.now(), which is fourteen
        // days when that clock counts milliseconds.
        val twoWeeksAgo = Clock.now() - 14 * 24 * 60 * 60 * 1000L
        writableDatabase
            .compileStatement("DELETE FROM $TABLE_NAME WHERE $COLUMN_TIMESTAMP < ?")
            .run {
                bindLong(1, twoWeeksAgo)
                execute()
            }
    }

    private fun dump() {
        // Collects the set of distinct streak types seen for each shortened BSSID, in the order
        // the cursor first meets them.
        val streaks = mutableMapOf<BSSID, MutableSet<WiFiSpeedStreakType>>()
        readableDatabase
            .rawQuery(
                "SELECT $COLUMN_WIFI, $COLUMN_WIFI_STREAK FROM $TABLE_NAME",
                null,
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val wifi = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_WIFI))
                        val streakType = WiFiSpeedStreakType.entries[cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_WIFI_STREAK))]
                        streaks
                            .getOrPut(BSSID(wifi)) { mutableSetOf() }
                            .add(streakType)
                    } while (cursor.moveToNext())
                }
            }
        // Uses the same precedence as getStreakType, so a BSSID with both STATIONARY and MOVING
        // rows is counted only as MOVING and each BSSID falls into at most one count.
        val reclassified =
            streaks.map { (wifi, streakTypes) ->
                val streakType =
                    when {
                        streakTypes.contains(WiFiSpeedStreakType.MOVING) -> WiFiSpeedStreakType.MOVING
                        streakTypes.contains(WiFiSpeedStreakType.STATIONARY) -> WiFiSpeedStreakType.STATIONARY
                        else -> WiFiSpeedStreakType.NONE
                    }
                wifi to streakType
            }
        val movingCount = reclassified.count { it.second == WiFiSpeedStreakType.MOVING }
        val stationaryCount = reclassified.count { it.second == WiFiSpeedStreakType.STATIONARY }
        // Takes up to the first five entries, each written as the shortened BSSID, a colon and the
        // first letter of its type, for instance giving "2:S 1:M db" followed by those pairs. NONE
        // entries can appear among the examples but are never counted.
        val examples = reclassified.take(5).joinToString(" ") { "${it.first}:${it.second.toString().take(1)}" }
        CLog.i("WiFiSupDb", "$stationaryCount:S $movingCount:M db $examples")
    }

    companion object {
        private const val DATABASE_NAME = "vfi.talvario.db"
        private const val TABLE_NAME = "vfi"
        private const val COLUMN_WIFI = "fi"
        private const val COLUMN_TIMESTAMP = "ts"
        private const val COLUMN_ID = "id"
        private const val COLUMN_WIFI_STREAK = "st"
    }
}
