/*
 * Shows one family member's trips, picked by a list position passed in the arguments, and renders
 * route thumbnails on a map that is never shown. onCreateView asks the view model for that
 * member's drive details. onActivityCreated starts observing the view model's state and profile
 * flows, then builds a lite-mode MapView in code, sizing it by hand once its map is ready. After
 * that map first loads, a coroutine serves MapHandler's thumbnail requests one at a time: it draws
 * each route, snapshots it, fills MapHandler's cache and notifies the request's observer. Profile
 * updates choose between a no-sharing notice, a no-recent-trips notice, or the trip list, which
 * may be filtered by an effective date.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentFamilymemberTripsBinding
import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.features.familysharing.ui.common.MapHandler
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingUiState
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.sdk.CLog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Coroutines started with launch here run in the MainScope this class delegates to, so they live
 * until onDestroy cancels that scope, not just while the view exists.
 */
class FSMemberTripsFragment : Hilt_FSMemberTripsFragment(), ClickListener, CoroutineScope by MainScope() {
    companion object {
        /** Map-ready entry point for MapReadyDispatcher. */
        @JvmStatic
        fun handleMapReady(fragment: FSMemberTripsFragment, hiddenMap: GoogleMap) {
            // Forwards to the private instance method, which sizes the map view and waits for the
            // map to load before the thumbnail loop starts.
            fragment.handleMapReady(hiddenMap)
        }

        const val TAG = "FSMemberTripsFragment"

        @JvmStatic
        fun newInstance(): FSMemberTripsFragment {
            // No arguments are set here, so mPosition stays null and onResume sends the user back
            // to FamilySharingDetailsFragment.
            val familyMemberTripsFragment = FSMemberTripsFragment()
            CLog.v(TAG, "FSMemberTripsFragment newInstance")
            return familyMemberTripsFragment
        }
    }

    /**
     * Replaced each time onActivityCreated runs; the isInitialized checks keep onDestroy from
     * touching it before the first assignment.
     */
    lateinit var mMapView: MapView

    // Hidden map snapshot related.
    var staticMapJob: Job? = null
    /**
     * Set only after the hidden map has finished its first load, and reset to null before a new
     * MapView is built; the thumbnail loop draws on whatever map this holds.
     */
    var mHiddenMapForStatic: GoogleMap? = null


    private var _viewBinding: FragmentFamilymemberTripsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared the backing field.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Scoped to this fragment, so the drive details and state flows are rebuilt when the fragment
     * is.
     */
    private val familyviewmodel: FSDetailedViewModel by viewModels()

    // current position of the member in the list that is clicked.
    var mPosition: Int? = null

    // Padding for the snapshot images
    val STATIC_MAP_PADDING_PX = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = R.layout.fragment_familymember_trips
        // clicked position of the member list.
        arguments?.apply { mPosition = getInt("MEMBER_POSITION") }
    }

    override fun onDestroy() {
        // Cancelling the scope stops the thumbnail loop even while it is suspended waiting for a
        // request or a handshake.
        cancel()
        if (::mMapView.isInitialized) mMapView.onDestroy()
        super.onDestroy()
        _viewBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentFamilymemberTripsBinding.inflate(inflater, container, false)
        // Details are loaded only when a position exists; onActivityCreated applies the same check
        // before observing.
        mPosition?.let { position ->
            familyviewmodel.getFSMemberDriveDetailed(position)
        }

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        mActivity.setDisplayHomeAsUpEnabled(true)

        // With no position there is no member to show, so the details screen is shown instead.
        if (mPosition == null) mActivity.showFragment("FamilySharingDetailsFragment")
    }

    private fun handleFamilyDetailsInfo(data: MemberProfile?) {
        val isFamilySharedTrips: Boolean? = data?.userGroups?.allowSharingTripData
        val recentTrips: List<DriveLinks.DriveLink>? = data?.driveLinks?.results
        val memberTripsList: List<DriveObj>? = data?.driveObj
        var memberTripsfilteredList: List<DriveObj>? = memberTripsList

        // Filtering is optional; when it is off, or the profile has no effective date, every drive
        // object is shown.
        if(ConfigUtils.shouldFilterDataBasedOnEffectiveDate(mActivity)) {
            val effectiveDateObtained = data?.appUsersObj?.effectiveDate
            // only trips after the effective date are shown
            if (!effectiveDateObtained.isNullOrEmpty()) {
                // The pattern expects quoted literal T and Z and is parsed in UTC; a string in any
                // other shape makes parse throw ParseException.
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val effectiveDate = dateFormat.parse(effectiveDateObtained)

                val currentDateStr = Date()
                val currentDate = currentDateStr.time
                // The filter applies only once the effective date has passed; while it is still
                // ahead, the full list is shown. The comparison is strict, so a trip starting
                // exactly at the effective date is dropped.
                if (currentDate >= effectiveDate!!.time) {
                    memberTripsfilteredList = data?.driveObj?.filter { memberTrip ->
                        memberTrip.start.ts.time > effectiveDate.time

                    }
                }
            }
        }
        this.viewBinding.apply {
            // Order matters: a null sharing flag is not treated as false. Emptiness is judged on
            // driveLinks results, not on the filtered list, so a filter that removes every trip
            // still reaches the list branch and shows an empty adapter.
            when {
                (isFamilySharedTrips == false) -> {
                    txtNoDataNotice.text = mActivity.getString(R.string.no_trip_shared_message)
                    tripPlaceholder.visibility = View.GONE
                    frmNoDataNoticeContainer.visibility = View.VISIBLE
                    tripList.visibility = View.GONE
                }
                recentTrips?.isEmpty() == true -> {
                    txtNoDataNotice.text = mActivity.getString(R.string.no_trips_in_last_30days, FamilyUtils.INSTANCE.getFamilyMemberNameForDisplay(data))
                    tripPlaceholder.visibility = View.VISIBLE
                    frmNoDataNoticeContainer.visibility = View.VISIBLE
                    tripList.visibility = View.GONE
                }
                else -> {
                    tripList.visibility = View.VISIBLE
                    frmNoDataNoticeContainer.visibility = View.GONE
                    // A null trip list leaves whatever adapter was set earlier in place.
                    memberTripsfilteredList?.let { mMemberList ->
                        setFamilyTripListView(mMemberList)
                    }
                }
            }
        }
    }

    private fun handleLoading(showLoading: Boolean) {
        if(showLoading) {
            viewBinding.tripListLoading.visibility = View.VISIBLE
        } else {
            viewBinding.tripListLoading.visibility = View.GONE
        }
    }

    private fun handleState(newState: FamilySharingUiState) {
        // Init needs no UI change; errors appear as a long toast and loading toggles the progress
        // view.
        when(newState) {
            is FamilySharingUiState.Init -> {}
            is FamilySharingUiState.Error -> showToast(requireActivity(), newState.message)
            is FamilySharingUiState.IsLoading -> handleLoading(newState.isLoading)
        }
    }

    private fun observeFamilyDetailedInfo() {
        // Collection pauses while the view lifecycle is below STARTED and resumes when it returns,
        // and it is tied to the view's lifecycle rather than the fragment's.
        familyviewmodel.mMemberProfileDetails.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                handleFamilyDetailsInfo(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeState() {
        familyviewmodel.mState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                handleState(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /*
     * Listen on view model.
    */
    private fun observer() {
        // State is observed first so the loading indicator is wired before profile data arrives.
        observeState()
        observeFamilyDetailedInfo()
    }

    private fun setFamilyTripListView(tripList: List<DriveObj>) {
        // A new adapter is created on every profile update, with this fragment as the click
        // listener.
        var vehicleInfo = familyviewmodel.getVehicleInfo(mActivity)
        viewBinding.tripList.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.tripList.adapter =
            FSMemberTripsAdapter(tripList, mActivity, vehicleInfo, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPosition?.let { observer() }

        // onActivityCreated can run again when the view is recreated, so the previous loop and map
        // are torn down first; otherwise two loops would draw on maps from different MapViews.
        staticMapJob?.cancel()
        mHiddenMapForStatic = null
        if (::mMapView.isInitialized) mMapView.onDestroy()

        val options = GoogleMapOptions()
        options.compassEnabled(false)
        options.mapToolbarEnabled(false)
        // Lite mode renders a static image of the map, which is what the snapshots need.
        options.liteMode(true)

        // Creating a new MapView on the fly and initializing it using the saved instance state
        mMapView = MapView(mActivity, options)
        mMapView.onCreate(savedInstanceState)

        // The map reference arrives asynchronously; sizing and the thumbnail loop wait for it.
        mMapView.getMapAsync {
            handleMapReady(it)
        }
    }

    /**
     *  Utility function for creating Toast Messages
     *
     *  @param context Context in which the Toast Message should be displayed
     *  @param message Message that should be displayed
     */
    private fun showToast(context: Context, message: String) {
        val errorToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        errorToast.show()
    }

    /**
     * Runs until the fragment's MainScope is cancelled, serving one thumbnail request at a time
     * from MapHandler.INSTANCE.thumbnailRequests. A single hidden map is shared, so requests must never
     * overlap; the loop only takes the next request after the handshake for the current one
     * arrives.
     */
    private fun startMapThumbnailCoroutine() = launch(Dispatchers.Default) {
        // Requests are taken strictly in sequence because one map is reused; the next receive
        // happens only after the current handshake resolves.
        while (true) {
            val req = MapHandler.INSTANCE.thumbnailRequests.receive()
            val driveObj = req.driveObj
            val observer = req.observer
            try {

                val obj_id = driveObj.id
                // Camera bounds are built from the waypoints alone, so markers outside them may be
                // cut off. With no waypoints, build throws IllegalStateException, which reaches
                // the outer catch and is passed to observer.onError.
                val start = LatLng(driveObj.start.lat, driveObj.start.lon)
                val end = LatLng(driveObj.end.lat, driveObj.end.lon)
                // Compute the camera bounds for the route
                val points = driveObj.waypoints
                val latLngBoundsBuilder = LatLngBounds.Builder()
                val polylineOptions = PolylineOptions().color(mActivity.resources.getColor(R.color.route_line_color)).width(2f)
                for (point in points) {
                    val latLng = LatLng(point.lat, point.lon)
                    latLngBoundsBuilder.include(latLng)
                    polylineOptions.add(latLng)
                }
                val latLngBounds = latLngBoundsBuilder.build()

                // A rendezvous channel, so a send from the map callback completes only when this
                // coroutine is waiting in receive.
                val handshakeChannel = Channel<Boolean>()
                // Map drawing and camera calls are made on the main thread.
                withContext(Dispatchers.Main) {
                    mHiddenMapForStatic?.apply {
                        // Removes the previous trip's markers and polyline so they do not appear
                        // in this snapshot.
                        clear()
                        val greenIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_start_marker)
                        addMarker(MarkerOptions().position(start).icon(greenIcon))

                        val redIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_end_marker)
                        addMarker(MarkerOptions().position(end).icon(redIcon))

                        addPolyline(polylineOptions)

                        moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, STATIC_MAP_PADDING_PX));

                        // The snapshot is taken only after tiles for the new camera have loaded;
                        // an earlier snapshot could miss them.
                        setOnMapLoadedCallback {
                            // Unregistered at once so a later load, for the next request, does not
                            // rerun this request's snapshot.
                            mHiddenMapForStatic?.setOnMapLoadedCallback(null)

                            val ret = mHiddenMapForStatic?.apply {
                                snapshot {
                                    try {
                                        if (it == null) {
                                            observer.onError(Throwable("Failed to obtain snapshot driveid: $obj_id"))
                                        } else {
                                            // The bitmap is cached under the drive id before the
                                            // observer sees it.
                                            MapHandler.INSTANCE.mCache.put(obj_id, it)
                                            observer.onResponse(it)
                                        }
                                        handshakeChannel.trySendBlocking(true)
                                    } catch (ex: Throwable) {
                                        // Closing with the exception makes the waiting receive
                                        // throw it, so an exception from the observer ends up in
                                        // the outer catch and the observer also gets onError.
                                        handshakeChannel.close(ex)
                                    }
                                }
                            }

                            // A null result means the hidden map was cleared after drawing began,
                            // so no snapshot callback will fire and the outcome is reported here
                            // instead.
                            if (ret == null) {
                                try {
                                    observer.onError(Throwable("Map not ready: failed to obtain snapshot for: drive id:" + obj_id))
                                    handshakeChannel.trySendBlocking(false)
                                } catch (ex: Throwable) {
                                    handshakeChannel.close(ex)
                                }
                            }
                        }
                    }
                }
                // wait on caller to acknowledge callback was received. This will also loft any exceptions
                // from the onError/onResponse observer callbacks out of this coroutine
                handshakeChannel.receive();
            } catch (e: Throwable) {
                // failed to generate bitmap snapshot.
                withContext(Dispatchers.Main) {
                    // Errors are delivered on the main thread, and the loop goes on to the next
                    // request.
                    observer.onError(e)
                }
            }
        }
    }

    /**
     * The view is built in code rather than laid out by a parent, so it is given an exact size
     * here: the full display width and a fixed height from resources. newLatLngBounds without a
     * size needs a map that has been laid out.
     */
    private fun handleMapReady(hiddenMap: GoogleMap) {
        // Get the device's display metrics
        val display = mActivity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        val width = size.x
        val height =
            resources.getDimensionPixelSize(
                R.dimen.map_static_image_size_height
            )

        // Measure and layout the map view
        mMapView.measure(
            View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                height,
                View.MeasureSpec.EXACTLY
            )
        )

        mMapView.layout(0, 0, width, height)
        // The loop starts only after the first load, so the first request never meets an unloaded
        // map.
        hiddenMap.setOnMapLoadedCallback { handleHiddenMapSnapshotReady(hiddenMap) }
    }

    private fun handleHiddenMapSnapshotReady(hiddenMap: GoogleMap) {
        mHiddenMapForStatic = hiddenMap
        // The job is kept so a later onActivityCreated can cancel it before building a new map.
        staticMapJob = startMapThumbnailCoroutine()
        staticMapJob?.invokeOnCompletion {

        }
    }

    /**
     * Passes both the member's position and the tapped trip's adapter position to the map
     * fragment; the member position is left out when it is null.
     */
    override fun onRecyclerViewItemClick(driveObj: List<DriveObj>, position: Int) {
        val memberPosition = Bundle()
        mPosition?.let { memberPosition.putInt("MEMBER_POSITION", it) }
        memberPosition.putInt("ADAPTER_POSITION", position)
        mActivity.showFragment("FSMemberMapFragment", memberPosition)
    }

    /**
     * Pairs one drive with the observer that receives its thumbnail bitmap or an error.
     */
    data class MapRequest(val driveObj: DriveObj, val observer: MapObserver<Bitmap>)
}
