/*
 * Pairs a possibly null session info with a set, both unchanged.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SessionInfo

internal class ZipStateWithSet {
    suspend operator fun invoke(flowValue: SessionInfo?, setValue: Set<*>) = Pair(flowValue, setValue)
}
