/*
 * Room converter that stores StoredRoadsideServiceType as its label; an unknown label reads back
 * as null.
 */
package com.talvario.mobilesdk.crash.internal

import androidx.room.TypeConverter

class RoadsideRequestKindConverter {
    @TypeConverter
    fun fromCode(code: String?): StoredRoadsideServiceType? =
        code?.let { type -> requestTypeLookup(type) }

    @TypeConverter
    fun toCode(type: StoredRoadsideServiceType?): String? = type?.label

    /**
     * Built once per converter; duplicate labels keep the last entry.
     */
    private val requestTypeLookup = StoredRoadsideServiceType.entries.associateBy {
        it.label
    }::get
}
