/*
 * Decides whether the dashboard should prompt for a vehicle eco class and fuel type, and submits
 * that choice as a new vehicle, an edit to an existing vehicle or an edit to the app user profile.
 * On success, remote fetches and writes call refreshLocalStoredVehicles or
 * refreshLocalAppUserEcoFields. Those two methods read local storage and set the nullable LiveData
 * and StateFlow flags that the UI observes. A null flag means nothing has been decided yet, and
 * the clear methods put flags back to null between screens. Loading and error are reported through
 * the single state flow returned by getMState.
 */
package com.talvario.drivewell.features.ecoscore.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList
import com.talvario.drivewell.features.ecoscore.domain.CreateVehicleUseCase
import com.talvario.drivewell.features.ecoscore.domain.EcoScoreDataStoreUseCase
import com.talvario.drivewell.features.ecoscore.domain.GetProfileUseCase
import com.talvario.drivewell.features.ecoscore.domain.GetVehicleListUseCase
import com.talvario.drivewell.features.ecoscore.domain.UpdateVehicleUseCase
import com.talvario.drivewell.util.DataCache
import com.talvario.sdk.CLog
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class VehicleClassViewModel(
    private val getVehicleListUseCase: GetVehicleListUseCase,
    private val ecoScoreDataStoreUseCase: EcoScoreDataStoreUseCase,
    private val createVehicleUseCase: CreateVehicleUseCase,
    private val updateVehicleUseCase: UpdateVehicleUseCase,
    private val getProfileUseCase: GetProfileUseCase
) : ViewModel() {

    /**
     * Shared by setLoading, hideLoading and showError; whichever was called last decides the value
     * the UI sees.
     */
    private val state = MutableStateFlow<VehicleClassUiState>(VehicleClassUiState.Init)
    /**
     * Set by refreshLocalStoredVehicles to the eco-complete vehicle it picks, or from outside via
     * setPrimaryVehicleId; left as it was when no vehicle has both eco fields.
     */
    private var primaryVehicleId: Long? = null
    private var screen: String? = null

    /**
     * True once the local list has at least one vehicle, false when it is empty, and null until
     * read or after clearVehicleClassData.
     */
    private val _isGetVehiclesFetchMade = MutableLiveData<Boolean?>()
    val isGetVehiclesFetchMade: LiveData<Boolean?> get() = _isGetVehiclesFetchMade

    private fun showError() {
        state.value = VehicleClassUiState.Error
    }

    /**
     * True only when both stored profile values are non-empty; whether it is null also decides if
     * refreshLocalAppUserEcoFields touches shouldShowVehicleFlowInDash.
     */
    private val _isAppUserProfileFetchMade = MutableLiveData<Boolean?>()
    val isAppUserProfileFetchMade: LiveData<Boolean?> get() = _isAppUserProfileFetchMade

    /**
     * Written by both refresh methods, getVehicles, getAppProfileVehicleFields and the three write
     * methods, so the last write wins.
     */
    private val _shouldShowVehicleFlowInDash = MutableLiveData<Boolean?>()
    val shouldShowVehicleFlowInDash: LiveData<Boolean?> get() = _shouldShowVehicleFlowInDash

    private val _addVehicleSuccess = MutableStateFlow<Boolean?>(null)
    val addVehicleSuccess: StateFlow<Boolean?> get() = _addVehicleSuccess

    private val _primaryVehicle = MutableStateFlow<VehicleList.Vehicle?>(null)
    val primaryVehicle: StateFlow<VehicleList.Vehicle?> get() = _primaryVehicle

    /**
     * An empty string means no class is known; neither refresh method ever writes an empty value
     * here.
     */
    private val _appProfileVehicleClass = MutableStateFlow("")
    val appProfileVehicleClass: StateFlow<String> get() = _appProfileVehicleClass

    private val _appProfileFuelType = MutableStateFlow("")
    val appProfileFuelType: StateFlow<String> get() = _appProfileFuelType

    /**
     * Set only when no local vehicle has both eco fields; it names the vehicle the dash flow
     * should ask about.
     */
    private val _firstVehicleWithoutEcoFields = MutableStateFlow<VehicleList.Vehicle?>(null)
    val firstVehicleWithoutEcoFields: StateFlow<VehicleList.Vehicle?> get() = _firstVehicleWithoutEcoFields

    private val _updateVehicleSuccess = MutableStateFlow<Boolean?>(null)
    val updateVehicleSuccess: StateFlow<Boolean?> get() = _updateVehicleSuccess

    private val _shouldShowVehicleSelectionInAddVehicleFlow = MutableLiveData<Boolean?>()
    val shouldShowVehicleSelectionInAddVehicleFlow: LiveData<Boolean?> get() = _shouldShowVehicleSelectionInAddVehicleFlow

    private fun hideLoading() {
        state.value = VehicleClassUiState.IsLoading(false)
    }

    private fun setLoading() {
        state.value = VehicleClassUiState.IsLoading(true)
    }

    /**
     * Holds the user's picks between screens; cleared only after a successful create, update or
     * profile update.
     */
    var selectedVehicleClass: String? = null
    var selectedFuelType: String? = null

    fun clearState() {
        state.value = VehicleClassUiState.Init
    }

    fun clearVehicleClassData() {
        _shouldShowVehicleFlowInDash.value = null
        _isGetVehiclesFetchMade.value = null
        _isAppUserProfileFetchMade.value = null
    }

    fun clearEcoScoreDataStore() {
        viewModelScope.launch {
            ecoScoreDataStoreUseCase.clearEcoScoreDataStore()
        }
    }

    fun clearUpdateFlag() {
        _updateVehicleSuccess.value = null
    }

    fun clearVehicleSelectionInAddFlowFlag() {
        _shouldShowVehicleSelectionInAddVehicleFlow.value = null
    }

    fun getMState(): StateFlow<VehicleClassUiState> {
        return state
    }

    /**
     * Each call starts another collection in viewModelScope, so if the stored flow stays open,
     * earlier collectors keep reacting to later emissions as well.
     */
    fun refreshLocalStoredVehicles() {
        viewModelScope.launch {
            ecoScoreDataStoreUseCase().collect { vehicleListFromLocal ->
                val vehiclesNotEmpty = vehicleListFromLocal.vehicles.isNotEmpty()
                if(vehiclesNotEmpty) {
                    // Iterate through the vehicles
                    var hasEcoInfo = false
                    // The loop never breaks, so when several vehicles have both fields the last
                    // one wins; with [A, B] both complete, B becomes primary.
                    for (vehicle in vehicleListFromLocal.vehicles) {
                        // a vehicle with both eco fields becomes the primary vehicle
                        if (vehicle.ecoClass != null && vehicle.fuelType != null) {
                            _primaryVehicle.value = vehicle
                            primaryVehicleId = vehicle.shortVehicleId
                            _appProfileVehicleClass.value = vehicle.ecoClass!!
                            _appProfileFuelType.value = vehicle.fuelType!!
                            hasEcoInfo = true
                        }
                    }

                    // Fallback order, for example: in [X, Y] where only Y has a tag address, Y is
                    // chosen even if X's primary driver is the current user.
                    if(!hasEcoInfo) {
                        /* Priority:
                        1: Tagged vehicle
                        2: User primary vehicle
                        3: First vehicle
                        */
                        val taggedVehicle =
                            vehicleListFromLocal.vehicles.find { it.tagMacAddress != null }
                        val primaryVehicle = vehicleListFromLocal.vehicles.find { vehicle ->
                            val currentProfile = DataCache.get().currentProfile.value
                            currentProfile?.let {
                                vehicle.primaryDriverShortUserId == it.shortUserId
                            } ?: false
                        }
                        // Index 0 exists because this branch runs only for a non-empty list.
                        val firstVehicle = vehicleListFromLocal.vehicles[0]
                        _firstVehicleWithoutEcoFields.value =
                            taggedVehicle ?: primaryVehicle ?: firstVehicle
                    }

                    // The dash flow is shown exactly when no stored vehicle has both eco fields.
                    _shouldShowVehicleFlowInDash.value = !hasEcoInfo
                    _isGetVehiclesFetchMade.value = true
                } else {
                    _isGetVehiclesFetchMade.value = false
                }

            }
        }
    }

    /**
     * A stored value is copied into its flow only when non-empty, so a blank store keeps whatever
     * a vehicle read set earlier.
     */
    fun refreshLocalAppUserEcoFields() {
        viewModelScope.launch {
            val ecoClass = ecoScoreDataStoreUseCase.getStoredAppProfileVehicleClass()
            val fuelType = ecoScoreDataStoreUseCase.getStoredAppProfileFuelType()
            if (ecoClass.isNotEmpty()) {
                _appProfileVehicleClass.value = ecoClass
            }
            if (fuelType.isNotEmpty()) {
                _appProfileFuelType.value = fuelType
            }
            // On the first call after a clear the fetch flag is null, so only the fetch flag is
            // set; later calls also update the dash flag.
            if (_isAppUserProfileFetchMade.value != null) {
                // show the vehicle flow if either of the values is empty
                _shouldShowVehicleFlowInDash.value = ecoClass.isEmpty() || fuelType.isEmpty()
            }
            // Example: class "X" with an empty fuel type gives false here, and, on a later call,
            // true for the dash flag.
            _isAppUserProfileFetchMade.value = ecoClass.isNotEmpty() && fuelType.isNotEmpty()
        }
    }

    /**
     * Failures are only logged; loading and error state are left unchanged.
     */
    fun getVehicles() {
        viewModelScope.launch {
            getVehicleListUseCase()
                .onStart {
                }
                .catch { cause: Throwable ->
                    CLog.e(VehicleClassViewModel::class.java.simpleName, cause.message.toString())
                }
                .collect { result: VehicleList ->
                    if (result.vehicles.isNotEmpty()) {
                        // only update if we are not in the more-screen flow
                        if(getEntryPointScreen() != "More"){
                            // show selection in vehicle flow if none of the vehicles have both eco_class and fuel_type
                            _shouldShowVehicleSelectionInAddVehicleFlow.value = result.vehicles.none { vehicle -> vehicle.ecoClass != null && vehicle.fuelType != null}
                        }
                        // The dash flags come from the local read, not from this result.
                        refreshLocalStoredVehicles()
                    } else {
                        // An empty remote list always forces the dash flow.
                        _shouldShowVehicleFlowInDash.value = true
                    }
                    val resultFormatted = result.vehicles
                    CLog.i(
                        "VehicleClassViewModel result: ",
                        resultFormatted.toString()
                    )
                }

        }
    }

    /**
     * The parameter holds a screen name; getVehicles compares it with "More".
     */
    fun setEntryPointScreen(vehicle: String) {
        screen = vehicle
    }

    fun getEntryPointScreen(): String? {
        return screen
    }

    fun getPrimaryVehicleId(): Long? {
        return primaryVehicleId
    }

    fun setPrimaryVehicleId(vehicleId: Long?) {
        this.primaryVehicleId = vehicleId
    }

    /**
     * The use case emits a Boolean. True leads to a read of the stored profile values, and false
     * forces the dash flow.
     */
    fun getAppProfileVehicleFields() {
        viewModelScope.launch {
            getProfileUseCase()
                .onStart {
                }
                .catch { cause: Throwable ->
                    CLog.e(VehicleClassViewModel::class.java.simpleName, cause.message.toString())
                }
                .collect { result: Boolean ->
                    if (result) {
                        refreshLocalAppUserEcoFields()
                    } else {
                        _shouldShowVehicleFlowInDash.value = true
                    }
                    CLog.i(
                        "VehicleClassViewModel result status: ",
                        result.toString()
                    )
                }

        }
    }

    fun createVehicle(vehicleClass: String, fuelType: String) {
        viewModelScope.launch {
            val vehicle = hashMapOf(
                "eco_class" to vehicleClass,
                "fuel_type" to fuelType
            )
            // The map is serialised to a JSON object with the keys eco_class and fuel_type.
            val vehicleJson = Gson().toJson(vehicle)
            createVehicleUseCase(vehicleJson)
                .onStart {
                    setLoading()
                }
                .catch {
                    // hideLoading must run before showError, or the state would end as
                    // IsLoading(false) and the error would be lost.
                    hideLoading()
                    _addVehicleSuccess.value = false
                    showError()
                }
                .collect { result: Boolean ->
                    CLog.i("VehicleClassViewModel Vehicle created status: ", result.toString())
                    hideLoading()
                    // No method here resets this flag, so it keeps its last result until another
                    // create finishes.
                    _addVehicleSuccess.value = result
                    if (result) {
                        // refresh local stored vehicles
                        refreshLocalStoredVehicles()
                        // refreshLocalStoredVehicles runs in its own coroutine, so it can later
                        // overwrite this with its own computed value.
                        _shouldShowVehicleFlowInDash.value = false
                        // clear selection
                        selectedVehicleClass = null
                        selectedFuelType = null
                    } else {
                        showError()
                    }
                }
        }
    }

    /**
     * Sends the same two keys as createVehicle plus short_vehicle_id, which is why the map is
     * typed to Any.
     */
    fun updateVehicle(vehicleClass: String, fuelType: String, shortVehicleId: Long) {
        viewModelScope.launch {
            val vehicle = hashMapOf<String, Any>(
                "short_vehicle_id" to shortVehicleId,
                "eco_class" to vehicleClass,
                "fuel_type" to fuelType
            )
            val vehicleJson = Gson().toJson(vehicle)
            // The same use case receives true here and false in updateProfile, along with a
            // different payload.
            updateVehicleUseCase(vehicleJson, true)
                .onStart {
                    setLoading()
                }
                .catch {
                    // As in createVehicle, the order leaves the state at Error.
                    hideLoading()
                    showError()
                }
                .collect { result: Boolean ->
                    CLog.i("VehicleClassViewModel Vehicle updated status: ", result.toString())
                    hideLoading()
                    if (result) {
                        // refresh local stored vehicles
                        refreshLocalStoredVehicles()
                        // Set right away, as createVehicle does, so the dash the answered prompt
                        // passes through on its way to the vehicles does not push it again.
                        _shouldShowVehicleFlowInDash.value = false
                        // Only ever set to true; failures show up through state, and
                        // clearUpdateFlag returns this to null.
                        _updateVehicleSuccess.value = true
                        // clear selection
                        selectedVehicleClass = null
                        selectedFuelType = null
                    } else {
                        showError()
                    }
                }
        }
    }

    /**
     * Writes the profile keys primary_vehicle_class and primary_vehicle_fuel rather than a vehicle
     * record.
     */
    fun updateProfile(vehicleClass: String, fuelType: String) {
        viewModelScope.launch {
            val vehicle = hashMapOf(
                "primary_vehicle_class" to vehicleClass,
                "primary_vehicle_fuel" to fuelType
            )
            val vehicleJson = Gson().toJson(vehicle)
            // Same use case as updateVehicle, with false as the second argument.
            updateVehicleUseCase(vehicleJson, false)
                .onStart {
                    setLoading()
                }
                .catch {
                    hideLoading()
                    showError()
                }
                .collect { result: Boolean ->
                    CLog.i("VehicleClassViewModel Profile updated status: ", result.toString())
                    hideLoading()
                    // If the profile fetch flag is already non-null, refreshLocalAppUserEcoFields
                    // may later replace the false set below with its own value.
                    if (result) {
                        // refresh local app user values
                        refreshLocalAppUserEcoFields()
                        // Set right away, as createVehicle does, so the dash it returns to hides the flow
                        // before the local refresh catches up.
                        _shouldShowVehicleFlowInDash.value = false
                        // Shares the flag with updateVehicle, so observers cannot tell from it
                        // which update succeeded.
                        _updateVehicleSuccess.value = true
                        // clear selection
                        selectedVehicleClass = null
                        selectedFuelType = null
                    } else {
                        showError()
                    }
                }
        }

    }
}
