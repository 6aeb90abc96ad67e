/*
 * Creates a vehicle through the repository on the IO dispatcher and reports the outcome as a
 * one-value Boolean flow. The deferred is completed with true unless the repository returns
 * CommonResult.Error, and with false when a non-cancellation exception is logged by the handler.
 * The returned flow emits that value when it is collected.
 */
package com.talvario.drivewell.features.ecoscore.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository
import com.talvario.sdk.CLog
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class CreateVehicleUseCase(private val ecoScoreRepository: EcoScoreRepository) {
    suspend operator fun invoke(infoDataToCreate: String): Flow<Boolean> {
        val response = CompletableDeferred<Boolean>()
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            CLog.e("CreateVehicleUseCase", "Unable to create a vehicle $exception")
            response.complete(false)
        }
        try {
            withContext(Dispatchers.IO + coroutineExceptionHandler) {
                ecoScoreRepository.addVehicle("/mobile/v3/add_vehicle_v2", infoDataToCreate)
                    .let { result ->
                        response.complete(result !is CommonResult.Error)
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller is not reported as a failed
            // creation.
            throw exception
        } catch (exception: Exception) {
            // An exception thrown inside withContext reaches this catch rather than the handler,
            // so the handler is called directly to log it and complete the deferred with false.
            coroutineExceptionHandler.handleException(coroutineContext, exception)
        }
        return flow {emit(response.await())}
    }
}
