/*
 * Runs a suspend block and catches any Throwable it throws, logging it verbosely under the owner's
 * simple class name instead of letting it reach the launching scope.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.CoroutineScope
import app.sensor.SdkLogger

internal class ErrorLoggingBlock(
  private val owner: Any,
  private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      block()
    } catch (e: Throwable) {
      SdkLogger.instance.logVerbose(owner::class.java.simpleName, "Unexpected error occured", emptyMap(), e)
    }
  }
}
