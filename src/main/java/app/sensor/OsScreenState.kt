package app.sensor

/**
 * One sample of the OS screen state: keyguard lock and power-manager interactivity (screen on).
 */
data class OsScreenState(val isLocked: Boolean, val isInteractive: Boolean) {
    val isScreenOn: Boolean
        get() = isInteractive
}
