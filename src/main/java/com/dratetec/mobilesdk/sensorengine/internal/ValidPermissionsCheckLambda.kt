package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.LocationPermissionChecker

internal class ValidPermissionsCheckLambda(
    private val checker: LocationPermissionChecker,
) {
    suspend operator fun invoke(): Boolean {
        // Disabled location settings return false without consulting any permission.
        if (!checker.locationSettings.isEnabled()) return false
        return LocationPermissionChecker.LOCATION_PERMISSIONS.none { permission ->
            checker.permissionChecker.accepts(permission as String)
        }
    }
}
