/*
 * Converts between string codes and CrashConfirmationEntity values using a lookup map built once
 * per instance; null or unknown codes give null.
 */
package com.talvario.mobilesdk.crash.internal

internal class CrashEventTypeMapper {

    private val codeMap = CrashConfirmationEntity.values().associateBy { it.value }

    fun fromCode(code: String?): CrashConfirmationEntity? {
        return code?.let(codeMap::get)
    }

    fun toCode(crashEventType: CrashConfirmationEntity?): String? {
        return crashEventType?.value
    }
}
