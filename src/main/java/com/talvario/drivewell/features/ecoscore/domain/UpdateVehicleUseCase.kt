/*
 * Sends a vehicle update through the repository on the IO dispatcher and reports the outcome as a
 * one-value Boolean flow. The endpoint is chosen by isTagUser, and the request body is passed on
 * unchanged. Any result other than CommonResult.Error counts as success, while an Error or a
 * thrown non-cancellation exception yields false through the shared handler.
 */
package com.talvario.drivewell.features.ecoscore.domain

import com.talvario.drivewell.common.result.CommonResult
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
 * Updates the vehicle in the backend server
 */
class UpdateVehicleUseCase(val ecoScoreRepository: EcoScoreRepository) {

    suspend operator fun invoke(
        requestBody: String,
        isTagUser: Boolean
    ): Flow<Boolean> {
        val result = CompletableDeferred<Boolean>()
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            CLog.e(TAG, "Unable to update the vehicle $e")
            result.complete(false)
        }
        withContext(Dispatchers.IO + coroutineExceptionHandler) {
            // Non-tag users go to the profile endpoint and tag users to the vehicle endpoint.
            val uri = if (!isTagUser) {
                "/mobile/v3/update_profile"
            } else {
                "/mobile/v3/update_vehicle_v2"
            }

            try {
                when (ecoScoreRepository.updateVehicle(uri, requestBody, isTagUser)) {
                    is CommonResult.Error -> result.complete(false)
                    else -> result.complete(true)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Logs the exception and completes the result with false, while cancellation is
                // rethrown above so that it still cancels the caller.
                coroutineExceptionHandler.handleException(coroutineContext, e)
            }
        }
        return flow { emit(result.await()) }
    }

    companion object {
        private const val TAG = "UpdateVehicleUseCase"
    }
}
