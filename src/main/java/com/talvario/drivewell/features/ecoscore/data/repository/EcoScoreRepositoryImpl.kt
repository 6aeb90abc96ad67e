/*
 * Wraps the pass-through requester for the eco-score feature and caches its results in
 * EcoScoreDataStoreManager. Each network method sends one synchronous request, logs the reply and
 * maps it to CommonResult.Success or to an Error built by getErrorResponse; thrown exceptions are
 * caught inside these methods and turned into an Error. getVehicles, addVehicle, updateVehicle and
 * getProfile first reject a null or empty URL. Successful vehicle-list and profile replies are
 * written to the data store as raw JSON or as single fields. The getStored and cache methods later
 * read those strings back and parse them with Gson, so getStoredVehicleList returns entries only
 * after one of the vehicle calls has stored a list.
 */
package com.talvario.drivewell.features.ecoscore.data.repository

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager
import com.talvario.drivewell.features.ecoscore.data.model.remote.EcoUserProfile
import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel
import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/**
 * Both dependencies are injected into fields rather than through a constructor, so they must be
 * set before any method runs; reading an unset lateinit field throws
 * UninitializedPropertyAccessException.
 */
class EcoScoreRepositoryImpl : EcoScoreRepository {
    @Inject lateinit var ecoScoreDataStoreManager: EcoScoreDataStoreManager
    @Inject lateinit var passThruRequester: PassThruRequester

    /**
     * Fetches the user's vehicles with a GET request, stores the raw body and returns it parsed as
     * a VehicleList.
     */
    override suspend fun getVehicles(url: String?): CommonResult<VehicleList, AppServerResponse> {
        if (url == null || url.isEmpty()) {
            return getErrorResponse(rawBody = "Error url is empty")
        }
        try {
            val response = passThruRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, url, null, null, null, false)
            if (response == null) {
                CLog.e(TAG, "Error unable to fetch vehicleList data from server ")
                return getErrorResponse(rawBody = "Error unable to fetch vehicleList data from server")
            }
            CLog.i(TAG, "Get vehiles list response :${response.httpCode} - Received Vehicle List ${response.response}")

            when (response.httpCode) {
                PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode -> {
                    // The raw body is saved before parsing. If Gson then throws on a malformed
                    // body, the string is already stored, and the catch block still returns an
                    // error result.
                    val gson = GsonBuilder().create()
                    // Store vehicle list string in  datastore, and parse when needed
                    ecoScoreDataStoreManager.saveVehicleList(response.response)
                    // parse json string to vehicle list user defined objects
                    val vehicleList = gson.fromJson(response.response, VehicleList::class.java)
                    return CommonResult.Success(vehicleList)
                }

                else -> {
                    // Unlike the fallback paths, this passes on the server's own status code and
                    // body, so the caller can see the real failure.
                    return getErrorResponse(response.httpCode, response.response)
                }
            }

        } catch (exception: Exception) {
            // Any exception from the request, the store or the parse ends here as a generic error
            // with code 500.
            exception.printStackTrace()
            CLog.e(TAG, "Error unable to fetch vehicleList data from server ")
            return getErrorResponse(rawBody = "Error unable to fetch vehicleList data from server")
        }
    }
    /**
     * Posts the new vehicle. On success the reply body replaces the stored vehicle list, so
     * getStoredVehicleList later parses that reply as a VehicleList.
     */
    override suspend fun addVehicle(url: String?, body: String?): CommonResult<String, AppServerResponse> {
        if (url == null || url.isEmpty()) {
            return getErrorResponse(rawBody = "Error url is empty")
        }
        try {
            val response = passThruRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, url, null, null, body, false)
            if (response == null) {
                CLog.e(TAG, "Error unable to create a vehicle")
                return getErrorResponse(rawBody = "Error unable to create a vehicle")
            }
            CLog.i(TAG, "add vehicle response :${response.httpCode} - Created a Vehicle ${response.response}")
            // Only exactly 200 counts as success here; any other code, including other 2xx codes,
            // is returned as an error with the server's code and body.
            if (response.httpCode == 200) {
                ecoScoreDataStoreManager.saveVehicleList(response.response)
            } else {
                return getErrorResponse(response.httpCode, response.response)
            }
        } catch (exception: Exception) {
            CLog.e(TAG, "Error unable to create a vehicle")
            return getErrorResponse(rawBody = "Error unable to create a vehicle")
        }
        // Reached only after the 200 branch; the caller gets a fixed "Success" string, not the
        // created vehicle.
        return CommonResult.Success("Success")

    }

    /**
     * Posts a vehicle update. updateVehicleList decides how the reply is read: true stores it as
     * the vehicle list, while false parses it as an EcoUserProfile and keeps only its primary
     * vehicle class and fuel.
     */
    override suspend fun updateVehicle(url: String?, body: String?, updateVehicleList:Boolean): CommonResult<String, AppServerResponse> {
        if (url == null || url.isEmpty()) {
            return getErrorResponse(rawBody = "Error url is empty")
        }
        try {
            // This call goes through the requester held by the PassThroughManager singleton, not
            // the injected passThruRequester field; getProfile does the same.
            val response = PassThroughManager.get().passThruRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, url, null, null, body, false)
            if (response == null) {
                CLog.e(TAG, "Error unable to update a vehicle")
                return getErrorResponse(rawBody = "Error unable to update a vehicle")
            }
            CLog.i(TAG, "update vehicle response :${response.httpCode} - Updated a Vehicle ${response.response}")
            if (response.httpCode == 200) {
                if(updateVehicleList)
                     ecoScoreDataStoreManager.saveVehicleList(response.response)
                else {
                    // If the body cannot be parsed as a profile, the exception lands in the catch
                    // below and the method returns the generic update error.
                    val profileObject = GsonBuilder().create().fromJson(response.response, EcoUserProfile::class.java)
                    ecoScoreDataStoreManager.saveAppProfileVehicleFields(profileObject.primaryVehicleClass, profileObject.primaryVehicleFuel)
                }
            } else {
                return getErrorResponse(response.httpCode, response.response)
            }

        } catch (exception: Exception) {
            CLog.e(TAG, "Error unable to update a vehicle")
            return getErrorResponse(rawBody = "Error unable to update a vehicle")
        }
        return CommonResult.Success("Success")
    }

    /**
     * No URL check here, so a null url goes straight to the requester, and anything it throws is
     * caught below. The return type is nullable, but every path in this method returns a result.
     */
    override suspend fun getCurrentScore(url: String?): CommonResult<ScoreObject, AppServerResponse>? {

        try {
            // The last argument is true for both score requests and false for the vehicle and
            // profile calls.
            val response = passThruRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, url, null, null, null, true)
            if (response != null) {
                CLog.i(TAG, "User score response: ${response.response}")
                when (response.httpCode) {
                    PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode -> {
                        // parse response to data class
                        val scoreObject = GsonBuilder().create().fromJson(response.response, ScoreObject::class.java)
                        return CommonResult.Success(scoreObject)
                    }

                    else -> {
                        // Every non-success code is reported as 500 with a fixed message; the
                        // server's code and body are dropped.
                        return getErrorResponse(rawBody = "Failed to fetch user current score")
                    }
                }

            } else {
                // A null response gives the default error: code 500 and the default message from
                // getErrorResponse.
                return getErrorResponse()
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
            CLog.e(TAG, "Exception while fetching user current score: ${exception.message}")
            return getErrorResponse()
        }
    }

    /**
     * Same flow as getCurrentScore, but the reply is parsed into a VehicleEcoScoreResponseModel.
     * There is no URL check, and failures are reported with code 500.
     */
    override suspend fun getVehicleEcoScore(url: String?): CommonResult<VehicleEcoScoreResponseModel, AppServerResponse> {
        try {
            val response = passThruRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, url, null, null, null, true)
            if (response != null) {
                CLog.i(TAG, "EcoScore response: ${response.response}")
                when (response.httpCode) {
                    PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode -> {
                        // parse response to data class
                        val ecoScoreModel = GsonBuilder().create().fromJson(response.response, VehicleEcoScoreResponseModel::class.java)
                        return CommonResult.Success(ecoScoreModel)
                    }

                    else -> {
                        return getErrorResponse(rawBody = "Failed to fetch eco score response")
                    }
                }

            } else {
                return getErrorResponse()
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
            CLog.e(TAG, "Exception in EcoScore: ${exception.message}")
            return getErrorResponse()
        }
    }

    /**
     * Loads the user profile but returns only "Success". The profile's primary vehicle class and
     * fuel are saved to the data store, where getStoredAppProfileVehicleClass and
     * getStoredAppProfileFuelType read them.
     */
    override suspend fun getProfile(url: String?): CommonResult<String, AppServerResponse> {
        if (url == null || url.isEmpty()) {
            return getErrorResponse(rawBody = "Error url is empty")
        }
        try {
            val response = PassThroughManager.get().passThruRequester.synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, url, null, null, null, false)
            if (response == null) {
                CLog.e(TAG, "Error unable to fetch user profile from server")
                return getErrorResponse(rawBody = "Error unable to fetch user profile from server")
            }
            CLog.i(TAG, "Get Profile response :${response.httpCode} - Received User Profile ${response.response}")
            when (response.httpCode) {
                PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode -> {
                    // parse response to data class
                    val userProfile = GsonBuilder().create().fromJson(response.response, EcoUserProfile::class.java)
                    ecoScoreDataStoreManager.saveAppProfileVehicleFields(userProfile.primaryVehicleClass, userProfile.primaryVehicleFuel)
                    CLog.i(TAG, "Get Profile response :${response.httpCode} -")
                    return CommonResult.Success("Success")
                }

                else -> {
                    return getErrorResponse(response.httpCode, response.response)
                }
            }

        } catch (exception: Exception) {
            CLog.e(TAG, "Error unable to fetch user profile from server")
            return getErrorResponse(rawBody = "Error unable to fetch user profile from server")
        }
    }

    /**
     * Collects the stored string once to check whether it is empty, then collects the flow again
     * to parse it. An empty string gives VehicleList(listOf()). There is no catch here, so a
     * stored string that Gson cannot parse throws to the caller.
     */
    override suspend fun getStoredVehicleList(): VehicleList {
        val vehicleListFlow = ecoScoreDataStoreManager.getVehicleList()
        val data = vehicleListFlow.first()
        return if(data.isEmpty()){
            VehicleList(listOf())
        } else{
            vehicleListFlow
                .map {
                    jsonStringToVehicleList(it)
                }.first()
        }
    }

    /**
     * Gson serialises a null model as the text "null". That text is not empty, so
     * getEcoScoreFromCache passes it to JSONObject, which throws; the catch then makes the method
     * return null.
     */
    override suspend fun cacheEcoScoreResponse(ecoScoreModel: VehicleEcoScoreResponseModel?) {
        ecoScoreDataStoreManager.cacheEcoScoreResponse(Gson().toJson(ecoScoreModel))
    }

    override suspend fun getEcoScoreFromCache(): VehicleEcoScoreResponseModel? {
        val ecoScoreResponse = ecoScoreDataStoreManager.getCachedEcoScore()
        if (ecoScoreResponse.isNotEmpty()) try {
            // Passing the text through JSONObject first rejects anything that is not a JSON object
            // before Gson maps it. Both kinds of failure are caught, and the method then returns
            // null.
            return GsonBuilder().create().fromJson(JSONObject(ecoScoreResponse).toString(), VehicleEcoScoreResponseModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Stores the driving score the same way as the eco score, so null is stored as "null" and read
     * back as null.
     */
    override suspend fun cacheUserDrivingScore(scoreObject: ScoreObject?) {
        ecoScoreDataStoreManager.cacheUserDrivingScoreResponse(Gson().toJson(scoreObject))
    }

    /**
     * An empty string, non-object text or a parse failure all make this return null.
     */
    override suspend fun getUserDrivingScoreFromCache(): ScoreObject? {
        val ecoScoreResponse = ecoScoreDataStoreManager.getCachedUserDrivingScore()
        if (ecoScoreResponse.isNotEmpty()) try {
            return GsonBuilder().create().fromJson(JSONObject(ecoScoreResponse).toString(), ScoreObject::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override suspend fun clearEcoScoreDataStore() {
        ecoScoreDataStoreManager.clearEcoScoreDataStore()
    }

    /**
     * LocalDate.toString gives the ISO-8601 yyyy-MM-dd form, and a null date is stored as the text
     * "null".
     */
    override suspend fun saveEcoScoreLastExecutedDate(date: LocalDate?) {
        ecoScoreDataStoreManager.saveEcoScoreExecutedDate(date.toString())
    }

    /**
     * Returns the stored text as it is; callers must parse it back to a date themselves.
     */
    override suspend fun getEcoScoreLastExecutedDate(): String {
        return ecoScoreDataStoreManager.getEcoScoreExecutedDate()
    }

    override suspend fun getStoredAppProfileFuelType(): String {
        return ecoScoreDataStoreManager.getAppProfileFuelType()
    }

    override suspend fun getStoredAppProfileVehicleClass(): String {
        return ecoScoreDataStoreManager.getAppProfileVehicleClass()
    }
    /**
     * Shared parser for stored vehicle-list JSON; any Gson exception propagates to the caller.
     */
    private fun jsonStringToVehicleList(json_string: String): VehicleList {

        val gx = GsonBuilder().create()
        return gx.fromJson(json_string, VehicleList::class.java)

    }
    companion object {
        const val TAG = "EcoScoreRepository"
        /**
         * Status code used whenever no HTTP code is passed to getErrorResponse.
         */
        const val errorHttpCode = 500
    }

    /**
     * Builds the error result, using errorHttpCode and a generic message when none are given. For
     * example, getErrorResponse(rawBody = "Error url is empty") gives httpCode 500 with that text,
     * and getErrorResponse(404, body) keeps 404 and the server body.
     */
    private fun getErrorResponse(
        httpCode: Int? = null,
        rawBody: String? = null
    ): CommonResult.Error<AppServerResponse> {
        return CommonResult.Error(AppServerResponse().apply {
            this.httpCode = httpCode ?: errorHttpCode
            this.rawBody = rawBody ?: "Error, unable to get response from server"
        })
    }
}
