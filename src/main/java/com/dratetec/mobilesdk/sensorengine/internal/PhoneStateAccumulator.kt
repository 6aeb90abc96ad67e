package com.dratetec.mobilesdk.sensorengine.internal

import android.telephony.TelephonyManager

/**
 * PhoneStateFlow's scan step: folds the raw call states (TelephonyManager.CALL_STATE_*) into a
 * running "on a call" value, 1 while off-hook and 0 once idle again. Ringing alone does not start
 * or end a call, so it keeps the previous value; an unknown (null) state does the same.
 */
internal class PhoneStateAccumulator(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (Int?, Int?) -> Int? {
    override suspend fun invoke(previous: Int?, callState: Int?): Int? = when (callState) {
        TelephonyManager.CALL_STATE_OFFHOOK -> 1
        TelephonyManager.CALL_STATE_IDLE -> 0
        else -> previous
    }
}
