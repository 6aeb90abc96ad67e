package com.talvario.drivewell.features.ecoscore.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository
import com.talvario.sdk.CLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.coroutineContext

class GetUserDrivingScoreUseCase(
    val ecoScoreRepository: EcoScoreRepository
) {

    /**
     * Gets the user current driving score from server, If the server doesn't return the driving score, then cached values are returned,
     * if cached values are not available, empty score is returned.
     *
     * @return Flow<ScoreObject>
     */

    suspend operator fun invoke(shortUserId: Long): Flow<ScoreObject> {
        val userScoreObject = CompletableDeferred<ScoreObject>()
        var cachedResponse: ScoreObject? = null

        // withContext rethrows failures to the caller rather than passing them to this handler, so
        // the fetch below catches them and hands them to this fallback.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            CLog.e("GetUserDrivingScore", "Unable to get user score $exception")

            // if the server request fails then return cached values, if not return empty score
            val finalScore = cachedResponse ?: ScoreObject()
            userScoreObject.complete(finalScore)
        }

        // The fetch, including the cache read and the write on success, runs here before the flow
        // is built, so collecting the flow never triggers a new request.
        try {
            withContext(Dispatchers.IO + exceptionHandler) {

                // Get cached response in case if server request fails
                cachedResponse = ecoScoreRepository.getUserDrivingScoreFromCache()

                val userDrivingScoreEndPoint =
                    "/api/v1/appusers/$shortUserId/score/current/"
                val getUserDrivingScoreResult = ecoScoreRepository.getCurrentScore(userDrivingScoreEndPoint)
                when (getUserDrivingScoreResult) {
                    is CommonResult.Error -> {
                        // if the server request fails then return cached values, if not return empty score
                        val finalScore = cachedResponse ?: ScoreObject()
                        userScoreObject.complete(finalScore)
                    }

                    is CommonResult.Success -> {

                        // server request is success, cache the score and return.
                        val finalScore = getUserDrivingScoreResult.data
                        // Stored first so a later failed request can fall back to this score.
                        ecoScoreRepository.cacheUserDrivingScore(finalScore)
                        userScoreObject.complete(finalScore)
                    }
                    else -> {}
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionHandler.handleException(coroutineContext, e)
        }
        // Cold flow emitting one value; each collection awaits the same completed result.
        return flow {
            emit(userScoreObject.await())
        }
    }
}
