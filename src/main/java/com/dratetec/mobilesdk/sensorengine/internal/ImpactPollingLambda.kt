/*
 * Coroutine body that builds one impact payload and then, in a loop, fetches a tick token and
 * emits a new record carrying it, pausing between rounds. The loop would end only after
 * Int.MAX_VALUE rounds, so in practice it stops on cancellation or when a call throws.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.impact.ImpactData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.network.SensorEngineImpactData
import app.sensor.ImpactDataFlowSource

/**
 * Emits the impact payload with freshly fetched ticks every 10 seconds.
 */
internal class ImpactPollingLambda(
  private val source: ImpactDataFlowSource,
  private val data: ImpactData,
  private val offsetSeconds: Int,
  private val outputFlow: FlowCollector<SensorEngineImpactData>,
) : suspend (CoroutineScope) -> kotlin.Unit {
  override suspend operator fun invoke(scope: CoroutineScope): kotlin.Unit {
    // Built once, so every record repeats the same payload fields; only the index and the token
    // differ.
    val impactPayload = source.buildPayload(data)
    // Widens the impact's age by the offset; for example, secondsAgo 30 with offset 5 gives 35
    // seconds.
    val lookbackSeconds = data.secondsAgo.toInt() + offsetSeconds

    repeat(Int.MAX_VALUE) { index ->
      val isFirstEmission = index == 0
      // Only index 0 passes true, so the first fetch can differ from later ones.
      val tResult = source.impactTickHistory.fetchToken(isFirstEmission, lookbackSeconds)

      outputFlow.emit(
        SensorEngineImpactData(
          index,
          impactPayload.phoneImpactId,
          impactPayload.planarMagnitude,
          impactPayload.durationMillis,
          impactPayload.phoneTimestamp,
          impactPayload.filterEngineTimestamp,
          impactPayload.creationTimestamp,
          tResult,
          impactPayload.phoneImpactAlgorithmVersion,
          impactPayload.sensorFlowConfig,
          impactPayload.sensorFlowVersion,
          impactPayload.impactSource,
        ),
      )

      // Suspends for 10000 ms; cancelling the scope here ends the loop.
      delay(10000)
    }
  }
}
