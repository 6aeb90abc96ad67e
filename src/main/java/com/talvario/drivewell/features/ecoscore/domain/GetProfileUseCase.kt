package com.talvario.drivewell.features.ecoscore.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository
import com.talvario.sdk.CLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProfileUseCase(private val ecoScoreRepository: EcoScoreRepository) {

    /**
     * Gets the mobile profile.
     *
     * @return A Flow<Boolean> indicating the success of the operation, where the result could either be `false` if the fetch Failed, or `true`.
     */
    suspend operator fun invoke(): Flow<Boolean> {
        // Completed at most once; later complete calls are ignored.
        val getStatus = CompletableDeferred<Boolean>()

        val handler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            CLog.e("GetProfileUseCase", "Unable to get the profile $exception")
            getStatus.complete(false)
        }

        // The fetch finishes before this returns, so the flow only replays the stored result. A
        // CoroutineExceptionHandler in withContext is not consulted for a thrown exception, so a
        // failed fetch is passed to it directly.
        withContext(Dispatchers.IO + handler) {
            val result = try {
                ecoScoreRepository.getProfile("/mobile/v3/get_profile")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handler.handleException(coroutineContext, e)
                return@withContext
            }
            when (result) {
                is CommonResult.Error -> {
                    getStatus.complete(false)
                }
                else -> {
                    // Any result that is not an Error counts as success.
                    getStatus.complete(true)
                }
            }
        }

        return flow { emit(getStatus.await()) }
    }
}
