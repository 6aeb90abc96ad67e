/*
 * Returns true only when locationSettings reports isApi34OrLater and the permission checker
 * accepts none of LOCATION_PERMISSIONS.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.LocationPermissionChecker

internal class ValidPermissionsCheckLambda(
    private val checker: LocationPermissionChecker,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Boolean {
    override suspend operator fun invoke(locationState: Any?): Boolean {
        if (!checker.locationSettings.isApi34OrLater()) return false
        // none is true for an empty permission list; each entry must be a String or the cast
        // throws.
        return LocationPermissionChecker.LOCATION_PERMISSIONS.none { permission ->
            checker.permissionChecker.accepts(permission as String)
        }
    }
}
