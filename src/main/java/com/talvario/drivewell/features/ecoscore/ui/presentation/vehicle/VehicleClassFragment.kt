/*
 * Drives a screen where the user picks a vehicle class and a fuel type and saves them, either as a
 * vehicle record for TAG drive-detector users or as app-profile fields for everyone else.
 * onViewCreated fills the labels from marketing texts with resource fallbacks, then shows the
 * selection held in the shared view model, which wins over the stored app-profile values. It also
 * looks up the efficiency for the shown class and hands it to the fuel type screen. The done
 * button sends the save to updateVehicle, createVehicle or updateProfile, depending on isTagUser
 * and which vehicles the view model holds. Three collectors react to the view model's state, add
 * result and update result by showing a snackbar, navigating or opening a success dialog.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle

import com.google.android.material.snackbar.Snackbar
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talvario.drivewell.R
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.databinding.FragmentVehicleSelectionBinding
import com.talvario.drivewell.features.ecoscore.data.Efficiency
import com.talvario.drivewell.features.ecoscore.data.VehicleType
import com.talvario.drivewell.features.ecoscore.data.utils.EcoScoreUtils
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassUiState
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.sdk.CLog
import com.talvario.sdk.Model
import com.talvario.sdk.types.AppAnalyticsScreen
import com.talvario.sdk.types.DriveDetectorType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import android.content.DialogInterface

@AndroidEntryPoint
class VehicleClassFragment :  Hilt_VehicleClassFragment() {
    /**
     * Backing field for the binding, set in onCreateView and cleared in onDestroy.
     */
    private var _viewBinding: FragmentVehicleSelectionBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has run or after onDestroy.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Scoped to the activity, so choices made on the vehicle class and fuel type screens are still
     * here when this fragment's view is created again.
     */
    private val vehicleClassViewModel: VehicleClassViewModel by activityViewModels()
    /**
     * Efficiency of the class currently shown. It stays all zero until onViewCreated resolves a
     * class, and it is what the fuel type screen receives.
     */
    private var efficiency: Efficiency = Efficiency(0,0,0)
    /**
     * Set from the active drive detector in setDoneButtonOnClickListener. Both result collectors
     * read it, and onViewCreated calls that method before starting them.
     */
    var isTagUser = false

    /**
     * App-profile vehicle class, copied in onViewCreated only when non-empty. It is the fallback
     * when nothing was selected in this session.
     */
    private var vehicleClassStoreValue:String? = null
    /**
     * App-profile fuel type key, shown through its display value only when no class is selected in
     * this session.
     */
    private var fuelTypeStoreValue: String? = null

    companion object {
        /** Vehicle type arrow: opens the vehicle class selection (click entry point used by AccountDeletionClickRouter). */
        @JvmStatic
        fun onViewClicked(target: VehicleClassFragment, view: View) {
            // The event is logged against the dash or More screen before navigating, using the
            // same entry-point check as the instance methods.
            target.logCustomAnalytics(AppAnalyticsScreenDw.VEHICLE_CLASS_SELECTION)
            target.mActivity.showFragment("VehicleSelectionFragment")
        }

        /** Button of the vehicle saved dialog: closes it. */
        @JvmStatic
        fun onSuccessDialogDismissed(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        const val TAG = "VehicleClassFragment"

        /**
         * Only the presence of this argument key is checked; its value is never read.
         */
        const val FROM_MORE_MENU = "FROM_MORE_MENU"
        /**
         * Key for the efficiency Parcelable in the bundle passed to FuelTypeSelectionFragment.
         */
        const val EFFICIENCY = "EFFICIENCY"
        /**
         * Key for the fuel type label currently shown, in that same bundle.
         */
        const val FUEL_TYPE = "FUEL_TYPE"
        /**
         * Read as a boolean; only true sends the add-vehicle result to VehiclesFragment.
         */
        const val INSIDE_VEHICLE_ADD_FLOW = "INSIDE_VEHICLE_ADD_FLOW"

        @JvmStatic
        fun newInstance(): VehicleClassFragment {
            val fragment = VehicleClassFragment()
            CLog.v(TAG, "VehicleClassFragment newInstance")

            return fragment
        }
    }

    /**
     * Used whenever the entry point is anything other than exactly "More", null included.
     */
    private val dashVehicleClassScreen: AppAnalyticsScreen = AppAnalyticsScreenDw.VEHICLE_CLASS_DASH

    /**
     * Used only when the entry point equals "More".
     */
    private val moreVehicleClassScreen: AppAnalyticsScreen = AppAnalyticsScreenDw.VEHICLE_CLASS_MORE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only ids are stored here; onCreateView inflates the binding itself.
        mLayoutResId = R.layout.fragment_vehicle_selection
        mTitleResId = R.string.title_vehicle_selection
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the in-progress picks in the activity-scoped view model, so the next instance
        // starts from the app-profile values.
        vehicleClassViewModel.selectedVehicleClass = null
        vehicleClassViewModel.selectedFuelType = null
        mActivity.vehicleClassViewModel.clearVehicleSelectionInAddFlowFlag()
        // The binding is released here, in onDestroy rather than in onDestroyView.
        _viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        // more menu
        if(vehicleClassViewModel.getEntryPointScreen() != "More"){
            // false here pairs with the true logged in onResume, bracketing the time the screen is
            // visible.
            analyticsLogger.logAnalytics(dashVehicleClassScreen, false)
        } else {
            analyticsLogger.logAnalytics(moreVehicleClassScreen, false)
        }
    }

    override fun onResume() {
        super.onResume()
        if(vehicleClassViewModel.getEntryPointScreen() != "More"){
            // hide back arrow
            mActivity.setDisplayHomeAsUpEnabled(false)
            analyticsLogger.logAnalytics(dashVehicleClassScreen, true)
        } else {
            analyticsLogger.logAnalytics(moreVehicleClassScreen, true)
        }
    }

    /**
     * Scans the vehicle list for the entry whose id equals the class. A null or empty list, a null
     * class or no match all give Efficiency(0,0,0).
     */
    private fun getEfficiency(vehicleClass: String?): Efficiency {
        val vehicleList: List<VehicleType>? =
            EcoScoreUtils.INSTANCE.getVehicleList(mActivity)
        if (vehicleList != null && vehicleList.isNotEmpty()) {
            for (vehicleType in vehicleList) {
                if (vehicleType.id == vehicleClass) {
                    return vehicleType.efficiency
                }
            }
        }
        return Efficiency(0,0,0)
    }

    /**
     * Builds the key from the prefix plus the upper-cased class, e.g. "compact" with
     * "VEHICLE_CLASS_NAME_" resolves "VEHICLE_CLASS_NAME_COMPACT". It returns null when the
     * manager or the text is missing, and callers then keep the existing label.
     */
    private fun getVehicleClassFromMarketingMaterial(key: String, prefixKey: String): String? {
        val marketingMaterialsManager = MarketingMaterialsManager.get(mActivity)?: return null
        val materialKey = prefixKey + key.uppercase()
        val vehicleClassMarketingMaterial =
            marketingMaterialsManager.resolve(materialKey)

        return vehicleClassMarketingMaterial?.text
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            viewBinding.loadingProgressBar.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the bar takes no layout space.
            viewBinding.loadingProgressBar.visibility = View.GONE
        }
    }

    private fun handleState(state: VehicleClassUiState) {
        when (state) {
            is VehicleClassUiState.IsLoading -> handleLoading(state.isLoading)

            is VehicleClassUiState.Error -> {
                // Anchored to the binding root, so this needs a live view; the collector only runs
                // while the view lifecycle is at least STARTED.
                Snackbar.make(viewBinding.root, R.string.alert_api_error, Snackbar.LENGTH_LONG).show()
                logApiResultAnalytics(AppAnalyticsScreenDw.VEHICLE_UPDATE_FAILURE)
                // The state is reset after the failure is shown and logged. If the flow replays
                // its latest value when the view returns to STARTED, the same Error would
                // otherwise be handled again.
                vehicleClassViewModel.clearState()
            }

            is VehicleClassUiState.Init ->  {}

        }
    }

    /**
     * Records an "api_request" event carrying the given success or failure result, under the dash
     * or More screen.
     */
    private fun logApiResultAnalytics(screen: AppAnalyticsScreenDw) {
        // more menu
        if(vehicleClassViewModel.getEntryPointScreen() != "More"){
            analyticsLogger.logCustomEvent(
                dashVehicleClassScreen,
                "api_request",
                screen,
                null)
        } else {
            analyticsLogger.logCustomEvent(
                moreVehicleClassScreen,
                "api_request",
                screen,
                null
            )
        }
    }

    /**
     * Records a button or navigation event under the same screen choice as the analytics in
     * onPause and onResume.
     */
    private fun logCustomAnalytics(screen: AppAnalyticsScreenDw) {
        // more menu
        if(vehicleClassViewModel.getEntryPointScreen() != "More"){
            analyticsLogger.logEvent(dashVehicleClassScreen , screen)
        } else {
            analyticsLogger.logEvent(moreVehicleClassScreen , screen)
        }
    }

    private fun observeShowVehicleFlowInDashFlag() {

        // Read once, when the collector is set up. A later change to the entry point is not seen
        // by this collector.
        val fromScreen = vehicleClassViewModel.getEntryPointScreen()
        val bundle = Bundle()
        // Tells VehiclesFragment it was opened from the dashboard; the same flag is sent for every
        // navigation here.
        bundle.putBoolean("is_launched_from_dashboard", true)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so a flow that replays its
            // value delivers it again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vehicleClassViewModel.addVehicleSuccess
                    .collect { action ->
                        action?.let {
                            // Branch order decides the outcome. A non-TAG user receiving true goes
                            // to the dashboard. A TAG user inside the add flow goes to
                            // VehiclesFragment whichever boolean arrives. Otherwise, only true
                            // with no recorded entry point navigates.
                            if(!isTagUser && it) {
                                mActivity.showFragment("DashboardFragment")
                            } else if(arguments != null && requireArguments().containsKey(INSIDE_VEHICLE_ADD_FLOW)
                                && requireArguments().getBoolean(INSIDE_VEHICLE_ADD_FLOW)) {
                                mActivity.showFragment("VehiclesFragment", bundle)
                            } else if(action && fromScreen == null) {
                                mActivity.popBackStack(false) // the answered prompt does not stay under the vehicles
                                mActivity.showFragment("VehiclesFragment", bundle)
                            }
                        }
                    }
            }

        }
    }

    /**
     * Runs in the view lifecycle scope, so collection ends with the view and pauses below STARTED.
     */
    private fun observeState() {
        vehicleClassViewModel.getMState()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state -> handleState(state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeUpdateCallStatus() {
        // Same capture-once rule as the add observer.
        val fromScreen = vehicleClassViewModel.getEntryPointScreen()
        val bundle = Bundle()
        bundle.putBoolean("is_launched_from_dashboard", true)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vehicleClassViewModel.updateVehicleSuccess
                    .collect { action ->
                        action?.let {
                            if(!isTagUser && it) {
                                mActivity.showFragment("DashboardFragment")
                            } else if(action && fromScreen == null) {
                                mActivity.popBackStack(false) // the answered prompt does not stay under the vehicles
                                mActivity.showFragment("VehiclesFragment", bundle)
                            } else if(action){
                                viewBinding.doneButton.isEnabled = false
                                showSuccessAlertDialog()
                            }
                            // Reset after every non-null value, whichever branch ran, including
                            // when none did.
                            vehicleClassViewModel.clearUpdateFlag()
                        }
                    }
            }

        }
    }

    private fun setDoneButtonOnClickListener() {
        viewBinding.let { viewBinding ->
            val model: Model? = mActivity.model
            // A null model or configuration makes activeDriveDetector null, so isTagUser becomes
            // false.
            val activeDriveDetector: DriveDetectorType? = model?.configuration?.activeDriveDetector
            isTagUser = activeDriveDetector == DriveDetectorType.TAG
            viewBinding.doneButton.setOnClickListener {
                logCustomAnalytics(AppAnalyticsScreenDw.DONE_PRESSED)
                // The fuel type is taken from the label on the arrow and turned back into a key by
                // getFuelTypeKey. If nothing was picked, that label is the select text.
                var fuelType = viewBinding.fuelTypeNavigateArrow.text.toString()
                if(isTagUser){
                    // for existing primary vehicle we just update the vehicle class and fuel type
                    if(vehicleClassViewModel.primaryVehicle.value != null){
                        // With a primary vehicle, an update runs only once a fuel type was picked
                        // in this session. The class falls back to the stored app-profile class,
                        // and if both are null nothing is sent.
                        if(vehicleClassViewModel.selectedFuelType != null) {
                            val updateVehicleClass = vehicleClassViewModel.selectedVehicleClass ?: vehicleClassStoreValue
                            updateVehicleClass?.let {
                                vehicleClassViewModel.updateVehicle(
                                    updateVehicleClass,
                                    EcoScoreUtils.INSTANCE.getFuelTypeKey(fuelType, mActivity),
                                    vehicleClassViewModel.primaryVehicle.value!!.shortVehicleId
                                )
                            }
                        }
                    } else if(vehicleClassViewModel.primaryVehicle.value == null && vehicleClassViewModel.firstVehicleWithoutEcoFields.value != null){
                        // we will assume atleast one vehicle exist at this point and lets pick the first vehicle and update it if we have the required info
                        val firstvehicle = vehicleClassViewModel.firstVehicleWithoutEcoFields.value
                        // There is no primary vehicle, but one vehicle lacks eco fields. It is
                        // updated only when a class was selected in this session, with no fallback
                        // to the stored class.
                        firstvehicle?.let {
                            val shortVehicleId = firstvehicle.shortVehicleId
                            val vehicleClass = vehicleClassViewModel.selectedVehicleClass
                            vehicleClass?.let {
                                vehicleClassViewModel.updateVehicle(
                                    vehicleClass,
                                    EcoScoreUtils.INSTANCE.getFuelTypeKey(fuelType, mActivity),
                                    shortVehicleId
                                )
                            }
                        }
                    } else {
                        // With neither vehicle, a vehicle is created only when a class was
                        // selected in this session.
                        vehicleClassViewModel.selectedVehicleClass?.let { vehicleClass ->
                            val fuelTypeKey = EcoScoreUtils.INSTANCE.getFuelTypeKey(fuelType, mActivity)
                            vehicleClassViewModel.createVehicle(vehicleClass, fuelTypeKey)
                        }
                    }

                } else {
                    // Non-TAG users save to the app profile instead of a vehicle record.
                    var storeApiCompleted = false
                    vehicleClassViewModel.selectedVehicleClass?.let { vehicleClass ->
                        val fuelTypeKey = EcoScoreUtils.INSTANCE.getFuelTypeKey(fuelType, mActivity)
                        vehicleClassViewModel.updateProfile(vehicleClass, fuelTypeKey)
                        // Marks that a save was sent, so the fallback below does not send a second
                        // one.
                        storeApiCompleted = true
                    }
                    // With no class picked this session, the stored class is saved with the fuel
                    // currently shown. For example, changing only the fuel re-sends the profile
                    // class alongside the new fuel key.
                    if(!storeApiCompleted && vehicleClassViewModel.appProfileVehicleClass.value.isNotEmpty()) {
                        val vehicleClass = vehicleClassViewModel.appProfileVehicleClass.value
                        val fuelTypeKey = EcoScoreUtils.INSTANCE.getFuelTypeKey(fuelType, mActivity)
                        vehicleClassViewModel.updateProfile(vehicleClass, fuelTypeKey)
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun showSuccessAlertDialog() {
        val builder = AlertDialog.Builder(mActivity)
        builder.setMessage(
            getMarketingString(
                "VehicleClass.SuccessAlertDialog.text",
                R.string.txt_vehicle_class_success_message
            )
        )
            .setPositiveButton(getMarketingString("VehicleClass.AlertDialog.DismissButton.text",
                R.string.button_txt_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        val dialog: AlertDialog = builder.create()
        dialog.show()
        logApiResultAnalytics(AppAnalyticsScreenDw.VEHICLE_UPDATE_SUCCESS)
    }

    override fun onBackPressed(): Boolean {
        // For any entry point other than "More", this returns true without delegating to super.
        // From More, the base handling applies.
        return if(vehicleClassViewModel.getEntryPointScreen() != "More"){
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        _viewBinding = FragmentVehicleSelectionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        viewBinding.let { viewBinding ->
            mMarketing = MarketingMaterialsManager.get(mActivity)
            viewBinding.selectionTitle.text = mMarketing?.resolve("VehicleClass.title")?.text
                ?: mActivity.resources.getString(R.string.txt_primary_vehicle_selection_header)
            viewBinding.selectionDescription.text = mMarketing?.resolve("VehicleClass.description")?.text
                ?: mActivity.resources.getString(R.string.txt_primary_vehicle_selection_detail)
            viewBinding.vehicleClassTitle.text = mMarketing?.resolve("VehicleClass.navigationTitle")?.text
                ?: mActivity.resources.getString(R.string.title_vehicle_class)
            viewBinding.fuelTypeTitle.text = mMarketing?.resolve("FuelType.navigationTitle")?.text
                ?: mActivity.resources.getString(R.string.title_fuel_type)
            viewBinding.vehicleTypeNavigateArrow.text = mMarketing?.resolve("VehicleClass.select")?.text
                ?: mActivity.resources.getString(R.string.button_txt_select)
            // Both arrows start with the same select text. The check at the end of this method
            // compares the vehicle arrow against the resource version of it.
            viewBinding.fuelTypeNavigateArrow.text = mMarketing?.resolve("VehicleClass.select")?.text
                ?: mActivity.resources.getString(R.string.button_txt_select)

            if (arguments != null && requireArguments().containsKey(FROM_MORE_MENU)) {
                //OPENED FROM MORE OPTIONS
                vehicleClassViewModel.setEntryPointScreen("More")
                val model: Model? = mActivity.model
                val activeDriveDetector: DriveDetectorType? = model?.configuration?.activeDriveDetector
                // This title we show for non tag users
                if(activeDriveDetector != DriveDetectorType.TAG) {
                    viewBinding.selectionTitle.text = mMarketing?.resolve("VehicleClass.updateEmptyTitle")?.text
                        ?: mActivity.resources.getString(R.string.vehicles_vehicle_update_no_car_title)
                } else {
                    // for selcted car we show the name accordingly
                    viewBinding.selectionTitle.text = mMarketing?.resolve("VehicleClass.updateEmptyTitle")?.text
                        ?: mActivity.resources.getString(R.string.vehicles_vehicle_update_no_car_title)
                    val vehicleDetails = vehicleClassViewModel.primaryVehicle.value
                    vehicleDetails?.let {
                        if (!vehicleDetails.nickname.isNullOrEmpty()) {
                            val updateTitle = mMarketing?.resolve("VehicleClass.updateTitle.android")?.text
                                ?: mActivity.getString(R.string.vehicles_vehicle_update_car_title)
                            // Formats the template with the nickname as its only argument, so the
                            // template is expected to hold one placeholder.
                            viewBinding.selectionTitle.text = String.format(
                                updateTitle, vehicleDetails.nickname
                            )

                        }
                    }
                }

            }

            // Stored vehicle class and fuel type from the app profile
            if (vehicleClassViewModel.appProfileVehicleClass.value.isNotEmpty()) {
                // Empty values are skipped, so the store fields stay null and the fallbacks below
                // do nothing.
                vehicleClassStoreValue = vehicleClassViewModel.appProfileVehicleClass.value
            }
            if (vehicleClassViewModel.appProfileFuelType.value.isNotEmpty()) {
                fuelTypeStoreValue = vehicleClassViewModel.appProfileFuelType.value
            }

            // A vehicle class already selected takes precedence over the stored one
            vehicleClassViewModel.selectedVehicleClass?.let {
                val marketingString =
                    getVehicleClassFromMarketingMaterial(
                        it,
                        "VEHICLE_CLASS_NAME_"
                    )
                // The label changes only when marketing text exists for the class. The efficiency
                // is still looked up when it does not.
                marketingString?.let { viewBinding.vehicleTypeNavigateArrow.text = marketingString }
                efficiency = getEfficiency(it)

            } ?: run {
                vehicleClassStoreValue?.let {
                    val marketingString =
                        getVehicleClassFromMarketingMaterial(
                            it,
                            "VEHICLE_CLASS_NAME_"
                        )
                    marketingString?.let { viewBinding.vehicleTypeNavigateArrow.text = marketingString }
                    efficiency = getEfficiency(it)
                }
                //We are setting the stored fuelType value to fuelType selection
                fuelTypeStoreValue?.let { viewBinding.fuelTypeNavigateArrow.text = fuelTypeStoreValue?.let { EcoScoreUtils.INSTANCE.getFuelTypeDisplayValue(it, mActivity) } }
                viewBinding.doneButton.isEnabled = false
            }

            // A fuel picked this session overrides the label, and Done is enabled as A || (B &&
            // C). A: the stored fuel is non-empty and displays differently from the pick. B && C:
            // a class is picked and it differs from the stored class. For example, stored "Petrol"
            // with pick "Diesel" enables Done even if the class is unchanged.
            vehicleClassViewModel.selectedFuelType?.let {
                viewBinding.fuelTypeNavigateArrow.text = it
                viewBinding.doneButton.isEnabled = (vehicleClassViewModel.appProfileFuelType.value.isNotEmpty() && EcoScoreUtils.INSTANCE.getFuelTypeDisplayValue(
                    vehicleClassViewModel.appProfileFuelType.value, mActivity
                ) != it) ||
                        (vehicleClassViewModel.selectedVehicleClass != vehicleClassViewModel.appProfileVehicleClass.value)
                        && vehicleClassViewModel.selectedVehicleClass != null
            }

            viewBinding.vehicleTypeNavigateArrow.setOnClickListener {
                logCustomAnalytics(AppAnalyticsScreenDw.VEHICLE_CLASS_SELECTION)
                mActivity.showFragment("VehicleSelectionFragment")
            }
            viewBinding.fuelTypeNavigateArrow.setOnClickListener {
                val args = Bundle()
                // Efficiency is put as a Parcelable, so the fuel type screen receives the value
                // resolved above, or all zeros if no class resolved.
                args.putParcelable(EFFICIENCY, efficiency)
                args.putString(FUEL_TYPE, viewBinding.fuelTypeNavigateArrow.text.toString())
                logCustomAnalytics(AppAnalyticsScreenDw.FUEL_TYPE_SELECTION)
                mActivity.showFragment("FuelTypeSelectionFragment", args)
            }

            // The fuel row appears only once the vehicle arrow shows something other than the
            // resource select label. A marketing select text that differs from the resource also
            // counts as a chosen class.
            if (viewBinding.vehicleTypeNavigateArrow.text != mActivity.resources.getString(R.string.button_txt_select)) {
                viewBinding.fuelTypeRow.visibility = View.VISIBLE
                val vehicleRowDividerLayoutParam = viewBinding.vehicleRowDivider.layoutParams
                    as ViewGroup.MarginLayoutParams

                // Only the left margin of the divider is changed; the other three keep their
                // current values.
                val leftMargin = resources.getDimensionPixelSize(R.dimen.vehicle_top_divider_margin_left)
                vehicleRowDividerLayoutParam.setMargins(leftMargin, vehicleRowDividerLayoutParam.topMargin, vehicleRowDividerLayoutParam.rightMargin, vehicleRowDividerLayoutParam.bottomMargin)
                viewBinding.vehicleRowDivider.layoutParams = vehicleRowDividerLayoutParam
            } else {
                viewBinding.fuelTypeRow.visibility = View.GONE
            }

            // Runs before the collectors start, so isTagUser is set from the drive detector before
            // any add or update result is handled.
            setDoneButtonOnClickListener()
            observeShowVehicleFlowInDashFlag()
            observeUpdateCallStatus()
        }
    }
}
