/*
 * Supplies a new Handler on each call, bound to the looper of the provider's lazily created
 * HandlerThread.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DefaultHandlerProvider

import android.os.Handler

internal class HandlerProvider(
    private val threadHolder: DefaultHandlerProvider
) : () -> Handler {
    override operator fun invoke(): Handler = Handler((threadHolder.handlerThreadLazy.value as android.os.HandlerThread).looper)
}
