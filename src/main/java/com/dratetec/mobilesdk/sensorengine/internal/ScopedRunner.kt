/*
 * Coroutine block that suspends on worker.awaitStateTimeout with the given StateTimeoutConfig and
 * returns its result unchanged; the scope is unused.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ScopedWorker
import app.sensor.StateTimeoutConfig
import kotlinx.coroutines.CoroutineScope as WorkerScope

internal class ScopedRunner(
  private val worker: ScopedWorker,
  private val config: StateTimeoutConfig,
) : suspend (WorkerScope) -> Any? {
  override suspend fun invoke(scope: WorkerScope): Any? = worker.awaitStateTimeout(config)
}
