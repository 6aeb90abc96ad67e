/*
 * Fetches the account's vehicle list from the repository on the IO dispatcher and wraps the
 * outcome in a one-value flow. A CompletableDeferred collects that outcome: the Success data, or
 * an empty VehicleList on an Error result or a thrown exception. The request finishes before
 * invoke returns, so the flow only emits the stored value.
 */
package com.talvario.drivewell.features.ecoscore.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository
import com.talvario.sdk.CLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Retrieves the list of vehicles from the user's account.
 */
class GetVehicleListUseCase(private val ecoScoreRepository: EcoScoreRepository) {
    /**
     * @return flow with the vehicle list, empty if the request failed
     */
    suspend operator fun invoke(): Flow<VehicleList> {
        // Holds the outcome that the returned flow awaits.
        val result = CompletableDeferred<VehicleList>()
        // Shared fallback that logs the failure and completes the result with an empty list
        // instead of propagating the error.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            CLog.e(TAG, "Unable to get vehicle list $e")
            result.complete(VehicleList(emptyList()))
        }
        withContext(Dispatchers.IO + coroutineExceptionHandler) {
            val resultValue = try {
                ecoScoreRepository.getVehicles("/mobile/v3/get_vehicles_v2")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                coroutineExceptionHandler.handleException(coroutineContext, e)
                // The handler has already completed the result, so the when below is skipped.
                return@withContext
            }
            when (resultValue) {
                is CommonResult.Success -> {
                    result.complete(resultValue.data)
                }
                is CommonResult.Error -> {
                    result.complete(VehicleList(emptyList()))
                }
                else -> {}
            }
        }
        return flow { emit(result.await()) }
    }

    companion object {
        private const val TAG = "GetVehicleListUseCase"

    }
}
