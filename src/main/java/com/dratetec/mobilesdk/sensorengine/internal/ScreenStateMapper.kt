/*
 * Folds screen broadcasts into a display state: screen-off gives off, user-present gives on, and
 * any other action, screen-on included, keeps the previous state.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.content.Intent
import app.sensor.AndroidDisplayState

internal class ScreenStateMapper {        suspend fun map(state: AndroidDisplayState, intent: Intent): AndroidDisplayState {
        return when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> AndroidDisplayState(false)
            Intent.ACTION_USER_PRESENT -> AndroidDisplayState(true)
            else -> state
        }
    }
    }
