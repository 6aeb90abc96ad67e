/*
 * Shows the fuel types for which the passed-in efficiency has a non-zero value, and hands the
 * user's choice back to the previous screen through the activity-scoped VehicleClassViewModel.
 * onViewCreated reads the efficiency and the preselected fuel from the fragment arguments, then
 * setAdapter rebuilds the label list and attaches the lazily built adapter. A click comes back
 * through showVehicleClassScreen, which logs the choice, stores it in the shared view model and
 * pops the back stack. Screen visibility is logged to analytics on resume and on pause.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwFragment
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.databinding.FuelTypeListBinding
import com.talvario.drivewell.features.ecoscore.data.Efficiency
import com.talvario.drivewell.features.ecoscore.data.utils.EcoScoreUtils
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.CustomItemDecoration
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreen

class FuelTypeSelectionFragment : DwFragment(), FuelTypeRecyclerAdapter.IFuelTypeRecyclerAdapter {
    private var _viewBinding: FuelTypeListBinding? = null
    /**
     * Set only from the "FUEL_TYPE" argument in onViewCreated, and read when the adapter's lazy
     * initializer first runs, so that argument must be present before setAdapter touches the
     * adapter.
     */
    private lateinit var selectedFuel: String
    /**
     * Label list handed to the adapter by reference; getFuelType fills it and setAdapter clears it
     * first.
     */
    private val fuelType: MutableList<String> = ArrayList()
    private val vehicleClassViewModel: VehicleClassViewModel by activityViewModels()
    /**
     * Replaced by the "EFFICIENCY" argument when that key is present.
     */
    private var efficiency: Efficiency = Efficiency(0, 0, 0)
    private val fuelSelectionScreen: AppAnalyticsScreen = AppAnalyticsScreenDw.FUEL_TYPE_SELECTION
    /**
     * Created once, on the first access from setAdapter; when selectedFuel equals the
     * no_vehicle_class_selected string, the adapter gets null as its selection, otherwise it gets
     * the selected label.
     */
    private val fuelTypeRecyclerAdapter: FuelTypeRecyclerAdapter by lazy {
        if (selectedFuel == mActivity.resources.getString(R.string.no_vehicle_class_selected))
            FuelTypeRecyclerAdapter(fuelType, this,null)
        else
            FuelTypeRecyclerAdapter(fuelType, this, selectedFuel)
    }

    companion object {
        const val TAG = "FuelTypeSelectionFragment"

        @JvmStatic
        fun newInstance(): FuelTypeSelectionFragment {
            val fragment = FuelTypeSelectionFragment()
            CLog.v(TAG, "FuelTypeSelectionFragment newInstance")
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = R.layout.fuel_type_list
        mTitleResId = R.string.fuel_type
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: false marks the screen as no longer shown, and true marks it as
        // shown.
        analyticsLogger.logAnalytics(fuelSelectionScreen, false)
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.logAnalytics(fuelSelectionScreen, true)
    }

    private fun getFuelType() {
        val materialsManager: MarketingMaterialsManager = MarketingMaterialsManager.get(mActivity)
        // Each label uses the marketing-materials text for its key, and falls back to the bundled
        // string resource when resolve or its text yields null.
        val gasoline: String = materialsManager.resolve("FUEL_PETROL")
            ?.text ?: mActivity.getString(R.string.gasoline)
        val hybrid: String = materialsManager.resolve("FUEL_HYBRID")
            ?.text ?: mActivity.getString(R.string.hybrid)
        val diesel = materialsManager.resolve("FUEL_DIESEL")
            ?.text ?: (mActivity.getString(R.string.diesel))

        // Entries are added in the order gasoline, hybrid, diesel, each only when its value is
        // non-null and non-zero; e.g. ice=12, hybrid=0, diesel=null gives a list with only the
        // gasoline label.
        if (efficiency.ice != null) {
            if (efficiency.ice == null || efficiency.ice != 0) {
                fuelType.add(gasoline)
            }
        }
        if (efficiency.hybrid != null) {
            if (efficiency.hybrid == null || efficiency.hybrid != 0) {
                fuelType.add(hybrid)
            }
        }
        if (efficiency.diesel != null) {
            if (efficiency.diesel == null || efficiency.diesel != 0) {
                fuelType.add(diesel)
            }
        }
    }

    // This property is only valid between onCreateView() and onDestroy().
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FuelTypeListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Read efficiency and selected fuel type from arguments
     * set the adapter for fuel type recycler view
     * @param view view of fragment
     * @param savedInstanceState saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey("EFFICIENCY")) {
                // The !! throws if the key is present but maps to null.
                efficiency = bundle.getParcelable("EFFICIENCY")!!
            }
            if (bundle.containsKey("FUEL_TYPE")) {
                selectedFuel = bundle.getString("FUEL_TYPE")!!
            }
        }
        setAdapter()
    }

    /**
     * Read the available fuel types
     * set the adapter for fuel type recycler view
     */
    fun setAdapter() {
        // Clears fuelType first, so each call rebuilds the labels once.
        fuelType.clear()
        // The labels must be filled before the adapter is attached, because the adapter is given
        // this same list.
        getFuelType()
        val layoutManager = LinearLayoutManager(mActivity.applicationContext, RecyclerView.VERTICAL, false)
        viewBinding.fuelTypeList.layoutManager = layoutManager
        viewBinding.fuelTypeList.adapter = fuelTypeRecyclerAdapter
        viewBinding.fuelTypeList.addItemDecoration(CustomItemDecoration(mActivity, resources.getDimensionPixelSize(R.dimen.item_decoration)))
    }

    /**
     * Set on click of fuel type recycler adapter
     * Show vehicle class screen
     * @param fuelType selected fuel type
     */
    override fun showVehicleClassScreen(fuelType: String) {
        // The analytics event carries the key that EcoScoreUtils maps from the displayed label,
        // not the label text itself.
        analyticsLogger.logEvent(fuelSelectionScreen, EcoScoreUtils.INSTANCE.getFuelTypeKey(fuelType, mActivity))
        // The choice is stored before popping, so the screen underneath can read it from the
        // shared, activity-scoped view model once it is shown again.
        vehicleClassViewModel.selectedFuelType = fuelType
        mActivity.supportFragmentManager.popBackStack()
    }
}
