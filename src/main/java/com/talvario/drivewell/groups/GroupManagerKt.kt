@file:JvmName("GroupManagerKt")

package com.talvario.drivewell.groups

/**
 * Same as [requireNotNull], but throws an [IllegalStateException] on null.
 */
fun <T : Any> illegalIfNull(value: T?, messageIfNull: String = "Error message "): T {
    // The default message is used when the caller gives none.
    return value ?: throw IllegalStateException(messageIfNull)
}

/**
 * Returns `value` if it is not null, throws `throwable` if it is null.
 */
fun <T : Any> throwIfNull(value: T?, throwable: Throwable): T {
    // The given throwable is thrown as is, so any exception type can be raised.
    return value ?: throw throwable
}
