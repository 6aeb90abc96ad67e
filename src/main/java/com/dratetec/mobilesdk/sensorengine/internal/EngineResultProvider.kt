/*
 * Returns the engine's session controller, calling ensureInitialized on the same impl before its
 * engine property is read.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

internal class EngineResultProvider(
  private val impl: SensorEngineImpl,
) : () -> Any? {
  override fun invoke(): Any? {
    impl.ensureInitialized()
    return impl.engine.sessionController()
  }
}
