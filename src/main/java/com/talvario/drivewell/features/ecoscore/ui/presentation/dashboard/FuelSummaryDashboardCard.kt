/*
 * Renders a dashboard card showing a month's fuel savings, fuel efficiency and a carbon-efficiency
 * label taken from the eco-score view model. createView sets up the binding, the activity-scoped
 * EcoScoreViewModel, the marketing materials manager and the eco-score config, so it must run
 * before any resume. Each dashboard resume requests a fresh score, and one collector per dashboard
 * view lifecycle owner listens to vehicleEcoScore while STARTED. Each non-null emission either
 * shows placeholders, when fuel savings are exactly zero, or formats real values with units from
 * the config and texts from marketing materials, falling back to string resources.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation.dashboard

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talvario.drivewell.R
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.cards.DashboardCardManager
import com.talvario.drivewell.databinding.FragmentFuelSummaryDashboardCardBinding
import com.talvario.drivewell.features.ecoscore.data.model.local.EcoScoreConfig
import com.talvario.drivewell.features.ecoscore.domain.VehicleRepo
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.EcoScoreViewModel
import com.talvario.sdk.UserManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import kotlin.math.abs

class FuelSummaryDashboardCard : DashboardCardManager(R.layout.fragment_fuel_summary_dashboard_card) {

    /**
     * Assigned in createView; reading viewBinding before then throws a NullPointerException.
     */
    private var _viewBinding: FragmentFuelSummaryDashboardCardBinding? = null
    val viewBinding get() = _viewBinding!!
    private lateinit var ecoScoreCardViewModel: EcoScoreViewModel
    private lateinit var ecoScoreConfig: EcoScoreConfig
    private lateinit var marketingMaterialsManager: MarketingMaterialsManager
    /**
     * Holds the lifecycle owner whose collector is already running, so repeated resumes on the
     * same dashboard view do not start duplicate collectors.
     */
    private var observedOwner: LifecycleOwner? = null

    override fun createView(): View {
        super.createView()
        _viewBinding =
            FragmentFuelSummaryDashboardCardBinding.inflate(mInflater, mParentlayout, false)
        mCardView = viewBinding.root
        // The provider is scoped to the activity, so every card created in that activity gets the
        // same view model instance.
        ecoScoreCardViewModel = ViewModelProvider(
            mActivity, mActivity.defaultViewModelProviderFactory
        )[EcoScoreViewModel::class.java]
        marketingMaterialsManager = MarketingMaterialsManager.get(mActivity)
        // The config must already be loaded; a null value throws here and aborts view creation.
        ecoScoreConfig = VehicleRepo.mEcoScoreConfig.value!!
        viewBinding.fuelSummaryDashboardTitle.text =
            getStringFromMarketingMaterial("ECOSCORE_FUEL_SEGMENT_TITLE")
        return mCardView
    }

    /**
     * Each resume fetches; the collector starts once per dashboard view lifecycle.
     */
    override fun onDashboardResumed() {
        super.onDashboardResumed()
        getEcoScore()
        observeEcoScoreValue()
    }

    private fun getEcoScore() {
        ecoScoreCardViewModel.getEcoScore(
            mModel.accountManager.isTagUser,
            UserManager.get(mActivity).userID
        )
    }

    private fun observeEcoScoreValue() {
        val owner = mDashboard.viewLifecycleOwner
        // Identity check: a recreated dashboard view brings a new owner and starts a fresh
        // collector, while the old one ends with its owner's lifecycleScope.
        if (observedOwner === owner) return
        observedOwner = owner
        // Collection pauses below STARTED and resumes when the view returns to STARTED.
        ecoScoreCardViewModel.vehicleEcoScore.flowWithLifecycle(
            mDashboard.viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach {
            it?.let {
                // Exact comparison, so only a savings value of precisely 0.0 shows placeholders;
                // any other value, however small, takes the real-values path.
                if (it.fuelSavings == 0.0) {
                    displayDefaultValues(it.monthName)
                } else {
                    setFuelSummaryCardValues(
                        it.fuelEfficiency, it.fuelSavings, it.monthName, it.carbonEfficiency
                    )
                }
            }
        }.launchIn(mDashboard.viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each unit helper uses the config value and falls back to a string resource when fuelSummary,
     * unitInfo or the unit itself is null.
     */
    private fun getDefaultFuelConsumedUnit() = ecoScoreConfig.fuelSummary?.unitInfo?.fuelConsumedUnit
        ?: mActivity.getString(R.string.litres_unit)
    private fun getDefaultFuelSavingsUnit() = ecoScoreConfig.fuelSummary?.unitInfo?.fuelSavingsUnit
        ?: mActivity.getString(R.string.dollar_sign)
    private fun getDefaultDistanceUnit() = ecoScoreConfig.fuelSummary?.unitInfo?.fuelDistanceUnit
        ?: mActivity.getString(R.string.hundred_km_unit)


    private fun setFuelSummaryCardValues(
        fuelEfficiency: Double,
        fuelSavings: Double,
        monthName: String,
        carbonEfficiency: Int
    ) {
        var fuelSavingsCostText = "${getDefaultFuelSavingsUnit()}$fuelSavings"
        // A negative value moves the sign in front of the unit: with unit "$", -3.5 becomes
        // "-$3.5" rather than "$-3.5", and the text is later colored red.
        val isSavings = fuelSavings < 0
        if (isSavings) {
            fuelSavingsCostText = "-${getDefaultFuelSavingsUnit()}${abs(fuelSavings)}"
        }
        val fuelConsumedUnit = getDefaultFuelConsumedUnit()
        val distanceUnit = getDefaultDistanceUnit()
        // A consumed unit starting with "gal" in any case switches to MPG: 7.2 with "L" and "km"
        // gives "7.2 L/100 km", with "Gallons" gives "7.2 MPG".
        val fuelEfficiencyValue = when {
            fuelConsumedUnit.startsWith("gal", ignoreCase = true) -> "$fuelEfficiency MPG"
            else -> "$fuelEfficiency $fuelConsumedUnit/100 $distanceUnit"
        }
        // The marketing text is used as a format string with the month name as its only argument.
        val fuelMonthSavings = String.format(
            getStringFromMarketingMaterial("Ecoscore.FuelSummaryCard.savingsText.android"),
            monthName
        )
        val fuelMonthEfficiency = String.format(
            getStringFromMarketingMaterial("Ecoscore.FuelSummaryCard.efficiencyText.android"),
            monthName
        )

        // Uses the second label and replaces the literal token "%d%" with the carbon efficiency,
        // so 42 turns "%d%" into "42".
        val fuelSummaryLabelString = getFuelSummaryLabel(1).replace("%d%", carbonEfficiency.toString())

        viewBinding.apply {
            fuelSavingsCost.text = fuelSavingsCostText
            if (isSavings) {
                fuelSavingsCost.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.cmtRed
                    )
                )
            }
            fuelSavingsValue.text = fuelEfficiencyValue
            fuelSummaryDashboardDesc.text = fuelSummaryLabelString
            fuelSavingsCostMonthTv.text = fuelMonthSavings
            fuelSavingsValueMonthTv.text = fuelMonthEfficiency

            // Setting this listener replaces the no-op listener that displayDefaultValues
            // installs, so taps work only after real values arrive.
            fuelSummaryDashboardParent.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean("hasToShowFuelSummary", true)
                mActivity.showFragment("EcoScoreDetailsFragment", bundle)
            }
        }
    }

    /**
     * Looks up a marketing material by key and returns its text.
     */
    private fun getStringFromMarketingMaterial(tealeafKey: String): String {
        return marketingMaterialsManager.resolve(tealeafKey).text
    }

    companion object {
        /** Card tap: opens the eco-score details on the fuel summary (click entry point used by AccountDeletionClickRouter). */
        @JvmStatic
        fun onViewClicked(target: FuelSummaryDashboardCard, view: View) {
            val bundle = Bundle()
            bundle.putBoolean("hasToShowFuelSummary", true)
            target.mActivity.showFragment("EcoScoreDetailsFragment", bundle)
        }

        @JvmStatic
        fun newInstance() = FuelSummaryDashboardCard()
    }

    /**
     * Placeholder state: zero cost with the savings unit, dashes instead of an efficiency figure,
     * and the first label without substitution.
     */
    private fun displayDefaultValues(monthName: String) {
        val fuelSavingsCostText = "${getDefaultFuelSavingsUnit()}0.00"
        val hundredKmUnit = getDefaultDistanceUnit()
        val fuelConsumedUnit = getDefaultFuelConsumedUnit()
        val fuelEfficiencyValue = when {
            fuelConsumedUnit.startsWith("gal", ignoreCase = true) -> "--MPG"
            else -> "-- $fuelConsumedUnit/100 $hundredKmUnit"
        }
        val fuelMonthSavings = String.format(
            getStringFromMarketingMaterial("Ecoscore.FuelSummaryCard.savingsText.android"),
            monthName
        )
        val fuelMonthEfficiency = String.format(
            getStringFromMarketingMaterial("Ecoscore.FuelSummaryCard.efficiencyText.android"),
            monthName
        )
        viewBinding.apply {
            fuelSavingsCost.text = fuelSavingsCostText
            fuelSavingsValue.text = fuelEfficiencyValue
            fuelSummaryDashboardDesc.text = getFuelSummaryLabel(0)
            fuelSavingsCostMonthTv.text = fuelMonthSavings
            fuelSavingsValueMonthTv.text = fuelMonthEfficiency

            // No action while only placeholder values are shown
            fuelSummaryDashboardParent.setOnClickListener { }
        }
    }

    /**
     * Index 0 serves the placeholder state and index 1 the real-values state.
     */
    private fun getFuelSummaryLabel(index: Int): String {
        val labelKey = ecoScoreConfig.fuelSummary?.fuelMessages
            ?: "EMISSIONS_SCALE_JSON_STRING"
        // The resolved text must parse as a JSON object with a "labels" array; malformed text or a
        // missing index throws a JSONException.
        val labelValue = JSONObject(getStringFromMarketingMaterial(labelKey))
        return labelValue.getJSONArray("labels").getString(index)
    }
}
