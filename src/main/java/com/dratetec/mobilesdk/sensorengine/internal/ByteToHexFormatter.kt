/*
 * Formats a number's low byte as two uppercase hex digits; 300 gives 2C.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import java.util.Locale

internal object ByteToHexFormatter : (Any?) -> String {        override fun invoke(o: Any?): String {
        return String.format(Locale.US, "%02X", (o as Number).toByte())
    }
    }
