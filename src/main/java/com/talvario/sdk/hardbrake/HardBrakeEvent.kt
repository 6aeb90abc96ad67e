package com.talvario.sdk.hardbrake

import java.util.Date

/** A hard brake: when it happened and the engine's id for it. */
data class HardBrakeEvent(
    val timestamp: Date,
    val identifier: String,
)
