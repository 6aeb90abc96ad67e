package app.storage

/**
 * The lock that reads and writes of the engine's shared preferences hold.
 */
object PreferencesLock
