/*
 * Persists eco-score data as strings in one Preferences DataStore file: a vehicle list, the
 * profile's vehicle class and fuel type, two cached responses and an executed-date value. Writes
 * go through edit, which applies changes atomically and suspends until they are saved. Reads take
 * the first snapshot of data. The exception is the vehicle list, which is exposed as a Flow that
 * emits again after each change. Missing keys read as an empty string, and clearing wipes every
 * key at once.
 */
package com.talvario.drivewell.features.ecoscore.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class EcoScoreDataStoreManagerImpl(private val context: Context) : EcoScoreDataStoreManager {

    private val Context.appDataStore: DataStore<Preferences> by
        preferencesDataStore(name = NAME)

    /**
     * Built once at construction, with a missing vehicle_list key mapped to an empty string; each
     * collector gets the stored value when it starts collecting, then every later update.
     */
    private val jsonFlow: Flow<String> =
        context.appDataStore
            .data
            .map { prefs -> prefs[VEHICLE_LIST_JSON_KEY] ?: "" }

    companion object {
        private const val NAME = "eco_score_preference"

        // Keys for the preferences file
        val VEHICLE_LIST_JSON_KEY = stringPreferencesKey("vehicle_list")
        val userProfileEcoClass = stringPreferencesKey(name = "user_profile_eco_class")
        val userProfileFuelType = stringPreferencesKey(name = "user_profile_fuel_type")

        // Keys for the cache json
        val CACHE_ECO_SCORE_RESPONSE_KEY: Preferences.Key<String> =
            stringPreferencesKey("cache_eco_response_key")
        val CACHE_USER_SCORE_RESPONSE_KEY: Preferences.Key<String> =
            stringPreferencesKey("cache_user_response_key")
        val ECO_SCORE_EXECUTED_DATE: Preferences.Key<String> =
            stringPreferencesKey("eco_score_executed_date")
    }

    override suspend fun getVehicleList(): Flow<String> = jsonFlow

    override suspend fun saveVehicleList(vehicles: String) {
        context.appDataStore.edit { prefs ->
            prefs[VEHICLE_LIST_JSON_KEY] = vehicles
        }
    }

    /**
     * A null argument leaves that stored field unchanged, so null cannot erase a value; for
     * example, (null, "diesel") updates only the fuel type.
     */
    override suspend fun saveAppProfileVehicleFields(vehicleClass: String?, fuelType: String?) {
        context.appDataStore.edit { prefs ->
            if (vehicleClass != null) prefs[userProfileEcoClass] = vehicleClass
            if (fuelType != null) prefs[userProfileFuelType] = fuelType
        }
    }

    override suspend fun getAppProfileVehicleClass(): String {
        // first() returns the current snapshot and stops collecting, so this is a one-shot read
        // rather than a stream.
        val prefs = context.appDataStore.data.first()
        return prefs[userProfileEcoClass] ?: ""
    }

    override suspend fun getAppProfileFuelType(): String {
        val prefs = context.appDataStore.data.first()
        return prefs[userProfileFuelType] ?: ""
    }

    override suspend fun cacheUserDrivingScoreResponse(userScoreResponse: String) {
        context.appDataStore.edit { prefs ->
            prefs[CACHE_USER_SCORE_RESPONSE_KEY] = userScoreResponse
        }
    }

    override suspend fun cacheEcoScoreResponse(ecoScoreResponse: String) {
        context.appDataStore.edit { prefs -> prefs[CACHE_ECO_SCORE_RESPONSE_KEY] = ecoScoreResponse }
    }

    override suspend fun getEcoScoreExecutedDate(): String {
        val prefs = context.appDataStore.data.first()
        return prefs[ECO_SCORE_EXECUTED_DATE] ?: ""
    }

    /**
     * The date string is stored exactly as given; no format is checked here.
     */
    override suspend fun saveEcoScoreExecutedDate(date: String) {
        context.appDataStore.edit { prefs -> prefs[ECO_SCORE_EXECUTED_DATE] = date }
    }

    override suspend fun getCachedEcoScore(): String {
        val prefs = context.appDataStore.data.first()
        return prefs[CACHE_ECO_SCORE_RESPONSE_KEY] ?: ""
    }


    override suspend fun getCachedUserDrivingScore(): String {
        val prefs = context.appDataStore.data.first()
        return prefs[CACHE_USER_SCORE_RESPONSE_KEY] ?: ""
    }

    /**
     * Removes every key in this file, including the vehicle list and profile fields, not only the
     * cached responses.
     */
    override suspend fun clearEcoScoreDataStore() {
        context.appDataStore.edit { prefs -> prefs.clear() }
    }
}
