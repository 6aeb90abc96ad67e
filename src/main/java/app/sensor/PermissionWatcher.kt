package app.sensor

/**
 * Suspends the caller until every permission in the list is granted.
 */
interface PermissionWatcher {
    suspend fun waitForGranted(permissions: List<String>)
}
