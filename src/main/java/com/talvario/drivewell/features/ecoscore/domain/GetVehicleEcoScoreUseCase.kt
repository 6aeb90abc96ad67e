/*
 * Resolves the current user's vehicle eco-score, reusing a cached response fetched today and
 * otherwise calling the repository with a URL built from stored vehicle or profile data. All
 * repository work runs on the IO dispatcher inside one withContext block, which completes a
 * CompletableDeferred with a FuelVehicleEcoScoreModel or null. The returned Flow emits that single
 * value. When a fresh fetch is needed, a missing URL, vehicle class or fuel type yields null,
 * while a failed fetch falls back to the cache.
 */
package com.talvario.drivewell.features.ecoscore.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.ecoscore.data.model.local.FuelVehicleEcoScoreModel
import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository
import com.talvario.sdk.CLog
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class GetVehicleEcoScoreUseCase(private val ecoScoreRepository: EcoScoreRepository) {

    suspend operator fun invoke(
        isTagUser: Boolean,
        shortUserId: Long
    ): Flow<FuelVehicleEcoScoreModel?> {

        val vehicleScoreObj = CompletableDeferred<FuelVehicleEcoScoreModel?>()

        // withContext suspends until this block finishes, so the deferred is always completed
        // before the flow is built; the catch below completes it with null so await never hangs if the
        // block throws.
        try { withContext(Dispatchers.IO + CoroutineExceptionHandler{ _, e ->
            e.printStackTrace()
            CLog.e(TAG, "Unable to create user consents $e")
            vehicleScoreObj.complete(null)
        }) {
            // A null cache always forces a fetch; otherwise the stored last-executed date decides.
            var vehicleEcoScoreResponseModel: VehicleEcoScoreResponseModel? = ecoScoreRepository.getEcoScoreFromCache()
            var requiresApiCall = false

            if (vehicleEcoScoreResponseModel != null) {
                val currentDate = LocalDate.now()

                val lastExecutedDateStr = ecoScoreRepository.getEcoScoreLastExecutedDate()
                val lastExecutedDateReceived = lastExecutedDateStr

                // The cache is reused only when the stored date is today; for example, a stored
                // date of yesterday makes today "after" it and forces a fetch. A non-ISO stored
                // string makes LocalDate.parse throw, which ends in the catch below with null.
                if (lastExecutedDateReceived.isEmpty() || currentDate.isAfter(LocalDate.parse(lastExecutedDateReceived)))
                    requiresApiCall = true
            } else
                requiresApiCall = true

            var url = ""
            var vehicleClass = ""
            var fuelType = ""
            var shortVehicleId = 0L

            var tries = 0

            // Up to three attempts to build a URL, with a 3000 ms wait before the second and
            // third, so at most about 6 seconds are spent waiting before giving up.
            while (true) {
                // Wait before retrying to resolve the eco-score URL
                if (tries != 0)
                    delay(3000)


                // Tag users take the first stored vehicle that has both ecoClass and fuelType;
                // otherwise the first vehicle's id still builds a URL, but class and fuel type
                // stay empty, so a needed fetch is skipped and null is returned.
                if (isTagUser) {
                    val storedVehiclesResponse = ecoScoreRepository.getStoredVehicleList()

                    if (!storedVehiclesResponse.vehicles.isNullOrEmpty()) {
                        val evSupportedvehicle =
                            storedVehiclesResponse.vehicles.find { it.ecoClass != null && it.fuelType != null }
                        if (evSupportedvehicle != null) {
                            vehicleClass = evSupportedvehicle.ecoClass!!
                            fuelType = evSupportedvehicle.fuelType!!
                            shortVehicleId = evSupportedvehicle.shortVehicleId
                        } else
                            shortVehicleId = storedVehiclesResponse.vehicles[0].shortVehicleId
                    }
                    if (shortVehicleId != 0L)
                        url =
                            "/api/v1/vehicles/" + shortVehicleId + "/eco_score/current/"
                } else {
                    // App users need a non-zero id and a stored vehicle class; fuel type is not
                    // checked here but is required before fetching.
                    if (shortUserId != 0L) {

                        vehicleClass = ecoScoreRepository.getStoredAppProfileVehicleClass()
                        fuelType = ecoScoreRepository.getStoredAppProfileFuelType()

                        if (vehicleClass.isNotEmpty())
                            url =
                                "/api/v1/appusers/" + shortUserId + "/eco_score/current/"
                    }
                }

                tries++
                if(url.isNotEmpty() || tries >= 3)
                    break
            }

            val ecoScoreDataModel =
                FuelVehicleEcoScoreModel(
                    vehicleType = vehicleClass,
                    fuelType = fuelType,
                    vehicleEcoScoreResponseModel = null
                )

            // The loop above runs even when the cache is fresh, because its vehicle class and fuel
            // type fill the returned model.
            if (!requiresApiCall) {
                ecoScoreDataModel.vehicleEcoScoreResponseModel = vehicleEcoScoreResponseModel
                vehicleScoreObj.complete(ecoScoreDataModel)
            } else if (url.isEmpty() || vehicleClass.isEmpty() || fuelType.isEmpty())
                vehicleScoreObj.complete(null)
            else {

                // Only reached with a non-empty URL, class and fuel type.
                val result = ecoScoreRepository.getVehicleEcoScore(url)

                when (result) {
                    is CommonResult.Success -> {
                        vehicleEcoScoreResponseModel = result.data

                        //Save vehicle eco-score in cache
                        ecoScoreRepository.cacheEcoScoreResponse(vehicleEcoScoreResponseModel)

                        // Recording today's date makes later calls on the same day take the cached
                        // branch.
                        ecoScoreRepository.saveEcoScoreLastExecutedDate(LocalDate.now())

                        ecoScoreDataModel.vehicleEcoScoreResponseModel =
                            vehicleEcoScoreResponseModel

                        vehicleScoreObj.complete(ecoScoreDataModel)
                    }

                    else -> {
                        //Check if caching earlier returned some data and return that as  fall back
                        ecoScoreDataModel.vehicleEcoScoreResponseModel =
                            ecoScoreRepository.getEcoScoreFromCache()

                        // If the cache is also empty, a model with a null response is emitted
                        // rather than null itself.
                        vehicleScoreObj.complete(ecoScoreDataModel)
                    }
                }
            }
        } } catch (e: Exception) {
            // Cancellation is rethrown so the caller's coroutine still cancels instead of
            // receiving null.
            if (e is CancellationException) throw e
            e.printStackTrace()
            CLog.e(TAG, "Unable to create user consents $e")
            vehicleScoreObj.complete(null)
        }

        // The value is already computed; each collection awaits the completed deferred and emits
        // the same result.
        return flow {
            emit(vehicleScoreObj.await())
        }
    }

    companion object {
        const val TAG = "GetVehicleEcoScoreUseCase"
    }
}
