/*
 * Returns the package name read from the application context of the identity holder's context.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DeviceIdentity

internal class PackageNameProvider(private val holder: DeviceIdentity) : () -> String {
    override operator fun invoke(): String = holder.context.applicationContext.packageName
}
