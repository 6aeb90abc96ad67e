package com.talvario.mobilesdk.crash.internal

import androidx.room.TypeConverter

/**
 * Null in either direction maps to null; an unknown stored code also reads back as null rather
 * than throwing.
 */
class RoadsideRequestKindConverter {
    @TypeConverter
    fun fromCode(code: String?): RoadsideServiceType2? =
        code?.let { type -> requestTypeLookup(type) }

    @TypeConverter
    fun toCode(type: RoadsideServiceType2?): String? = type?.label

    private val requestTypeLookup = RoadsideServiceType2.entries.associateBy {
        it.label
    }::get
}
