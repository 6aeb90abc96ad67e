/*
 * Shows a monthly eco-score detail screen that switches between a carbon-emission summary and a
 * fuel-cost summary, with three driving-risk seekbars and three tutorial entries. onViewCreated
 * loads the config and static labels, asks the activity-scoped EcoScoreViewModel for the eco score
 * and driving score, and then collects both flows while the fragment is started. Each non-null
 * eco-score value is stored in ecoScoreDisplayModel and drawn by displayFuelSummary or
 * displayCarbonEmission, chosen by the shared isFuelSummary flag. The same flag is set by the
 * arguments, the segment switch and both display methods. It is read by the resume and pause
 * analytics and by the tutorial click handler.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.math.roundToInt
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwFragment
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.databinding.FragmentEcoScoreDetailsBinding
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.drivewell.features.ecoscore.data.model.local.EcoScoreConfig
import com.talvario.drivewell.features.ecoscore.data.model.local.EcoScoreDisplayModel
import com.talvario.drivewell.features.ecoscore.domain.VehicleRepo
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.EcoScoreViewModel
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.sdk.UserManager
import com.talvario.sdk.types.AppAnalyticsScreen
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import kotlin.math.abs

/**
 * Registers itself as the click listener for the six tutorial views, so onClick handles every
 * tutorial tap.
 */
class EcoScoreDetailsFragment : DwFragment(), View.OnClickListener {
    private var _mBinding: FragmentEcoScoreDetailsBinding? = null
    /**
     * Valid only between onCreateView and the point where _mBinding is set back to null; reading
     * it outside that window throws NullPointerException because of the !!.
     */
    private val binding get() = _mBinding!!
    /**
     * Scoped to the host activity, so the view model and its flows outlive this fragment and keep
     * their last value when it is recreated.
     */
    private val ecoScoreCardViewModel: EcoScoreViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; both display methods read it, so they must not run before that.
     */
    private lateinit var ecoScoreConfig: EcoScoreConfig

    /**
     * True selects the fuel tab, false the emission tab; it also picks the analytics screen and
     * the tutorial keys.
     */
    var isFuelSummary: Boolean = false
    private val vehicleEmissionSummary: AppAnalyticsScreen = AppAnalyticsScreenDw.VEHICLE_EMISSION_SUMMARY
    private val vehicleFuelSummary: AppAnalyticsScreen = AppAnalyticsScreenDw.VEHICLE_FUEL_SUMMARY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = R.layout.fragment_eco_score_details

        mTitleResId = R.string.card_driving_behaviour_details_heading

        // Brings back the model saved in onSaveInstanceState, so a switch toggle after recreation
        // can redraw before the flow emits again; a missing entry leaves the lateinit unset.
        savedInstanceState?.let {
            it.getParcelable<EcoScoreDisplayModel>(ECO_SCORE_DISPLAY_MODEL_BUNDLE_KEY)
                ?.let { ecoScoreDisplayModel = it }
        }
    }

    override fun onPause() {
        super.onPause()
        // Logs false on pause for whichever summary is currently selected; onResume logs true for
        // the same screen, so the pair stays matched while the tab is unchanged.
        if (isFuelSummary) {
            analyticsLogger.logAnalytics(vehicleFuelSummary, false)
        } else {
            analyticsLogger.logAnalytics(vehicleEmissionSummary, false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFuelSummary) {
            analyticsLogger.logAnalytics(vehicleFuelSummary, true)
        } else {
            analyticsLogger.logAnalytics(vehicleEmissionSummary, true)
        }
    }

    /**
     * Displays the carbon emission values on the screen.
     *
     * This function takes a `EcoScoreDisplayModel` object as input and updates the UI with the provided
     * carbon emission value. The emissions unit is taken from the `ecoScoreConfig` object and
     * defaults to "Kg".
     *
     * @param ecoScoreDisplayModel The data model containing the carbon emission value to be displayed.
     */


    private fun displayCarbonEmission(ecoScoreDisplayModel: EcoScoreDisplayModel) {
        // Recorded here so later flow emissions, tutorial taps and pause/resume logging follow the
        // emission tab.
        isFuelSummary = false

        val unit = ecoScoreConfig.emissionsSummary?.unitInfo?.emissionsUnit ?: "Kg"
        var carbonEmissionStr = mActivity.getString(R.string.carbon_emission_title)
        // Locale.ENGLISH keeps a dot as decimal separator; e.g. with a two-argument title pattern,
        // value 12.5 and unit "Kg" give "12.5 Kg", and the appended subscript turns the trailing
        // text into CO₂ once fromHtml renders it.
        carbonEmissionStr =
            String.format(Locale.ENGLISH, carbonEmissionStr, ecoScoreDisplayModel.carbonEmission, unit)
        // Subscript "2" of CO2
        carbonEmissionStr += "<sub><small>2</small></sub>"

        // The marketing pattern is expected to take the month name as its single format argument.
        var summaryTimeStr = getMarketingString("Ecoscore.EmissionSummary.descriptionText.android", 0)
        summaryTimeStr = String.format(summaryTimeStr, ecoScoreDisplayModel.monthName)

        binding.fragmentEcoScoreDetailsValueTv.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.color_green
            )
        )
        binding.fragmentEcoScoreDetailsValueTv.text = Html.fromHtml(carbonEmissionStr, Html.FROM_HTML_MODE_COMPACT)
        binding.fragmentEcoScoreDetailsMonthTv.text = summaryTimeStr
        // Hides the fuel cost, usage and efficiency card that displayFuelSummary shows.
        binding.fragmentEcoScoreFuelSummaryCard.visibility = View.GONE

        // Acceleration and speeding share the high-impact text and braking gets the low-impact
        // one, the same split the fuel tab uses.
        binding.detailsHarshAccelImpact.text =
            Html.fromHtml(getMarketingString("ECOSCORE_RISK_HIGHIMPACT_EMISSION", 0), Html.FROM_HTML_MODE_COMPACT)
        binding.detailsSpeedingImpact.text =
            Html.fromHtml(getMarketingString("ECOSCORE_RISK_HIGHIMPACT_EMISSION", 0), Html.FROM_HTML_MODE_COMPACT)
        binding.detailsHardBrakeImpact.text =
            Html.fromHtml(getMarketingString("ECOSCORE_RISK_LOWIMPACT_EMISSION", 0), Html.FROM_HTML_MODE_COMPACT)

        binding.fragmentEcoScoreFactorsTitle.text =
            Html.fromHtml(getMarketingString("ECOSCORE_FACTORINFO_EMISSION", 0), Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Displays the fuel summary details in the UI based on the provided EcoScoreDisplayModel and configuration.
     *
     */

    private fun displayFuelSummary(ecoScoreDisplayModel: EcoScoreDisplayModel) {
        // Recorded here so later emissions, taps and analytics follow the fuel tab.
        isFuelSummary = true

        // Each unit falls back to a string resource when the config has no fuel summary or unit
        // info.
        val currencyUnit =
            ecoScoreConfig.fuelSummary?.unitInfo?.fuelSavingsUnit ?: resources.getString(R.string.default_currency)
        val lengthUnit =
            ecoScoreConfig.fuelSummary?.unitInfo?.fuelConsumedUnit ?: resources.getString(R.string.default_length)
        val massUnit = ecoScoreConfig.fuelSummary?.unitInfo?.fuelDistanceUnit ?: resources.getString(R.string.default_weight)
        // An exact, case-sensitive check on "gal"; it only chooses the MPG or non-MPG risk texts
        // below.
        val isLocaleMetric = lengthUnit != "gal"

        val isNegativeSavings = ecoScoreDisplayModel.fuelSavings < 0
        // The minus sign is placed before the currency unit, e.g. unit "$" and savings -12.5 give
        // "-$12.5", and 8 gives "$8"; a negative value also turns the headline red below.
        val summaryValueStr = if (isNegativeSavings) {
            "-%s%s".format(currencyUnit, abs(ecoScoreDisplayModel.fuelSavings))
        } else {
            "%s%s".format(currencyUnit, ecoScoreDisplayModel.fuelSavings)
        }
        var summaryTimeStr = getMarketingString("Ecoscore.FuelSummaryCard.savingsText.android", 0)
        summaryTimeStr = java.lang.String.format(summaryTimeStr, ecoScoreDisplayModel.monthName)

        // Uses the model's own price unit when present, otherwise the config currency; e.g. null
        // unit, "$" and 3.5 give "$ 3.5", with a space, unlike the headline value.
        val fuelPriceStr = if(ecoScoreDisplayModel.fuelPriceUnit.isNullOrEmpty()) "$currencyUnit ${ecoScoreDisplayModel.fuelPrice}" else "${ecoScoreDisplayModel.fuelPriceUnit} ${ecoScoreDisplayModel.fuelPrice}"
        var fuelSummaryCostStr = getMarketingString("Ecoscore.FuelSummary.averageCostText.android", 0)
        fuelSummaryCostStr = java.lang.String.format(fuelSummaryCostStr, ecoScoreDisplayModel.monthName)
        //Fuel Used
        val fuelSummaryUsedStr = "${ecoScoreDisplayModel.fuelConsumed} $lengthUnit"
        var fuelUsedCurrentStr =
            getMarketingString("Ecoscore.FuelSummary.estimatedCostText.android", 0)
        fuelUsedCurrentStr =
            java.lang.String.format(fuelUsedCurrentStr, ecoScoreDisplayModel.monthName)

        //Your Efficiency
        var fuelEfficiency = getEfficiencyFormatted(lengthUnit, massUnit, ecoScoreDisplayModel.fuelEfficiency)
        var fuelSummaryEfficiencyStr = getMarketingString("Ecoscore.FuelSummary.averageEfficiencyText.android", 0)

        fuelSummaryEfficiencyStr =
            java.lang.String.format(fuelSummaryEfficiencyStr, ecoScoreDisplayModel.monthName)

        //parse the vehicleClass json string to a json object.
        val vehicleClassJsonObject =
            mMarketing.resolve("VEHICLE_CLASS_JSON_STRING").text

        // The marketing text is parsed as a JSON object with a "vehicles" array whose entries
        // carry an "id" and an "efficiency" object keyed by fuel type.
        val jsonObject = JSONObject(vehicleClassJsonObject)
        val vehicles = jsonObject.getJSONArray("vehicles")
        val selectedVehicle = ecoScoreDisplayModel.vehicleType
        var efficiencyValue  = ""

        // Linear search for the entry whose id equals the model's vehicleType; the efficiency
        // value is read as a string keyed by the model's fuelType.
        for(i in 0 until vehicles.length()){
            val vehicle = vehicles.getJSONObject(i)
            if(vehicle.getString("id") == selectedVehicle){
                val efficiency = vehicle.getJSONObject("efficiency")
                efficiencyValue = efficiency.getString(ecoScoreDisplayModel.fuelType)
                // Stops at the first matching id. When lengthUnit is not "L" the value is
                // converted by 235.214 / value, e.g. "gal" with "10" gives 23.52, which
                // getEfficiencyFormatted rounds to "24 MPG". With "L" the value is used directly.
                break
            }
        }
        //Vehicle Efficiency
        var vehicleEfficiency = getEfficiencyFormatted(
            lengthUnit,
            massUnit,
            if (lengthUnit != "L") 235.214 / efficiencyValue.toDouble() else efficiencyValue.toDouble(),
            true
        )

        binding.fragmentEcoScoreFuelSummaryCard.visibility = View.VISIBLE

        // Red for negative savings and green otherwise; each call sets the color again because the
        // same view is shared with the emission tab, which always sets green.
        if (isNegativeSavings) {
            binding.fragmentEcoScoreDetailsValueTv.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.redAccentColor)
            )
        } else {
            binding.fragmentEcoScoreDetailsValueTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_green
                )
            )
        }
        binding.fragmentEcoScoreDetailsValueTv.text = summaryValueStr
        binding.fragmentEcoScoreDetailsMonthTv.text = summaryTimeStr

        // The _MPG keys are used whenever lengthUnit is exactly "gal".
        var highFuelRiskMessage =
           if(isLocaleMetric) "ECOSCORE_RISK_HIGHIMPACT_FUEL"
        else  "ECOSCORE_RISK_HIGHIMPACT_FUEL_MPG"
        var lowFuelRiskMessage =
           if(isLocaleMetric) "ECOSCORE_RISK_LOWIMPACT_FUEL"
            else  "ECOSCORE_RISK_LOWIMPACT_FUEL_MPG"
        // Unlike the emission tab, these marketing strings are set as plain text without
        // Html.fromHtml.
        binding.detailsHarshAccelImpact.text = getMarketingString(highFuelRiskMessage, 0)
        binding.detailsSpeedingImpact.text = getMarketingString(highFuelRiskMessage, 0)
        binding.detailsHardBrakeImpact.text = getMarketingString(lowFuelRiskMessage, 0)

        binding.fragmentEcoScoreFactorsTitle.text =
            (getMarketingString("ECOSCORE_FACTORINFO_FUEL", 0))

        // The vehicle-efficiency description is not set here; onViewCreated fills it once.
        binding.fragmentEcoScoreSummaryFuelValue.text = fuelPriceStr
        binding.fragmentEcoScoreSummaryFuelDesc.text = fuelSummaryCostStr
        binding.fragmentEcoScoreSummaryFuelUsedValue.text = fuelSummaryUsedStr
        binding.fragmentEcoScoreSummaryFuelUsedDesc.text = fuelUsedCurrentStr
        binding.fragmentEcoScoreSummaryYourEfficiencyValue.text = fuelEfficiency
        binding.fragmentEcoScoreSummaryYourEfficiencyDesc.text = fuelSummaryEfficiencyStr
        binding.fragmentEcoScoreSummaryVehicleEfficiencyValue.text = vehicleEfficiency
    }

    /**
     * Displays the tutorial dialog fragment for the passed title, description and icon keys.
     *
     * <p>Since we are displaying we also handle the analytics logging here itself.</p>
     *
     * @param type marketing key of the tutorial title; its last character is the tutorial step.
     */

    private fun displayTutorialFragment(type: String, description: String, iconPath: String) {
        // The analytics label is the tutorial category plus the last character of the title key,
        // e.g. "ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_2" gives category + "2". Keys without
        // FUELSUMMARY_TUTORIAL are logged under the emission screen.
        if(type.contains("FUELSUMMARY_TUTORIAL") ) {
            analyticsLogger.logCustomEvent(
                vehicleFuelSummary,
                "popup_appear",
                "${AppAnalyticsScreenDw.FUEL_SUMMARY_TUTORIAL.getCategory()}${type[type.length - 1]}",
                null
            )
        }
        else {
            analyticsLogger.logCustomEvent(
                vehicleEmissionSummary,
                "popup_appear",
                "${AppAnalyticsScreenDw.EMISSION_SUMMARY_TUTORIAL.getCategory()}${type[type.length - 1]}",
                null
            )

        }

        // Shown through the activity's fragment manager, so the dialog is hosted by the activity
        // rather than by this fragment's child manager.
        EcoScoreTutorialFragment.newInstance(type, description, iconPath)
            .show(requireActivity().supportFragmentManager, "EcoScoreTutorialFragment")
    }
    /**
     * Formats the fuel efficiency to a readable string.
     *
     * The result is formatted with MPG for gallons, otherwise as "<unit>/100 <distance unit>".
     *
     * @return A formatted string representing the fuel efficiency.
     */
    private fun getEfficiencyFormatted(unit: String, distanceUnit: String, efficiency: Double, isProperty: Boolean = false): String {
         // "gal" matches in any case here. isProperty rounds for MPG, e.g. 23.52 becomes "24 MPG",
         // but truncates otherwise, e.g. 7.9 with "L" and "km" becomes "7 L/100 km". Without
         // isProperty the double is printed unchanged, e.g. "7.9 L/100 km".
         return if (unit.equals("gal", ignoreCase = true)) {
             if (isProperty) {
                 "${efficiency.roundToInt()} MPG"
             } else "${efficiency} MPG"
        } else {
             if (isProperty) {
                 "${efficiency.toInt()} $unit/100 $distanceUnit"
             } else "$efficiency $unit/100 $distanceUnit"

         }
    }

    /**
     * The marketing string named by the key must be a JSON object with a "labels" array; callers
     * read index 0 as the poor label and index 1 as the good label.
     */
    private fun getScaleArray(perksString: String): JSONArray {
        val marketingString = getMarketingString(perksString, 0)
        val jsonObject = JSONObject(marketingString)
        return jsonObject.getJSONArray("labels")
    }

    /**
     * Launched on the fragment's lifecycleScope; repeatOnLifecycle cancels both collectors when
     * the fragment drops below STARTED and restarts them on the next start, so the latest values
     * are redrawn each time.
     */
    private fun observeDataChange() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    ecoScoreCardViewModel.userBehaviourScore.collect { userDrivingScore ->
                        updateUserDrivingScore(userDrivingScore)
                    }
                }
                launch {
                    // Null emissions are skipped, so the screen keeps its previous content until a
                    // real model arrives.
                    ecoScoreCardViewModel.vehicleEcoScore.collect { ecoScoreResponse ->
                        ecoScoreResponse?.let {
                            // Stored so that a later switch toggle can redraw the other tab
                            // without waiting for a new emission.
                            ecoScoreDisplayModel = it
                            if (isFuelSummary) {
                                displayFuelSummary(ecoScoreDisplayModel)
                            } else {
                                displayCarbonEmission(ecoScoreDisplayModel)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigned from the saved state in onCreate or from the view model. Toggling the switch before
     * either has happened only records the chosen tab.
     */
    private lateinit var ecoScoreDisplayModel: EcoScoreDisplayModel
    /**
     * A null score, or a null component in it, puts that seekbar at 0; each value is converted
     * with toInt before it is used as the progress.
     */
    private fun updateUserDrivingScore(userDrivingScore: ScoreObject?) {
        binding.detailsHarshAccelSeekbar.progress = userDrivingScore?.accel?.toInt() ?: 0
        binding.detailsSpeedingSeekbar.progress = userDrivingScore?.speeding?.toInt() ?: 0
        binding.detailsHardBrakeSeekbar.progress = userDrivingScore?.brake?.toInt() ?: 0
    }

    /**
     * Each tutorial row has an icon and a text view mapped to the same step 1, 2 or 3; the current
     * tab picks the fuel or emission title, description and icon keys.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fragment_eco_score_details_tutorial_him_iv,
            R.id.fragment_eco_score_details_tutorial_him_tv -> {
                if (isFuelSummary) {
                    displayTutorialFragment(
                        "ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_1", "ECOSCORE_FUELSUMMARY_TUTORIAL_DESC_1",
                        "ECOSCORE_TUTORIAL_FUEL_MEASURE_ICON"
                    )
                } else {
                    displayTutorialFragment(
                        "ECOSCORE_EMISSIONS_TUTORIAL_TITLE_1",
                        "ECOSCORE_EMISSIONS_TUTORIAL_DESC_1",
                        "ECOSCORE_TUTORIAL_EMISSION_MEASURE_ICON"
                    )
                }
            }

            R.id.fragment_eco_score_details_tutorial_wim_iv,
            R.id.fragment_eco_score_details_tutorial_wim_tv -> {
                if (isFuelSummary) {
                    displayTutorialFragment(
                        "ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_2", "ECOSCORE_FUELSUMMARY_TUTORIAL_DESC_2",
                        "ECOSCORE_TUTORIAL_FUEL_MATTER_ICON"
                    )
                } else {
                    displayTutorialFragment(
                        "ECOSCORE_EMISSIONS_TUTORIAL_TITLE_2",
                        "ECOSCORE_EMISSIONS_TUTORIAL_DESC_2",
                        "ECOSCORE_TUTORIAL_EMISSION_MATTER_ICON"
                    )
                }

            }

            R.id.fragment_eco_score_details_tutorial_htm_iv,
            R.id.fragment_eco_score_details_tutorial_htm_tv -> {
                if (isFuelSummary) {
                    displayTutorialFragment(
                        "ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_3", "ECOSCORE_FUELSUMMARY_TUTORIAL_DESC_3",
                        "ECOSCORE_TUTORIAL_FUEL_IMPROVE_ICON"
                    )
                } else {
                    displayTutorialFragment(
                        "ECOSCORE_EMISSIONS_TUTORIAL_TITLE_3",
                        "ECOSCORE_EMISSIONS_TUTORIAL_DESC_3",
                        "ECOSCORE_TUTORIAL_EMISSION_IMPROVE_ICON"
                    )
                }
            }

        }
    }

    /**
     * Inflates the view binding and returns its root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // to the container itself.
        _mBinding = FragmentEcoScoreDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the binding so later reads through binding fail instead of touching views that are
     * gone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        _mBinding = null
    }

    /**
     * Saves the view model's current value, which may be null, under the key that onCreate reads
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            ECO_SCORE_DISPLAY_MODEL_BUNDLE_KEY,
            ecoScoreCardViewModel.vehicleEcoScore.value
        )
    }

    /**
     * The order matters: model, marketing and config must be set before any getMarketingString
     * call or config read below, and the data requests and observer come last so every view is
     * configured before the first render.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mModel = mActivity.model
        mMarketing = MarketingMaterialsManager.get(mActivity)
        // VehicleRepo must already hold an EcoScoreConfig here; a null or different value fails
        // the cast.
        ecoScoreConfig = VehicleRepo.mEcoScoreConfig.value as EcoScoreConfig
        arguments?.let {
            isFuelSummary = it.getBoolean(HAS_TO_SHOW_FUEL_SUMMARY, false)
        }
        val isEmissionsEnabled = ecoScoreConfig.emissionsSummary?.enabled == true
        val isFuelSummaryEnabled = ecoScoreConfig.fuelSummary?.enabled == true
        // The segment switch is offered only when both summaries are enabled; otherwise the top
        // view and the switch are hidden and the tab stays as the arguments set it.
        if (isEmissionsEnabled && isFuelSummaryEnabled) {
            binding.fragmentEcoScoreSwitch.setTextLeft(
                Html.fromHtml(
                    getMarketingString("ECOSCORE_EMISSIONS_SEGMENT_TITLE", 0),
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
            binding.fragmentEcoScoreSwitch.setTextRight(getMarketingString("ECOSCORE_FUEL_SEGMENT_TITLE", 0))
            // The switch is checked before its listener is attached, so restoring the fuel tab
            // does not trigger a redraw or the tab-change analytics.
            if (isFuelSummary) {
                binding.fragmentEcoScoreSwitch.isChecked = true
            }
            binding.fragmentEcoScoreSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Without a model yet, only the flag changes, and the next flow emission draws
                    // the chosen tab. Either way, the tab being left is logged false and the new
                    // one true.
                    if (::ecoScoreDisplayModel.isInitialized) displayFuelSummary(
                        ecoScoreDisplayModel
                    ) else isFuelSummary = true
                    analyticsLogger.logAnalytics(
                        vehicleEmissionSummary,
                        false
                    )
                    analyticsLogger.logAnalytics(
                        vehicleFuelSummary,
                        true
                    )
                } else {
                    if (::ecoScoreDisplayModel.isInitialized) displayCarbonEmission(
                        ecoScoreDisplayModel
                    ) else isFuelSummary = false
                    analyticsLogger.logAnalytics(
                        vehicleFuelSummary,
                        false
                    )
                    analyticsLogger.logAnalytics(
                        vehicleEmissionSummary,
                        true
                    )
                }
            }
        } else {
            // The tab then stays fixed at whatever the arguments selected.
            binding.ecoScoreDetailsTopView.visibility = View.GONE
            binding.fragmentEcoScoreSwitch.visibility = View.GONE
        }

        // The config must carry riskCategories; names other than braking, speeding and
        // acceleration are ignored, and a missing category leaves that seekbar's labels and range
        // untouched.
        ecoScoreConfig.riskCategories!!.forEach { riskCategory ->
            riskCategory.apply {
                when (name) {
                    "braking" -> {
                        // The scale labels come from the marketing JSON named by the category's
                        // label key.
                        val startLabelArray = getScaleArray(this.riskScale.label)
                        binding.detailsHardBrakeScalePoorTv.text = startLabelArray[0].toString()
                        binding.detailsHardBrakeScaleGoodTv.text = startLabelArray[1].toString()
                        // Range entries must be Ints: index 0 becomes the seekbar min and index 1
                        // the max, e.g. [0, 100].
                        binding.detailsHardBrakeSeekbar.min = riskScale.range[0] as Int
                        binding.detailsHardBrakeSeekbar.max = riskScale.range[1] as Int
                    }

                    "speeding" -> {
                        val startLabelArray = getScaleArray(this.riskScale.label)
                        binding.detailsSpeedingScalePoorTv.text = startLabelArray[0].toString()
                        binding.detailsSpeedingScaleGoodTv.text = startLabelArray[1].toString()
                        binding.detailsSpeedingSeekbar.min = riskScale.range[0] as Int
                        binding.detailsSpeedingSeekbar.max = riskScale.range[1] as Int
                    }

                    "acceleration" -> {
                        val startLabelArray = getScaleArray(this.riskScale.label)
                        binding.detailsHarshAccelScalePoorTv.text = startLabelArray[0].toString()
                        binding.detailsHarshAccelScaleGoodTv.text = startLabelArray[1].toString()
                        binding.detailsHarshAccelSeekbar.min = riskScale.range[0] as Int
                        binding.detailsHarshAccelSeekbar.max = riskScale.range[1] as Int
                    }
                }

            }
        }
        // Static labels are set once here; the display methods only change the per-tab values and
        // texts.
        binding.detailsHarshAccelTitle.text =
            getMarketingString("ECOSCORE_RISK_ACCELERATION", 0)
        binding.detailsSpeedingTitle.text = getMarketingString("ECOSCORE_RISK_SPEEDING", 0)
        binding.detailsHardBrakeTitle.text = getMarketingString("ECOSCORE_RISK_BRAKING", 0)

        binding.fragmentEcoScoreSummaryFuelPriceTitle.text =
            (getMarketingString("Ecoscore.FuelSummary.fuelPrice", 0))
        binding.fragmentEcoScoreSummaryFuelUsedTitle.text =
            (getMarketingString("Ecoscore.FuelSummary.fuelUsed", 0))
        binding.fragmentEcoScoreSummaryVehicleEfficiencyTitle.text =
            (getMarketingString("Ecoscore.FuelSummary.vehicleEfficiency", 0))
        binding.fragmentEcoScoreSummaryYourEfficiencyTitle.text =
            (getMarketingString("Ecoscore.FuelSummary.yourEfficiency", 0))
        binding.fuelSummaryDisclaimerTv.text = (getMarketingString("Ecoscore.FuelSummary.infoText", 0))
        binding.fragmentEcoScoreSummaryVehicleEfficiencyDesc.text =
            (getMarketingString("Ecoscore.FuelSummary.vehicleEfficiencyText", 0))
        binding.fragmentEcoScoreSummaryVehicleEfficiencyDesc.text =
            (getMarketingString("Ecoscore.FuelSummary.vehicleEfficiencyText", 0))

        // Cell titles 1, 2 and 3 correspond to the him, wim and htm rows that onClick maps to
        // tutorial steps 1, 2 and 3.
        binding.fragmentEcoScoreDetailsTutorialHtmTv.text =
            getMarketingString("ECOSCORE_TUTORIAL_CELL_TITLE_3", 0)
        binding.fragmentEcoScoreDetailsTutorialHimTv.text =
            getMarketingString("ECOSCORE_TUTORIAL_CELL_TITLE_1", 0)
        binding.fragmentEcoScoreDetailsTutorialWimTv.text =
            getMarketingString("ECOSCORE_TUTORIAL_CELL_TITLE_2", 0)
        binding.fragmentEcoScoreDetailsTutorialHimTv.setOnClickListener(this)
        binding.fragmentEcoScoreDetailsTutorialHimIv.setOnClickListener(this)
        binding.fragmentEcoScoreDetailsTutorialWimTv.setOnClickListener(this)
        binding.fragmentEcoScoreDetailsTutorialWimIv.setOnClickListener(this)
        binding.fragmentEcoScoreDetailsTutorialHtmTv.setOnClickListener(this)
        binding.fragmentEcoScoreDetailsTutorialHtmIv.setOnClickListener(this)

        // Disabled so the seekbars only display scores and cannot be dragged.
        binding.detailsHarshAccelSeekbar.isEnabled = false
        binding.detailsSpeedingSeekbar.isEnabled = false
        binding.detailsHardBrakeSeekbar.isEnabled = false

        // Both requests use the current user ID; the eco-score request also passes whether the
        // account is a tag user.
        val accountID = UserManager.get(requireContext()).userID
        val isTagUser = mModel.accountManager.isTagUser()
        ecoScoreCardViewModel.getEcoScore(isTagUser, accountID)
        ecoScoreCardViewModel.getUserDrivingScore(UserManager.get(requireContext()).userID)
        observeDataChange()
    }

    /**
     * newInstance passes no arguments, so instances created through it start on the emission tab
     * unless the switch is changed.
     */
    companion object {
        /**
         * Key for the saved EcoScoreDisplayModel; HAS_TO_SHOW_FUEL_SUMMARY is the argument key
         * read in onViewCreated to open on the fuel tab.
         */
        const val ECO_SCORE_DISPLAY_MODEL_BUNDLE_KEY = "ECO_SCORE_DISPLAY_MODEL_BUNDLE_KEY"
        const val HAS_TO_SHOW_FUEL_SUMMARY = "hasToShowFuelSummary"

        const val TAG = "EcoScoreDetailsFragment"

        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment EcoScoreDetailsFragment.
         */
        @JvmStatic
        fun newInstance(): EcoScoreDetailsFragment =
            EcoScoreDetailsFragment()
    }
}
