/*
 * Gives access to eco score values kept in the repository's store. invoke returns the stored
 * vehicle list as a one-value flow, while the other methods clear the store or read stored profile
 * fields.
 */
package com.talvario.drivewell.features.ecoscore.domain

import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EcoScoreDataStoreUseCase(private val ecoScoreRepository: EcoScoreRepository) {
    operator fun invoke(): Flow<VehicleList> {
        val vehicleListFromDataStore = CompletableDeferred<VehicleList>()
        // Loading starts as soon as invoke is called rather than on collection, in a new scope
        // that is not tied to the caller's lifetime.
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching completes the deferred exceptionally on failure, so collecting the flow
            // rethrows the repository's exception instead of waiting forever.
            vehicleListFromDataStore.completeWith(runCatching { ecoScoreRepository.getStoredVehicleList() })
        }
        return flow { emit(value = vehicleListFromDataStore.await()) }
    }

    /**
     * Clears eco score data store
     */
    suspend fun clearEcoScoreDataStore() {
        withContext(Dispatchers.IO) {
            ecoScoreRepository.clearEcoScoreDataStore()
        }
    }

    /**
     * Get stored app profile fuel type from data store
     */
    suspend fun getStoredAppProfileFuelType(): String {
        // This and the next read run on the caller's dispatcher, unlike the clear.
        return ecoScoreRepository.getStoredAppProfileFuelType()
    }

    /**
     * Get stored app profile vehicle class from data store
     */
    suspend fun getStoredAppProfileVehicleClass(): String {
        return ecoScoreRepository.getStoredAppProfileVehicleClass()
    }
}
