package com.talvario.sdk.internal.phoneonly

/** Kotlin face of [WiFiSpeedStreakKt.isActive]. */
val WiFiSpeedStreak.isActive: Boolean
    get() = WiFiSpeedStreakKt.isActive(this)
