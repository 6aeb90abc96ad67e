/*
 * Returns a new default Gson on every invoke, so no instance is shared.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.google.gson.Gson

internal object GsonHolder {
    operator fun invoke(): Gson {
        return Gson()
    }
}
