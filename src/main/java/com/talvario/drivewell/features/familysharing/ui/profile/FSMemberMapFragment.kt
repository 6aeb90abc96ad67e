/*
 * Shows one family member's trip on a Google map, with start and end places and times, distance
 * and duration, star ratings and a score breakdown, and lets the user step between that member's
 * trips and through a trip's driving issues. onResume reads the member list from
 * FamilySharingRepo, picks the drive list at mMemberPosition and calls configureUI, which requests
 * the map and calls updateDriveUI. updateDriveUI fills the text and rating views for the trip at
 * mAdapterPosition and collects FSMapViewModel.getMapScoreData, and a Success result makes
 * UpdateMap draw the markers, route lines and camera bounds held in mMapDetailData. A tap on the
 * transparent overlay starts interactive mode, which unfreezes the map and walks the issues with
 * mDisplayIssueIndex, and back press or the event info view ends it. The code that uses mMap!!
 * needs onMapReady, or the getMapAsync callback in removeAllAnnotations, to have run first.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Typeface
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.DwFragment
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.databinding.FragmentMapTrip2Binding
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.TripUtils
import com.talvario.drivewell.util.Utils
import com.talvario.sdk.CLog
import com.talvario.sdk.types.MapEventType
import com.talvario.sdk.types.UserTransportationMode
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale

/**
 * Shows one trip of a family member on a map, with its score breakdown and driving events.
 */

class FSMemberMapFragment : DwFragment(), OnMapReadyCallback {
    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView, so it
     * is non-null only while the view exists.
     */
    private var _binding: FragmentMapTrip2Binding? = null
    /**
     * Throws if read while _binding is null, so code that can run after the view is gone, such as
     * the geocoding coroutine, reads _binding instead.
     */
    internal val viewBinding: FragmentMapTrip2Binding
        get() = _binding!!
    /**
     * Scoped to this fragment; its mMapDetailData holds the markers, route lines, bounding box and
     * issues for the trip whose data was last requested.
     */
    private val mapViewModel: FSMapViewModel by viewModels()

    /**
     * Set in onCreateView only when Geocoder.isPresent and a context exists; while it is null,
     * both cities keep the location-not-found text.
     */
    var mCoder: Geocoder? = null
    /**
     * Replaced by fillScoreBreakdown on each trip; startInteractiveMode reads it, so a trip must
     * have been filled before the overlay is tapped.
     */
    lateinit var mBreakdownAdapter: FSScoreBreakdownAdapter
    /**
     * Filled from the utm_array string array on each configureUI call.
     */
    private var mUserTransportationModes: Array<String>? = null
    /**
     * Event type ids from ConfigUtils, cleared and refilled on each configureUI call.
     */
    private val tripEventsToHideDetailsInPopup = HashSet<Int>()
    /**
     * Maps each MarkerOptions from the view model to the Marker the map returned for it, so
     * getMarker can turn an issue's options into the marker on screen.
     */
    val mMarkerMap = HashMap<MarkerOptions, Marker>()
    /**
     * Null until onMapReady or the getMapAsync callback in removeAllAnnotations stores the map.
     */
    var mMap: GoogleMap? = null
    /**
     * True while the map takes gestures and the footer, overlay and summary are hidden; only
     * startInteractiveMode and stopInteractiveMode change it.
     */
    var mIsInteractiveMode = false
    private var mShouldSuppressAllEvents = false
    /**
     * Index into mDriveList of the shown trip, first taken from the ADAPTER_POSITION argument and
     * then moved by one per swipe.
     */
    var mAdapterPosition = 0
    /**
     * Index into the FamilySharingRepo member profile list, taken from the MEMBER_POSITION
     * argument.
     */
    var mMemberPosition = 0
    var mDriveList: List<DriveObj>? = null

    /**
     * Width and height of transparentOverlay, stored on every global layout pass;
     * setVisibleCoordinateBounds uses them before the footer has been measured.
     */
    var mWidth = 0
    var mHeight = 0
    /**
     * Delay in milliseconds passed to enableGestures when interactive mode starts.
     */
    val ENABLE_GESTURES_DELAY_MS = 500
    /**
     * Duration in milliseconds of the camera animations to a marker or an issue.
     */
    val CAMERA_SCROLL_QUICK = 250
    /**
     * Index into the current issues list; the arrows wrap it at both ends and onSwipe resets it to
     * 0 for each new trip.
     */
    var mDisplayIssueIndex = 0
    var mapFragment: SupportMapFragment? = null

    /**
     * Static entry points that receive the fragment as a parameter, so outside dispatchers and
     * click listeners can drive it.
     */
    companion object {
        /** Map-ready entry point for MapReadyDispatcher. */
        @JvmStatic
        fun onGoogleMapReady(fragment: FSMemberMapFragment, googleMap: GoogleMap) {
            fragment.onMapReady(googleMap)
        }

        /** Left navigation arrow, for FSMemberMapClickListener. */
        @JvmStatic
        fun swipeToPreviousClick(fragment: FSMemberMapFragment, view: View) {
            fragment.onSwipe(false)
        }

        /** Right navigation arrow, for FSMemberMapClickListener. */
        @JvmStatic
        fun swipeToNextClick(fragment: FSMemberMapFragment, view: View) {
            fragment.onSwipe(true)
        }

        /** Drive event info, for FSMemberMapClickListener. */
        @JvmStatic
        fun stopInteractiveModeClick(fragment: FSMemberMapFragment, view: View) {
            fragment.stopInteractiveMode()
        }

        /** Next marker arrow, for FSMemberMapItemClickListener: past the last issue wraps to the first. */
        @JvmStatic
        fun nextMarkerClick(fragment: FSMemberMapFragment, markersList: List<FSMapViewModel.DisplayIssue>, obj: DriveObj?, view: View) {
            // Moves forward and wraps: with 3 issues and the index at 2, it becomes 3 and then
            // wraps to 0; markersList must be non-empty and the map must be ready.
            fragment.mDisplayIssueIndex++
            if (fragment.mDisplayIssueIndex >= markersList.size) {
                fragment.mDisplayIssueIndex = 0
            }
            fragment.showIssue(markersList[fragment.mDisplayIssueIndex], obj)
            fragment.zoomToIssue(markersList[fragment.mDisplayIssueIndex], fragment.mMap!!)
        }

        /** Previous marker arrow, for FSMemberMapItemClickListener: before the first issue wraps to the last. */
        @JvmStatic
        fun previousMarkerClick(fragment: FSMemberMapFragment, markersList: List<FSMapViewModel.DisplayIssue>, obj: DriveObj?, view: View) {
            // Moves back and wraps: from 0 it becomes -1 and then markersList.size - 1, for
            // example 2 with 3 issues, so the list must be non-empty.
            fragment.mDisplayIssueIndex--
            if (fragment.mDisplayIssueIndex < 0) {
                fragment.mDisplayIssueIndex = markersList.size - 1
            }
            fragment.showIssue(markersList[fragment.mDisplayIssueIndex], obj)
            fragment.zoomToIssue(markersList[fragment.mDisplayIssueIndex], fragment.mMap!!)
        }


        const val TAG = "FSMemberMapFragment"

        @JvmStatic
        fun newInstance(): FSMemberMapFragment {
            // Sets no arguments, so unless the caller supplies ADAPTER_POSITION and
            // MEMBER_POSITION, onCreate reads both as 0.
            return FSMemberMapFragment().apply {
                CLog.v("FSMemberMapFragment", "FSMemberMapFragment newInstance")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout and title ids are stored for the DwFragment base class.
        mLayoutResId = R.layout.fragment_map_trip2
        mTitleResId = R.string.empty_string
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so a missing argument selects the first
            // trip or member.
            mAdapterPosition = it.getInt("ADAPTER_POSITION")
            mMemberPosition = it.getInt("MEMBER_POSITION")
        }
        // Read once per creation; it blanks the event name and keeps the drive event info hidden
        // in interactive mode.
        mShouldSuppressAllEvents = ConfigUtils.shouldSuppressAllEvents(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Geocoder is created after inflation, while the fragment has a context.
        _binding = FragmentMapTrip2Binding.inflate(inflater, container, false)
        geocoderEnable()
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (lifecycleScope.isActive) {
            lifecycleScope.cancel()
        }
        // Dropping the binding means viewBinding throws from here on; the geocoding coroutine
        // writes through _binding?, so it skips its update instead.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        mActivity.setDisplayHomeAsUpEnabled(true)
        // Read on every resume, so the screen is rebuilt each time the fragment comes back to the
        // foreground.
        val memberProfileList = FamilySharingRepo.mMemberProfile.value

        // no member profiles, go back to the details screen
        if (memberProfileList.isNullOrEmpty()) {
            mActivity.showFragment("FamilySharingDetailsFragment")
            return
        }
        // Selects this member's drives; the element is nullable, so mDriveList can end up null.
        mDriveList = (FamilySharingRepo.mMemberProfile.value)[mMemberPosition]?.driveObj
        configureUI()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Reads the markerClickListener getter once, installing a single listener on this map.
        googleMap.setOnMarkerClickListener(markerClickListener)
    }

    private fun setMapView() {
        // Finds the child map fragment with id ds_map; getMapAsync later delivers the map to
        // onMapReady.
        mapFragment = childFragmentManager.findFragmentById(R.id.ds_map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    private fun geocoderEnable() {
        if (Geocoder.isPresent()) {
            val context = context
            // Uses the device's default locale for the returned address fields.
            mCoder = if (context != null) Geocoder(context, Locale.getDefault()) else null
        }
    }

    // ---------------------------------------------------------------------------------
    // UI
    // ---------------------------------------------------------------------------------

    private fun setActionBarTitle(obj: DriveObj?) {
        // On sw600dp layouts the title is the trip's start date and time; a trip with no start
        // timestamp gives a null title, and other layouts show the fixed trip summary string.
        if (resources.getBoolean(R.bool.bool_sw600dp)) {
            var tripDateTime: CharSequence? = null
            obj?.let {
                val startRoadSegment = it.start
                startRoadSegment?.ts?.let { tripDate ->
                    val timeZone = FamilyUtils.INSTANCE.getTimeZomeFromOffset(obj.utcOffset)
                    tripDateTime =
                        FamilyUtils.INSTANCE.getFormatDateTime(tripDate, timeZone, mActivity, null)
                }
            }
            mActivity.setActionBarTitle(tripDateTime)
        } else {
            mActivity.setActionBarTitle(resources.getString(R.string.activity_trip_summary))
        }
    }

    private fun configureUI() {
        if (ConfigUtils.shouldHideRatingBar(mActivity)) {
            viewBinding.scoreContainer.visibility = View.GONE
        }
        // Must run before removeAllAnnotations, which calls getMapAsync on mapFragment!! while
        // mMap is still null.
        setMapView()
        mUserTransportationModes = mActivity.resources.getStringArray(R.array.utm_array)
        // Cleared before refilling so repeated resumes do not keep stale ids.
        tripEventsToHideDetailsInPopup.clear()
        tripEventsToHideDetailsInPopup.addAll(
            ConfigUtils.tripEventsToHideDetailsInPopup(
                mActivity
            )
        )
        viewBinding.tripScoreLabel.typeface = Typeface.DEFAULT_BOLD
        removeAllAnnotations()
        viewBinding.apply {
            // Called with no argument, so it shows the trip at the current mAdapterPosition
            // without moving.
            updateDriveUI()
            mapTripSummary.mapNavigationLeft.setOnClickListener {
                onSwipe(false)
            }
            mapTripSummary.mapNavigationRight.setOnClickListener {
                onSwipe(true)
            }

            // Keeps the trip summary above the map fragment in drawing order.
            mapTripSummaryContainer.bringToFront()

            transparentOverlay.let {
                // Stores the overlay size on every layout pass, so mWidth and mHeight track
                // rotation and resizing.
                it.viewTreeObserver.addOnGlobalLayoutListener {
                    mWidth = it.width
                    mHeight = it.height
                }
            }
        }
    }

    /**
     * A back press first leaves interactive mode and consumes the event; otherwise it returns
     * false so the base handling runs.
     */
    override fun onBackPressed(): Boolean {
        if (mIsInteractiveMode) {
            stopInteractiveMode()
            return true
        }
        return false
    }

    // ---------------------------------------------------------------------------------
    // Trip Score label
    // ---------------------------------------------------------------------------------

    private fun setTripScoreTripLabel(obj: DriveObj?) {
        // The driving label is chosen only when a trip exists and its effective transportation
        // label is a driving one; a null trip gets the non-driving label.
        val labelId = if (obj != null && !Utils.isTransportationLabelNonDriving(FamilyUtils.INSTANCE.getEffectiveLabel(obj))) {
            R.string.trip_score_summary
        } else {
            R.string.non_driving_trip_score
        }
        viewBinding.tripScoreLabel.setText(labelId)
    }

    @Suppress("DEPRECATION")
    private fun getLocationTimeDuration(obj: DriveObj?) {
        var location1: List<Address>? = null
        var location2: List<Address>? = null
        val locationNotFound = mActivity.getString(R.string.txt_location_not_found)
        var loc1: String = locationNotFound
        var loc2: String = locationNotFound
        // look up the start and end addresses in the background, then show them
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                try {
                    val coder = mCoder
                    val startPos = obj?.start
                    if (coder != null && startPos != null) {
                        startPos.lat?.let { lat ->
                            startPos.lon?.let { lon ->
                                location1 = coder.getFromLocation(lat, lon, 1)
                            }
                        }
                    }
                    val endPos = obj?.end
                    if (coder != null && endPos != null) {
                        endPos.lat?.let { lat ->
                            endPos.lon?.let { lon ->
                                location2 = coder.getFromLocation(lat, lon, 1)
                            }
                        }
                    }
                } catch (e: IOException) {
                    CLog.e("$TAG IOException", e.message)
                } catch (e: Exception) {
                    CLog.e("$TAG Exception", e.message)
                }
            }
            // Null parts are dropped: locality A and admin area B give "A, B", only B gives "B",
            // and both null give an empty string instead of location-not-found.
            location1?.firstOrNull()?.let { address ->
                loc1 = listOfNotNull(address.locality, address.adminArea).joinToString(", ")
            }
            location2?.firstOrNull()?.let { address ->
                loc2 = listOfNotNull(address.locality, address.adminArea).joinToString(", ")
            }
            // Going through _binding? means nothing is written if the view was destroyed while the
            // lookup ran.
            _binding?.mapTripSummary?.let {
                it.txtStartCity.text = loc1
                it.txtEndCity.text = loc2
            }
        }
        // Start and end times come from the segment timestamps in the trip's own time zone; a
        // missing timestamp leaves the view empty.
        var time: CharSequence? = null
        var time1: CharSequence? = null

        obj?.let {
            val startRoadSegment = it.start
            startRoadSegment?.ts?.let { tripDate ->
                time = FamilyUtils.INSTANCE.getTime(
                        tripDate,
                        FamilyUtils.INSTANCE.getTimeZomeFromOffset(it.utcOffset),
                        mActivity
                )
            }
            val endRoadSegment = it.end
            endRoadSegment?.ts?.let { tripDate ->
                time1 = FamilyUtils.INSTANCE.getTime(
                        tripDate,
                        FamilyUtils.INSTANCE.getTimeZomeFromOffset(it.utcOffset),
                        mActivity
                )
            }
        }
        viewBinding.mapTripSummary.txtStartTime.text = time
        viewBinding.mapTripSummary.txtEndTime.text = time1
        viewBinding.mapTripSummary.txtStartTime.setTextAppearance(R.style.txtTitle)
        viewBinding.mapTripSummary.txtEndTime.setTextAppearance(R.style.txtTitle)

        // The distance and duration line is set only when a duration was computed for a non-null
        // trip, otherwise the previous text stays.
        val duration = obj?.let { FamilyUtils.INSTANCE.getDurationMillis(it) }
        if (duration != null && obj != null) {
            val durationString = FamilyUtils.INSTANCE.formatDuration(duration, mActivity)
            // Tagged drives show only the duration; other drives show the map-matched distance and
            // the duration through an HTML format string.
            if (!obj.tagDrive) {
                val distance = FamilyUtils.INSTANCE.formatDistance(obj.distanceMapmatchedKm, mActivity)
                val html = String.format(
                        mActivity.getString(R.string.txt_drive_distance_duration),
                        distance,
                        durationString
                )
                viewBinding.mapTripSummary.driveDistanceForDurationTextView.text =
                        HtmlCompat.fromHtml(
                                html,
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
            } else {
                val html: String = String.format(
                        mActivity.getString(R.string.txt_trip_duration),
                        durationString
                )
                viewBinding.mapTripSummary.driveDistanceForDurationTextView.text = html
            }
        }
    }

    // ---------------------------------------------------------------------------------
    // Trip Score Headers
    // ---------------------------------------------------------------------------------

    private fun fillScoreHeader(obj: DriveObj?) {
        // DRIVER_NO_DISTRACTION uses passengerStarRating, DRIVER uses starRating, and any other
        // label or a null trip gives 0, which lands in the low bar.
        val utmStr: UserTransportationMode? = obj?.let { FamilyUtils.INSTANCE.getEffectiveLabel(it) }
        val starRating = when (utmStr) {
            UserTransportationMode.DRIVER_NO_DISTRACTION -> obj!!.passengerStarRating
            UserTransportationMode.DRIVER -> obj!!.starRating
            else -> 0
        }
        viewBinding.apply {
            // Exactly one of three rating bars stays visible: a rating up to RATING_LOW uses the
            // low bar, up to RATING_MEDIUM the medium bar, and anything higher the high bar.
            if (starRating <= DwApp.RATING_LOW) {
                driveRatingLow.visibility = View.VISIBLE
                driveRatingLow.rating = starRating.toFloat()
                driveRatingBarHigh.visibility = View.GONE
                driveRatingMedium.visibility = View.GONE
            } else if (starRating <= DwApp.RATING_MEDIUM) {
                driveRatingMedium.visibility = View.VISIBLE
                driveRatingMedium.rating = starRating.toFloat()
                driveRatingBarHigh.visibility = View.GONE
                driveRatingLow.visibility = View.GONE
            } else {
                driveRatingMedium.visibility = View.GONE
                driveRatingBarHigh.rating = starRating.toFloat()
                driveRatingBarHigh.visibility = View.VISIBLE
                driveRatingLow.visibility = View.GONE
            }
        }
    }

    // ---------------------------------------------------------------------------------
    // Interactive mode
    // ---------------------------------------------------------------------------------

    private fun stopInteractiveMode() {
        // Guard makes repeated calls harmless, since back press and the event info view can both
        // call this.
        if (!mIsInteractiveMode) {
            return
        }
        CLog.v(TAG, "stopInteractiveMode")
        // restore orig action bar
        val supportActionBar = mActivity.supportActionBar!!
        val drawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_triangle_action_bar)
        val tintedDrawable = drawable?.let {
            TripUtils.getTintedDrawable(
                mActivity,
                it,
                ContextCompat.getColor(mActivity, R.color.white)
            )
        }
        // Puts back the white-tinted triangle indicator that startInteractiveMode replaced.
        supportActionBar.setHomeAsUpIndicator(tintedDrawable)
        mIsInteractiveMode = false
        // Shows the footer, overlay and trip summary again and hides the event info and the center
        // button, undoing startInteractiveMode.
        viewBinding.mapFooterAnimated.visibility = View.VISIBLE
        viewBinding.transparentOverlay.visibility = View.VISIBLE
        viewBinding.mapTripSummaryContainer.visibility = View.VISIBLE
        viewBinding.driveEventInfo.setOnClickListener(null)
        viewBinding.driveEventInfoContainer.visibility = View.GONE
        viewBinding.centerMapButton.visibility = View.GONE
        // freeze the map again
        disableGestures(mMap!!)
        viewBinding.mapFooterAnimated.visibility = View.VISIBLE
    }

    // ---------------------------------------------------------------------------------
    // Trip Score Breakdown
    // ---------------------------------------------------------------------------------

    private fun fillScoreBreakdown(obj: DriveObj?) {
        obj?.let {
            // A new adapter is built for each trip; configured scores fill custom views in
            // scoreContainer, and with none the default breakdown view is filled.
            mBreakdownAdapter = FSScoreBreakdownAdapter(obj, mActivity)
            val viewsList = mBreakdownAdapter.fetchConfiguredScores()
            if (viewsList.isNotEmpty()) {
                mBreakdownAdapter.fillCustomViews(viewBinding.scoreContainer, viewsList)
            } else {
                mBreakdownAdapter.fillViews(viewBinding.mapScoreBreakdown)
            }
        }
    }

    // ---------------------------------------------------------------------------------
    // Map
    // ---------------------------------------------------------------------------------

    internal fun updateWithResult(result: CommonResult<String, String>, obj: DriveObj) {
        // Only a Success result redraws the map; any other result leaves the previous drawing in
        // place.
        if (result is CommonResult.Success) {
            UpdateMap(obj)
        }
    }

    private fun UpdateMap(obj: DriveObj) {
        // Clears the previous trip's markers and lines before drawing.
        removeAllAnnotations()
        val mapTrip = mapViewModel.mMapDetailData.value
        if (mapTrip == null) {
            CLog.v(TAG, "onPostExecute: mapTrip is null")
            viewBinding.transparentOverlay.setOnClickListener(null)
            viewBinding.centerMapButton.visibility = View.GONE
            toast(TAG, R.string.map_trip_no_data_available, Toast.LENGTH_LONG)
            return
        }
        viewBinding.mapTripSummaryContainer.bringToFront()
        // Each marker is added to the map and its returned Marker is recorded in mMarkerMap, so
        // issues can later be matched to markers on screen.
        if (mapViewModel.mMapDetailData.value?.markers?.size!! > 0) {
            val markersList = mapViewModel.mMapDetailData.value?.markers
            markersList?.forEach { markerOptions ->
                mMap?.addMarker(markerOptions)?.let { marker ->
                    mMarkerMap[markerOptions] = marker
                }
            }
        }
        var isFilled = false
        // draw each of the four route line segments that is present
        for (i in 0 until 4) {
            if (mapViewModel.mMapDetailData.value?.lines?.get(i) != null) {
                val line = mapViewModel.mMapDetailData.value?.lines?.get(i)
                val isPaint = TripUtils.drawRouteLine(
                        line,
                        mActivity, i, mMap
                )
                if (isPaint) {
                    isFilled = true
                }
            }
        }
        if (isFilled) {
            viewBinding.centerMapButton.visibility = View.GONE
            viewBinding.mapFooterAnimated.bringToFront()
        }
        // The bounds are built from the bounding box only when all four coordinates are present;
        // otherwise they are null.
        val consolidatedLatLngBounds: LatLngBounds? =
                mapViewModel.mMapDetailData.value?.boundingBox?.let {
                    val northeastLatLng = it.maxLat?.let { it1 ->
                        it.maxLon?.let { it2 ->
                            LatLng(
                                    it1,
                                    it2
                            )
                        }
                    }
                    val southwestLatLng = it.minLat?.let { it1 ->
                        it.minLon?.let { it2 ->
                            LatLng(
                                    it1,
                                    it2
                            )
                        }
                    }
                    if (northeastLatLng != null && southwestLatLng != null) {
                        LatLngBounds
                                .Builder()
                                .include(northeastLatLng)
                                .include(southwestLatLng)
                                .build()
                    } else {
                        null
                    }
                }
        // The camera fits the trip now, and the center button refits it to the same bounds later.
        setVisibleCoordinateBounds(consolidatedLatLngBounds, true)
        viewBinding.centerMapButton.setOnClickListener {
            setVisibleCoordinateBounds(consolidatedLatLngBounds, true)
        }
        // Brought to the front so the first tap lands on the overlay and starts interactive mode
        // instead of reaching the map.
        viewBinding.transparentOverlay.bringToFront()
        viewBinding.transparentOverlay.setOnClickListener {
            if (!canPerformFGProcess()) {
                return@setOnClickListener
            }
            if (!mIsInteractiveMode) {
                enableGestures(mMap!!, ENABLE_GESTURES_DELAY_MS.toLong())
                // With events suppressed the event name is blanked, otherwise it gets a fixed
                // string resource.
                if (mShouldSuppressAllEvents) {
                    viewBinding.eventName.text = ""
                } else {
                    viewBinding.eventName.text = mActivity.getString(2131887469)
                }
                // Interactive mode starts before the issue controls are set up, so its arrow
                // listeners exist when the first issue is shown.
                startInteractiveMode(obj)
                val issues = mapViewModel.mMapDetailData.value?.issues
                // No issue list leaves the controls untouched; an empty list hides the arrows,
                // rating and number; a single issue hides only the arrows; more issues show them.
                if (issues != null) {
                    if (issues.isEmpty()) {
                        viewBinding.nextMarkerArrow.visibility = View.GONE
                        viewBinding.prevMarkerArrow.visibility = View.GONE
                        viewBinding.categoryRatingContainer.visibility = View.GONE
                        viewBinding.eventNumber.visibility = View.GONE
                    } else {
                        if (issues.size == 1) {
                            viewBinding.nextMarkerArrow.visibility = View.GONE
                            viewBinding.prevMarkerArrow.visibility = View.GONE
                        } else {
                            viewBinding.nextMarkerArrow.visibility = View.VISIBLE
                            viewBinding.prevMarkerArrow.visibility = View.VISIBLE
                        }
                        // The per-category rating is shown only when the account does not use
                        // isTwScoring.
                        if (!model.accountManager.isTwScoring) {
                            viewBinding.categoryRatingContainer.visibility = View.VISIBLE
                        } else {
                            viewBinding.categoryRatingContainer.visibility = View.GONE
                        }
                        viewBinding.eventNumber.visibility = View.VISIBLE
                        // Shows and zooms to the issue at the current index, which is 0 after a
                        // swipe.
                        showIssue(issues[mDisplayIssueIndex], obj)
                        zoomToIssue(issues[mDisplayIssueIndex], mMap!!)
                    }
                }
            }
        }
    }

    /**
     * Clears the map now, or when the map is not ready yet, clears it in the getMapAsync callback
     * and stores it in mMap.
     */
    fun removeAllAnnotations() {
        // no map yet, so clear it once it is ready
        if (mMap == null) {
            mapFragment!!.getMapAsync { googleMap ->
                mMap = googleMap
                googleMap.clear()
            }
        } else {
            mMap!!.clear()
        }
    }

    private fun setVisibleCoordinateBounds(
        consolidatedLatLngBounds: LatLngBounds?,
        isEventDetailValid: Boolean
    ) {
        CLog.v(TAG, "setVisibleCoordinateBounds $consolidatedLatLngBounds")
        viewBinding.apply {
            // While the footer or the summary still has zero height, the bounds are fitted into
            // the overlay size, less four margins on each axis and twice each panel's height; if
            // mWidth were 1080 and the margin 28, the width would be 1080 - 112 = 968.
            if (mapFooterAnimated.height == 0 || mapTripSummaryContainer.height == 0) {
                // footer not measured yet, fit the bounds into the overlay size minus margins
                val margin = resources.getDimensionPixelSize(R.dimen.two_eight_margin).toDouble()
                mMap?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        consolidatedLatLngBounds!!,
                        (mWidth - 4 * margin).toInt(),
                        (mHeight - (mapFooterAnimated.height * 2) - (mapTripSummaryContainer.height * 2) - 4 * margin).toInt(),
                        0
                    ),
                )
            } else {
                // fit the bounds into the space between the trip summary and the footer
                val height = mapFooterAnimated.top - mapTripSummaryContainer.bottom
                mMap?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        consolidatedLatLngBounds!!,
                        mapFooterAnimated.width,
                        height,
                        0
                    ),
                )
                // The offset is how far the view's center lies below the center of the gap: a view
                // height of 2000 with that gap gives 1000 - 600 - 300 = 100, and a view height of
                // 1800 gives 0.
                val offset = requireView().height / 2 - height / 2 - mapTripSummaryContainer.bottom
                // Each corner is projected to screen pixels, moved down by the offset and
                // projected back, giving bounds shifted so that the route sits centered in the
                // visible gap.
                val northyPt = consolidatedLatLngBounds?.northeast?.let {
                    mMap?.projection?.toScreenLocation(it)
                }?.y
                val xNorthPoint = consolidatedLatLngBounds?.northeast?.let {
                    mMap?.projection?.toScreenLocation(it)
                }?.x
                val northeast = xNorthPoint?.let { x ->
                    val northPoint = Point(x, northyPt!! + offset)
                    mMap?.projection?.fromScreenLocation(northPoint)
                }
                val southyPt = consolidatedLatLngBounds?.southwest?.let {
                    mMap?.projection?.toScreenLocation(it)
                }?.y
                val xSouthPoint = consolidatedLatLngBounds?.southwest?.let {
                    mMap?.projection?.toScreenLocation(it)
                }?.x
                var southwest: LatLng? = null
                if (xSouthPoint != null) {
                    val southPoint = Point(xSouthPoint, southyPt!! + offset)
                    southwest = mMap?.projection?.fromScreenLocation(southPoint)
                }
                // The padding equals the transparent marker bitmap's height, so markers at the
                // edge of the bounds stay inside the view.
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.transparent_marker)
                mMap?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds(southwest!!, northeast!!),
                        mapFooterAnimated.width,
                        height,
                        bitmap.height
                    ),
                )
            }
        }
    }

    // ---------------------------------------------------------------------------------
    // Trip Navigation
    // ---------------------------------------------------------------------------------

    private fun onSwipe(isNext: Boolean) {
        // The issue index is reset before changing trip, so the new trip starts at its first
        // issue.
        resetVariables()
        if (isNext) {
            // The move happens only when the neighbouring index exists, so updateDriveUI never
            // gets an out-of-range position.
            if (canShowNextTrip()) {
                updateDriveUI(true)
            }
        } else {
            if (canShowPreviousTrip()) {
                updateDriveUI(false)
            }
        }
    }

    /**
     * isNext of true moves one trip forward, false one back, and null keeps the current position.
     */
    private fun updateDriveUI(isNext: Boolean? = null) {
        // Runs before mAdapterPosition is updated below, so the arrows are set from the position
        // held at this call.
        checkNavigationTrip()
        val position = isNext?.let {
            if (it) mAdapterPosition + 1 else mAdapterPosition - 1
        } ?: mAdapterPosition

        // Nothing is updated for an empty drive list.
        if (mDriveList?.isNotEmpty()!!) {
            val trip: DriveObj? = mDriveList?.get(position)
            trip?.let { obj ->
                mAdapterPosition = position
                setActionBarTitle(obj)
                getLocationTimeDuration(obj)
                fillScoreHeader(obj)
                fillScoreBreakdown(obj)
                // Collected on the view lifecycle scope, so collection stops with the view; flow
                // errors are logged and drop no UI.
                viewLifecycleOwner.lifecycleScope.launch {
                    mapViewModel.getMapScoreData(obj, mActivity)
                        .catch { e -> CLog.e(TAG, e.message) }
                        .collect { result ->
                            updateWithResult(result, obj)
                        }
                }
            }
            setTripScoreTripLabel(trip)
        }
    }

    private fun canShowNextTrip(): Boolean {
        // With 5 trips, next is allowed while the position is 3 or lower, so the last index, 4, is
        // the furthest reachable.
        return mDriveList != null && mAdapterPosition + 1 <= mDriveList!!.size - 1
    }

    private fun canShowPreviousTrip(): Boolean {
        // Previous is allowed down to index 0.
        return mAdapterPosition - 1 >= 0
    }

    private fun checkNavigationTrip() {
        // A last index of 0 means a single trip, so both arrows are hidden.
        val lastObjPosition = mDriveList?.size?.minus(1)
        if (lastObjPosition == 0) {
            viewBinding.mapTripSummary.mapNavigationRight.visibility = View.INVISIBLE
            viewBinding.mapTripSummary.mapNavigationLeft.visibility = View.INVISIBLE
        } else {
            when {
                // At the first trip only the right arrow shows, at or past the last only the left,
                // and in between both.
                mAdapterPosition < 1 -> {
                    viewBinding.mapTripSummary.mapNavigationRight.visibility = View.VISIBLE
                    viewBinding.mapTripSummary.mapNavigationLeft.visibility = View.INVISIBLE
                }
                mAdapterPosition >= lastObjPosition!! -> {
                    viewBinding.mapTripSummary.mapNavigationRight.visibility = View.INVISIBLE
                    viewBinding.mapTripSummary.mapNavigationLeft.visibility = View.VISIBLE
                }
                else -> {
                    viewBinding.mapTripSummary.mapNavigationRight.visibility = View.VISIBLE
                    viewBinding.mapTripSummary.mapNavigationLeft.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun disableGestures(map: GoogleMap) {
        // freeze the map
        map.uiSettings.setAllGesturesEnabled(false)
    }

    private fun enableGestures(map: GoogleMap, delayMs: Long) {
        // reenable gestures
        map.uiSettings.setAllGesturesEnabled(true)
    }

    private fun resetVariables() {
        mDisplayIssueIndex = 0
    }

    private fun showRating(eventType: MapEventType?, obj: DriveObj) {
        // Picks the star rating of the category that matches the event type; TAPPING needs premium
        // distraction display enabled and a label other than DRIVER_NO_DISTRACTION, PHONE_MOVED
        // needs only that label check, and any other type gives 0.
        val starRating: Int = when (eventType) {
            MapEventType.SPEEDING -> {
                obj.starRatingSpeeding
            }
            MapEventType.HARD_BRAKE -> {
                obj.starRatingBrake
            }
            MapEventType.HARD_ACCEL -> {
                obj.starRatingAccel
            }
            MapEventType.HARD_TURN -> {
                obj.starRatingTurn
            }
            MapEventType.TAPPING -> {
                if (ConfigUtils.isPremiumDistractionEventsDisplayEnabled(mActivity)
                    && FamilyUtils.INSTANCE.getEffectiveLabel(obj) != UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    obj.starRatingPhoneMotion
                } else {
                    0
                }
            }
            MapEventType.PHONE_MOVED -> {
                if (FamilyUtils.INSTANCE.getEffectiveLabel(obj) != UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    obj.starRatingPhoneMotion
                } else {
                    0
                }
            }
            else -> {
                0
            }
        }
        when {
            // Same three-bar rule as fillScoreHeader, applied to the category rating views.
            starRating <= DwApp.RATING_LOW -> {
                viewBinding.categoryRatingLow.rating = starRating.toFloat()
                viewBinding.categoryRatingLow.visibility = View.VISIBLE
                viewBinding.categoryRating.visibility = View.GONE
                viewBinding.categoryRatingMedium.visibility = View.GONE
            }
            starRating <= DwApp.RATING_MEDIUM -> {
                viewBinding.categoryRatingMedium.rating = starRating.toFloat()
                viewBinding.categoryRatingMedium.visibility = View.VISIBLE
                viewBinding.categoryRating.visibility = View.GONE
                viewBinding.categoryRatingLow.visibility = View.GONE
            }
            else -> {
                viewBinding.categoryRating.rating = starRating.toFloat()
                viewBinding.categoryRating.visibility = View.VISIBLE
                viewBinding.categoryRatingLow.visibility = View.GONE
                viewBinding.categoryRatingMedium.visibility = View.GONE
            }
        }
    }

    private fun startInteractiveMode(obj: DriveObj?) {
        // Guard so that a second overlay tap cannot start interactive mode twice.
        if (mIsInteractiveMode) {
            return
        }
        CLog.v(TAG, "startInteractiveMode")

        mIsInteractiveMode = true
        // swap the action bar drawable for interactive mode
        val supportActionBar = mActivity.supportActionBar!!
        // The indicator becomes the white-tinted ellipse while interactive mode lasts.
        val drawable = ContextCompat.getDrawable(mActivity, R.drawable.ellipse)
        val tintedDrawable = drawable?.let {
            TripUtils.getTintedDrawable(mActivity, it, ContextCompat.getColor(mActivity, R.color.white))
        }
        supportActionBar.setHomeAsUpIndicator(tintedDrawable)
        // Hides the footer, overlay and summary so the map can take gestures.
        viewBinding.mapFooterAnimated.visibility = View.GONE
        viewBinding.transparentOverlay.visibility = View.GONE
        viewBinding.mapTripSummaryContainer.visibility = View.GONE

        // The issue list is captured here, so the arrow listeners keep using this list until
        // interactive mode starts again.
        val markersList = mapViewModel.mMapDetailData.value?.issues

        // DRIVER_NO_DISTRACTION trips use passengerStarRating and other trips starRating; obj must
        // be non-null here.
        val configScore: Int = if (obj?.let { FamilyUtils.INSTANCE.getEffectiveLabel(it) } == UserTransportationMode.DRIVER_NO_DISTRACTION) {
            obj.passengerStarRating
        } else {
            obj?.starRating!!
        }
        // A true result from shouldHideInteractiveView keeps the event info hidden; with no map
        // data or no issues it is false.
        val shouldShowDriveEventInfo =
            if (mapViewModel.mMapDetailData.value != null && markersList != null && markersList.isNotEmpty()) {
                mBreakdownAdapter.shouldHideInteractiveView(
                    configScore.toFloat(),
                    markersList.size
                )
            } else false

        // show the event info unless events are suppressed or the breakdown hides it
        if (!mShouldSuppressAllEvents && !shouldShowDriveEventInfo) {
            viewBinding.driveEventInfoContainer.visibility = View.VISIBLE
            viewBinding.driveEventInfoContainer.bringToFront()
        }
        viewBinding.nextMarkerArrow.bringToFront()
        viewBinding.prevMarkerArrow.bringToFront()
        // Same wrap-around as nextMarkerClick, but on the captured list.
        viewBinding.nextMarkerArrow.setOnClickListener {
            mDisplayIssueIndex++
            if (mDisplayIssueIndex >= markersList!!.size) {
                mDisplayIssueIndex = 0
            }
            showIssue(markersList[mDisplayIssueIndex], obj)
            zoomToIssue(markersList[mDisplayIssueIndex], mMap!!)
        }
        // Same wrap-around as previousMarkerClick, but on the captured list.
        viewBinding.prevMarkerArrow.setOnClickListener {
            mDisplayIssueIndex--
            if (mDisplayIssueIndex < 0) {
                mDisplayIssueIndex = markersList!!.size - 1
            }
            showIssue(markersList!![mDisplayIssueIndex], obj)
            zoomToIssue(markersList[mDisplayIssueIndex], mMap!!)
        }
        // Tapping the event info leaves interactive mode.
        viewBinding.driveEventInfo.setOnClickListener { stopInteractiveMode() }
        viewBinding.centerMapButton.visibility = View.VISIBLE
    }

    /**
     * The getter builds a new listener on each read.
     */
    private val markerClickListener: GoogleMap.OnMarkerClickListener
        get() = GoogleMap.OnMarkerClickListener { marker ->
            CLog.v(TAG, "onShowMarker")
            val position = marker.position
            // Finds the issue whose on-map marker is the tapped one and shows it with no trip, so
            // the category rating is left unchanged.
            for (issue in mapViewModel.mMapDetailData.value?.issues!!) {
                if (getMarker(issue.marker) == marker) {
                    showIssue(issue, null)
                    break
                }
            }
            mMap?.animateCamera(CameraUpdateFactory.newLatLng(position), CAMERA_SCROLL_QUICK, null)
            // Returning false lets the map also run its default marker handling after the camera
            // animation starts.
            false
        }

    private fun showIssue(issue: FSMapViewModel.DisplayIssue, obj: DriveObj?) {
        val marker = issue.marker
        val issues = mapViewModel.mMapDetailData.value?.issues!!
        // For a known issue the counter reads index plus one over the total, so index 1 of 4
        // issues gives 2 and 4 in the event_of_count format.
        if (issues.contains(issue)) {
            viewBinding.eventNumber.visibility = View.VISIBLE
            viewBinding.eventNumber.text =
                    String.format(
                            getString(R.string.event_of_count),
                            mDisplayIssueIndex + 1,
                            issues.size
                    )
        } else {
            viewBinding.eventNumber.visibility = View.GONE
        }
        viewBinding.eventName.text = marker.title
        // The category rating is updated only when a trip is passed.
        if (obj != null) {
            showRating(issue.eventType, obj)
        }
    }

    fun getMarker(marker: MarkerOptions): Marker? {
        // Null when these options were not added to the map since the last redraw.
        return mMarkerMap[marker]
    }

    @Suppress("DEPRECATION")
    fun zoomToIssue(issue: FSMapViewModel.DisplayIssue, gMap: GoogleMap) {
        val marker = issue.marker
        val latLng = marker.position
        // Positions are compared after multiplying by 100 and truncating, so a latitude of
        // 37.12345 becomes 3712 and the check passes once the camera is within the same hundredth
        // of a degree.
        val lat = (latLng.latitude * 100.0).toInt()
        val lon = (latLng.longitude * 100.0).toInt()
        // once the camera has reached the issue, stop listening and update its marker
        gMap.setOnCameraChangeListener { newCameraPosition ->
            val newLatLng = newCameraPosition.target
            val newLon = (newLatLng.longitude * 100.0).toInt()
            if ((newLatLng.latitude * 100.0).toInt() == lat && newLon == lon) {
                // The listener removes itself on its first match, so later camera moves do not
                // reopen the info window.
                gMap.setOnCameraChangeListener(null)
                getMarker(issue.marker)?.showInfoWindow()
            }
        }
        // The animation toward the issue triggers the camera listener set above.
        gMap.animateCamera(
                CameraUpdateFactory.newLatLng(marker.position),
                CAMERA_SCROLL_QUICK,
                null
        )
    }

}
