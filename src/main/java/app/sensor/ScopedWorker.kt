package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateTimeoutData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/** Produces a [StateTimeoutData] once the configured state timeout has expired. */
internal class ScopedWorker constructor(
  private val timeProvider: SensorQueries,
  coroutineScope: CoroutineScope
) : AbstractDataProcessor<StateTimeoutConfig>(coroutineScope) {
  /**
   * Results come only from the handler below; any call here throws IllegalStateException.
   */
  override suspend fun processData(
    config: StateTimeoutConfig,
    data: BaseData
  ): Nothing = throw IllegalStateException("unused")

  override fun createHandler(): suspend (StateTimeoutConfig) -> BaseData =
    ::awaitStateTimeout

  /**
   * Suspends until the timeout has passed, then returns a
   * [StateTimeoutData].
   */
  suspend fun awaitStateTimeout(config: StateTimeoutConfig): StateTimeoutData {
    // timeoutSeconds is converted to milliseconds, so 30 waits 30000 ms. If the scope is cancelled
    // during the wait, no StateTimeoutData is returned.
    delay(TimeUnit.SECONDS.toMillis(config.timeoutSeconds))
    SdkLogger.instance.logWarn(
      context = this::class.java.simpleName,
      message = "State timeout expired.",
      emptyMap()
    )
    return StateTimeoutData(timeProvider.getLatestId())
  }
}
