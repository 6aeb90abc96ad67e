/*
 * Lists the vehicle classes returned by EcoScoreUtils, with the current class marked, and passes
 * the user's pick back through the activity-scoped VehicleClassViewModel. setAdapter loads the
 * list and attaches an adapter that is built lazily from it. A click reaches
 * showVehicleClassScreen, which logs the class id, stores it and clears the fuel choice in the
 * shared view model, then pops the back stack. Analytics screen visibility is logged on resume and
 * pause.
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
import com.talvario.drivewell.databinding.VehicleListBinding
import com.talvario.drivewell.features.ecoscore.data.VehicleType
import com.talvario.drivewell.features.ecoscore.data.utils.EcoScoreUtils
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.CustomItemDecoration
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreen

class VehicleSelectionFragment : DwFragment(), VehicleRecyclerAdapter.IVehicleRecyclerAdapter {
    private var _viewBinding: VehicleListBinding? = null
    private var vehicles: List<VehicleType>? = null
    private val vehicleClassViewModel: VehicleClassViewModel by activityViewModels()
    private val vehicleSelectionScreen: AppAnalyticsScreen = AppAnalyticsScreenDw.VEHICLE_CLASS_SELECTION
    /**
     * Evaluated once; it stays null for the fragment's lifetime if vehicles is still null at first
     * access, and it marks selectedVehicleClass when set, otherwise the profile's class from the
     * LiveData value.
     */
    private val vehicleRecyclerAdapter: VehicleRecyclerAdapter? by lazy {
        vehicles?.let { vehicleList ->
            val appVehicleStringID: String? = vehicleClassViewModel.appProfileVehicleClass.value
            val selectedVehicleStringID = vehicleClassViewModel.selectedVehicleClass ?: appVehicleStringID
            val materialsManager: MarketingMaterialsManager = MarketingMaterialsManager.get(mActivity)
            VehicleRecyclerAdapter(vehicleList, this, materialsManager, selectedVehicleStringID)
        }
    }

    companion object {
        const val TAG = "VehicleSelectionFragment"

        @JvmStatic
        fun newInstance(): VehicleSelectionFragment {
            val fragment = VehicleSelectionFragment()
            CLog.v(TAG, "VehicleSelectionFragment newInstance")
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = R.layout.vehicle_list
        mTitleResId = R.string.vehicle_class_title
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    /**
     * Pairs with onResume: false marks the screen as hidden, and true marks it as shown.
     */
    override fun onPause() {
        super.onPause()
        analyticsLogger.logAnalytics(vehicleSelectionScreen, false)
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.logAnalytics(vehicleSelectionScreen, true)
    }

    // This property is only valid between onCreateView() and onDestroy().
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = VehicleListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
    }

    fun setAdapter() {
        // vehicles has to be assigned before the adapter is read below, because the lazy
        // initializer captures whatever list is here at that moment.
        vehicles = EcoScoreUtils.INSTANCE.getVehicleList(mActivity)
        val layoutManager = LinearLayoutManager(mActivity.applicationContext, RecyclerView.VERTICAL, false)
        viewBinding.vehicleList.layoutManager = layoutManager
        viewBinding.vehicleList.adapter = vehicleRecyclerAdapter
        viewBinding.vehicleList.addItemDecoration(CustomItemDecoration(mActivity, resources.getDimensionPixelSize(R.dimen.item_decoration)))
    }

    override fun showVehicleClassScreen(vehicleClass: VehicleType) {
        // The analytics event records the class id rather than a display name.
        analyticsLogger.logEvent(vehicleSelectionScreen, vehicleClass.id)
        vehicleClassViewModel.selectedVehicleClass = vehicleClass.id
        // Any earlier fuel selection is cleared, so it does not carry over to the newly chosen
        // class.
        vehicleClassViewModel.selectedFuelType = null
        // Returning pops this screen, and the previous one reads the new values from the shared
        // view model.
        mActivity.supportFragmentManager.popBackStack()
    }
}
