package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateTimeoutData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import java.util.concurrent.TimeUnit

/** Produces a [StateTimeoutData] once the configured state timeout has expired. */
internal class ScopedWorker constructor(
  private val timeProvider: SensorQueries,
  coroutineScope: CoroutineScope
) : AbstractDataProcessor(coroutineScope) {
  /**
   * Results come only from the handler below; any call here throws IllegalStateException.
   */
  override suspend fun processData(
    config: SdkResult?,
    data: BaseData
  ): Nothing = throw IllegalStateException("unused")

  override fun createHandler(): Function1<*, *> = { upstream: Flow<Any?> ->
    // The upstream data passes through; each new timeout configuration restarts the wait.
    merge(upstream, (state as Flow<Any?>).transformLatest { if (it is StateTimeoutConfig) emit(awaitStateTimeout(it)) })
  }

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
