/*
 * Pairs an event name with an elapsed-realtime timestamp.
 */
package com.talvario.sdk.internal.service

data class UnblockingEvent(
    val name: String,
    val elapsedRealTime: Long
)
