package com.talvario.sdk.hardbrake

import com.talvario.sdk.SdkComponentImpl
import android.content.Context

/**
 * Tells one listener about each hard brake the sensor engine detects while a trip is recorded.
 */
abstract class HardBrakeDetector {
    abstract fun setListener(listener: HardBrakeEventListener?)

    companion object {
        @JvmStatic
        fun get(context: Context): HardBrakeDetector = SdkComponentImpl.instance.hardBrakeDetector
    }
}
