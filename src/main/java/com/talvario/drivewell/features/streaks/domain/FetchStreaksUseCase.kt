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
        val streaks = CompletableDeferred<Streaks>()

        // The fetch starts when invoke is called, not when the returned flow is collected, and
        // runs in a new scope that nothing cancels.
        CoroutineScope(ioDispatcher).launch {
            val startingTime = System.currentTimeMillis()
            val streaksJob = async {
                // Errors are ignored; only a successful result completes the deferred value.
                streaksService.getStreaks("/mobile/v3/get_streaks").catch {
                }.collect {
                    if (it is CommonResult.Success) {
                        // Only the first Success sets the value; later calls to complete return
                        // false and are ignored.
                        streaks.complete(it.data)
                    }
                }
            }
            streaksJob.await()
            println("executionTime getFamilySharingStreaks: ${System.currentTimeMillis() - startingTime}")
        }

        return flow {
            // Suspends until a Success arrives; if the service only emits errors or finishes
            // without a Success, the deferred never completes and this flow never emits.
            emit(CommonResult.Success(streaks.await()))
        }
    }
}
