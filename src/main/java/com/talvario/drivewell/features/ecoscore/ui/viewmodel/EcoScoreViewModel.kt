/*
 * Turns vehicle eco-score results into display values and exposes them, together with the user's
 * driving score, as state flows for the UI. getEcoScore launches the vehicle use case and passes
 * each emission through getEcoScoreDisplayModel. That method sums the distances, derives
 * efficiency, consumption, price and savings, and switches to gallon conversions when the
 * configured fuel unit is "gal". A successful result is cached so that later calls skip the fetch.
 * The started flag blocks overlapping requests until the first emission arrives.
 */
package com.talvario.drivewell.features.ecoscore.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.drivewell.features.ecoscore.data.model.local.EcoScoreDisplayModel
import com.talvario.drivewell.features.ecoscore.data.model.local.FuelVehicleEcoScoreModel
import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel
import com.talvario.drivewell.features.ecoscore.data.utils.EcoScoreUtils
import com.talvario.drivewell.features.ecoscore.domain.GetUserDrivingScoreUseCase
import com.talvario.drivewell.features.ecoscore.domain.GetVehicleEcoScoreUseCase
import com.talvario.drivewell.features.ecoscore.domain.VehicleRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EcoScoreViewModel(
    private val getVehicleEcoScoreUseCase: GetVehicleEcoScoreUseCase,
    private val getUserDrivingScoreUseCase: GetUserDrivingScoreUseCase
) : ViewModel() {
    /**
     * Backing flow for vehicleEcoScore; it stays null until the first emission from the vehicle
     * use case has been mapped.
     */
    private val _vehicleEcoScore = MutableStateFlow<EcoScoreDisplayModel?>(null)
    private val _userBehaviourScore = MutableStateFlow<ScoreObject?>(null)
    /**
     * Holds the mapping of the last non-empty response; once it is set, getEcoScore stops
     * fetching. Only the success branch fills it, so an empty result leaves it null and allows a
     * retry.
     */
    private var ecoScoreDisplayModel: EcoScoreDisplayModel? = null

    // boolean variable to ensure that API is not called multiple
    // times if one call is already active
    private var hasGetEcoScoreStarted = false
    /**
     * Requires vehicleEcoScoreResponseModel to be non-null, which getEcoScore guarantees by
     * substituting a default response.
     */
    private fun getEcoScoreDisplayModel(fuelEcoScoreModel: FuelVehicleEcoScoreModel): EcoScoreDisplayModel {
        val fuelVehicleEcoScoreModel = fuelEcoScoreModel.vehicleEcoScoreResponseModel
        val scoreDate = getMonthName(fuelVehicleEcoScoreModel!!.scoreDate)

        // check if unit system is imperial
        val isImperialUnit =
            VehicleRepo.mEcoScoreConfig.value?.fuelSummary?.unitInfo?.fuelConsumedUnit.equals(
                "gal",
                ignoreCase = true
            )

        // A missing city or highway distance counts as zero; for example, 60 km city plus 40 km
        // highway gives 100 km.
        var distanceTravelled = 0.0
        // add cityFuelDistanceKm and highwayFuelDistanceKm
        fuelVehicleEcoScoreModel.cityFuelDistanceKm?.let {
            distanceTravelled += it
        }

        fuelVehicleEcoScoreModel.highwayFuelDistanceKm?.let {
            distanceTravelled += it
        }

        val fuelConsumed = fuelVehicleEcoScoreModel.fuelConsumed
        // Zero distance, or missing or non-positive fuel, yields 0.0 and avoids dividing by zero.
        // Metric example: 8 litres over 100 km gives (8 / 100) * 100 = 8.0 per 100 km.
        val fuelEfficiency = if (distanceTravelled == 0.0 || fuelConsumed == null || fuelConsumed <= 0) {
            0.0
        } else {
            if (isImperialUnit) {
                EcoScoreUtils.INSTANCE.convertLitreToMiles(distanceTravelled, fuelConsumed)
            } else {
                EcoScoreUtils.INSTANCE.getFormattedTwoDigitDecimalNumber((fuelConsumed / distanceTravelled) * 100)
            }
        }

        var fuelConsumedDisplayValue = if (fuelConsumed != null) {
            EcoScoreUtils.INSTANCE.getFormattedTwoDigitDecimalNumber(fuelConsumed)
        } else {
            0.0
        }

        // fuel consumed value from server is in litre, convert to gallon if imperial unit
        if (fuelConsumedDisplayValue != 0.0) {
            fuelConsumedDisplayValue = if (isImperialUnit) {
                EcoScoreUtils.INSTANCE.convertFuelConsumedToGallons(fuelConsumedDisplayValue)
            } else {
                EcoScoreUtils.INSTANCE.getFormattedTwoDigitDecimalNumber(fuelConsumedDisplayValue)
            }
        }

        val fuelPriceValue = fuelVehicleEcoScoreModel.fuelPricingInfo?.averageFuelPrice ?: 0.0
        // A missing or zero average price is shown as 0.0 without conversion.
        val fuelPrice = if (fuelPriceValue == 0.0) {
            fuelPriceValue
        } else {
            if (isImperialUnit) {
                EcoScoreUtils.INSTANCE.convertFuelPriceToGallons(fuelPriceValue)
            } else {
                EcoScoreUtils.INSTANCE.getFormattedTwoDigitDecimalNumber(fuelPriceValue)
            }
        }

        // Savings are multiplied by fuelPriceValue as received, before any gallon conversion;
        // missing savings give 0.0.
        val fuelSavingValue = if (fuelVehicleEcoScoreModel.fuelSavings != null) {
            fuelVehicleEcoScoreModel.fuelSavings * fuelPriceValue
        } else {
            0.0
        }

        val fuelSavingDisplayValue = if (fuelVehicleEcoScoreModel.fuelSavings != null) {
            if (isImperialUnit) {
                EcoScoreUtils.INSTANCE.getFormattedTwoDigitDecimalNumber(fuelSavingValue)
            } else {
                EcoScoreUtils.INSTANCE.getFormattedTwoDigitDecimalNumber(fuelSavingValue)
            }
        } else {
            EcoScoreUtils.INSTANCE.getFormattedTwoDigitDecimalNumber(fuelSavingValue)
        }

        val emissionValue = fuelVehicleEcoScoreModel.co2Emissions ?: 0.0

        val ecoScorePercentile = fuelVehicleEcoScoreModel.overallNtile ?: 0
        val currencyCode = fuelVehicleEcoScoreModel.fuelPricingInfo?.averageFuelCurrency
        val vehicleType = fuelEcoScoreModel.vehicleType
        val fuelType = fuelEcoScoreModel.fuelType

        return EcoScoreDisplayModel(
            carbonEmission = emissionValue,
            carbonEfficiency = ecoScorePercentile,
            fuelSavings = fuelSavingDisplayValue,
            fuelConsumed = fuelConsumedDisplayValue,
            fuelEfficiency = fuelEfficiency,
            fuelPrice = fuelPrice,
            fuelPriceUnit = currencyCode,
            monthName = scoreDate,
            vehicleType = vehicleType,
            fuelType = fuelType
        )
    }

    /**
     * With no date, returns the current month's full name. Otherwise the second dash-separated
     * part must be a month number; for example, 04 sets Calendar.MONTH to 3, which formats as
     * April in an English locale.
     */
    private fun getMonthName(date: String? = null): String {
        val dateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        val month =
            if (date.isNullOrEmpty()) {
                dateFormat.format(Date()).toString()
            } else {
                val dateValues = date.split("-")
                val calendar = Calendar.getInstance()
                calendar[Calendar.MONTH] = dateValues[1].toInt() - 1
                dateFormat.format(calendar.time).toString()
            }
        return month
    }

    val vehicleEcoScore: StateFlow<EcoScoreDisplayModel?>
        get() = _vehicleEcoScore

    /**
     * Prevents a second launch while a request waits for its first emission. The flag is cleared
     * on each emission, or at once when cached data exists.
     */
    fun getEcoScore(isTagUser: Boolean, shortUserId: Long) {
        if (!hasGetEcoScoreStarted) {
            hasGetEcoScoreStarted = true
            if (ecoScoreDisplayModel == null) {
                viewModelScope.launch {
                    getVehicleEcoScoreUseCase(isTagUser = isTagUser, shortUserId = shortUserId).collect {
                        hasGetEcoScoreStarted = false
                        // A null result still publishes a model built from an empty response, so
                        // the UI gets zeros and the current month instead of staying null.
                        if (it?.vehicleEcoScoreResponseModel == null) {
                            val fuelVehicleEcoScoreModel = VehicleEcoScoreResponseModel()
                            val emptyEcoScoreDisplayModel = getEcoScoreDisplayModel(
                                FuelVehicleEcoScoreModel(
                                    vehicleType = "",
                                    fuelType = "",
                                    vehicleEcoScoreResponseModel = fuelVehicleEcoScoreModel
                                )
                            )
                            _vehicleEcoScore.value = emptyEcoScoreDisplayModel
                        } else {
                            ecoScoreDisplayModel = getEcoScoreDisplayModel(it!!)
                            _vehicleEcoScore.value = ecoScoreDisplayModel

                        }
                    }
                }
            } else {
                // Reset the flag if data is already available
                hasGetEcoScoreStarted = false
            }
        }
    }

    val userBehaviourScore: StateFlow<ScoreObject?>
        get() = _userBehaviourScore

    /**
     * Fetches only while no score has been emitted; each emission replaces the flow value.
     */
    fun getUserDrivingScore(shortUserId: Long) {
        if (userBehaviourScore.value == null) {
            viewModelScope.launch {
                getUserDrivingScoreUseCase.invoke(shortUserId).collect {
                    _userBehaviourScore.value = it
                }
            }
        }
    }
}
