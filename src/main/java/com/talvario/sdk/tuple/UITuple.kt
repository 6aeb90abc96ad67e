/*
 * Records a screen or shutdown event as a "ui" tuple.
 */
package com.talvario.sdk.tuple

import com.talvario.sdk.Clock

internal data class UITuple(
        val event: UIEvent
) : WritableTuple("ui") {
    /**
     * Declared in the body, so equality ignores this timestamp.
     */
    val ts: Long = Clock.now()
    enum class UIEvent {SCREEN_ON_LOCKED, SCREEN_ON_UNLOCKED, SCREEN_OFF_LOCKED, SCREEN_OFF_UNLOCKED, SHUTDOWN}
}
