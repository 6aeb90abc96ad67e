package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.heartbeat.DailyHeartbeatWorker

/** Re-enters [DailyHeartbeatWorker.doWork] after a suspension. */
private class WorkContinuation(
    private val worker: DailyHeartbeatWorker,
) {
    /** Invokes [DailyHeartbeatWorker.doWork] and returns its worker result. */
    suspend fun run() = worker.doWork()
}
