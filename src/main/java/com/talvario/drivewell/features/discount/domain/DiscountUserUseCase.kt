/*
 * Fetches the current user's discount and current score from the server and hands each back as a
 * flow with a time limit. Each method starts a request in a new IO scope as soon as it is called.
 * That request completes a CompletableDeferred only when the service reports Success. The returned
 * cold flow waits on that deferred for at most timeoutMillSecs. The discount is also published to
 * DiscountRepo's shared state.
 */
package com.talvario.drivewell.features.discount.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.discount.data.model.Discount
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.drivewell.features.discount.data.service.DiscountService
import com.talvario.drivewell.features.discount.domain.repo.DiscountRepo
import com.talvario.drivewell.util.DataCache
import com.talvario.sdk.types.AppServerResponse
import com.talvario.sdk.types.Profile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

open class DiscountUserUseCase(
    val discountService: DiscountService
) {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    operator fun invoke(): Flow<CommonResult<Discount, AppServerResponse>> {
        // Links the background request to the returned flow. Only a Success result completes it,
        // so any other outcome leaves it pending.
        val mDiscountObject = CompletableDeferred<Discount>()
        // The scope is created here and is not a child of the caller's scope. The request runs
        // even if the returned flow is never collected, and cancelling the collector does not stop
        // it.
        CoroutineScope(ioDispatcher).launch {
            async {
                val shortUserId =
                    (DataCache.get().currentProfile.getValue() as Profile?)?.shortUserId
                val discountFlow =
                    discountService.getDiscount("/api/v1/discounts/?user_id=$shortUserId")
                // A thrown exception becomes an Error with code 500 and the exception's message.
                // The collector below ignores Error results, so a failure ends in the timeout
                // error instead.
                discountFlow.catch {
                    run {
                        val response = AppServerResponse()
                        response.httpCode = 500
                        response.rawBody = it.message
                        emit(CommonResult.Error(response))
                    }
                }.collect {
                    if (it is CommonResult.Success) {
                        (DiscountRepo.mDiscountObj as MutableStateFlow).value = it.data
                        mDiscountObject.complete(it.data)
                    }
                }
            }.await()

        }
        return kotlinx.coroutines.flow.flow {
            val response = AppServerResponse()
            response.httpCode = 500
            response.rawBody = "Timeout to get discount"
            // Returns Unit if the emit finishes in time and null only on timeout. So with no
            // success within 5000 ms, the Error below is emitted.
            val obj = withTimeoutOrNull(timeoutMillSecs) {
                emit(CommonResult.Success(mDiscountObject.await()))
            }
            if (obj == null) {
                emit(CommonResult.Error(response))
            }
        }
    }

    fun getCurrentScore(): Flow<CommonResult<ScoreObject, AppServerResponse>> {
        val currentScore = CompletableDeferred<ScoreObject>()
        // Read once on the calling thread when the method is called, not inside the launched
        // coroutine.
        val shortUserId =
            (DataCache.get().currentProfile.getValue() as Profile?)?.shortUserId
        CoroutineScope(ioDispatcher).launch {
            val startTime = System.currentTimeMillis()
            val currentScoreLinks = "/api/v1/appusers/$shortUserId/score/current/"
            val executionTime = async {
                // The empty catch discards failures, leaving the deferred pending until the
                // returned flow times out.
                discountService.getCurrentScore(currentScoreLinks)
                    .catch { }
                    .collect {
                        if (it is CommonResult.Success) {
                            currentScore.complete(it.data)
                        }
                    }
            }
            executionTime.await()
            // Prints the milliseconds the score request took.
            println("executionTime getDiscount: ${System.currentTimeMillis() - startTime}")
        }
        return kotlinx.coroutines.flow.flow {
            val response = AppServerResponse()
            response.httpCode = 500
            response.rawBody = "Timeout to get discount score"
            val result = withTimeoutOrNull(timeoutMillSecs) {
                emit(CommonResult.Success(currentScore.await()))
            }
            if (result == null) {
                emit(CommonResult.Error(response))
            }
        }
    }

    companion object {
        const val timeoutMillSecs = 5000L
    }
}
