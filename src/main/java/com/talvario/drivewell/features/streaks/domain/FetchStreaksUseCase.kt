package com.talvario.drivewell.features.streaks.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.streaks.data.StreaksService
import com.talvario.drivewell.features.streaks.data.model.Streaks
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FetchStreaksUseCase(
    private val streaksService: StreaksService
) {
    private val ioDispatcher = Dispatchers.IO

    operator fun invoke(): Flow<CommonResult<Streaks, out AppServerResponse>> {
        val streaks = CompletableDeferred<CommonResult<Streaks, out AppServerResponse>>()

        // The fetch starts when invoke is called, not when the returned flow is collected, and
        // runs in a new scope that nothing cancels.
        CoroutineScope(ioDispatcher).launch {
            val startingTime = System.currentTimeMillis()
            val streaksJob = async {
                // The first result or exception completes the deferred value.
                streaksService.getStreaks("/mobile/v3/get_streaks").catch {
                    streaks.completeExceptionally(it)
                }.collect {
                    // Only the first result, Success or Error, sets the value; later calls to
                    // complete return false and are ignored.
                    streaks.complete(it)
                }
            }
            streaksJob.await()
            println("executionTime getFamilySharingStreaks: ${System.currentTimeMillis() - startingTime}")
        }

        return flow {
            // Suspends until the first result arrives; if the service finishes without
            // emitting, the deferred never completes and this flow never emits.
            emit(streaks.await())
        }
    }
}
