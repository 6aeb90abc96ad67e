/*
 * Shows a family-sharing group as a map of members' last known locations, a list of members, an
 * invite button and a leave or delete menu item. On each resume it asks the view model to sync the
 * family and load its config, then collects the UI-state and member-profile flows on the view
 * lifecycle. Each member-list emission rebuilds the list adapter, redraws the map markers, sets
 * the invite button's visibility and may show a one-time sharing prompt. The map arrives
 * asynchronously through getMapAsync, so onMapReady also draws from the repo's current list in
 * case the data came first.
 */
package com.talvario.drivewell.features.familysharing.ui.details

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.setFragmentResult
import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentFamilyManagementBinding
import com.talvario.drivewell.features.familysharing.data.model.FamilySharingConfig
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingUiState
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.types.BrandingFeatures
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.DataCache
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreen
import com.talvario.sdk.types.AppAnalyticsScreenDefault
import com.talvario.sdk.util.Sp
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import java.util.HashSet
import android.content.DialogInterface

/**
 * Implements OnMapReadyCallback to receive the map, and RecyclerViewClickListener so the member
 * adapter can send item clicks, deletes, invites and sharing-dialog requests back to this
 * fragment.
 */
class FamilySharingDetailsFragment : Hilt_FamilySharingDetailsFragment(), OnMapReadyCallback, RecyclerViewClickListener {
    /**
     * Set in onCreateView and cleared in onDestroy; all access goes through viewBinding, which
     * throws outside that window.
     */
    private  var _viewBinding: FragmentFamilyManagementBinding? = null
    /**
     * Stays null until onMapReady runs; until then updateMap does nothing, so no markers are
     * drawn.
     */
    private var mMap: GoogleMap? = null
    /**
     * Kept so that observeState can cancel the previous collector before it starts a new one on
     * every resume; without this, each resume would add a collector and every state would be
     * handled more than once.
     */
    private var stateJob: Job? = null
    /**
     * Same role as stateJob, but for the member-profile collector started in observeFamilyInfo.
     */
    private var familyInfoJob: Job? = null
    private val familyViewModel: FamilySharingDetailsViewModel by viewModels()
    /**
     * Zoom used when exactly one distinct marker position exists, because a bounds update needs at
     * least two points to frame an area.
     */
    private val DEFAULT_SINGLE_POINT_ZOOM_LEVEL = 18
    /**
     * The flag is read with a default of true, so the auto-sharing popup can appear once;
     * showLocationAutoSharingPopup then stores false.
     */
    private val FIRST_TIME_SHOWING_SCREEN_PREF_KEY = "FIRST_TIME_SHOWING_SCREEN_PREF_KEY"

    /**
     * Created only when the branding feature is enabled, so onStart and onStop skip registration
     * while it stays null.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private var appBarLayout: AppBarLayout? = null

    companion object {
        /** Add-member icon: opens the invite screen (click entry point used by AccountDeletionClickRouter). */
        @JvmStatic
        fun onViewClicked(target: FamilySharingDetailsFragment, view: View) {
            // Opens the same screen as the click listener set on imgAddMember in addInviteButton;
            // the view argument is not read.
            target.mActivity.showFragment("FamilyInviteNewMembersFragment")
        }

        /** Cancel button of the sharing dialog: closes it. */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        const val TAG = "FamilySharingDetailsFragment"

        @JvmStatic
        fun newInstance() = FamilySharingDetailsFragment().apply {
            CLog.v(TAG, "FamilySharingDetailsFragment newInstance")
        }


    }
    /**
     * Screen key used for enter and leave logging in onResume and onPause, and for events from
     * observeLogStatement and the sharing dialog.
     */
    private val SCREEN: AppAnalyticsScreen = AppAnalyticsScreenDefault.FAMILY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the base-class layout and title fields; this fragment's own onCreateView still
        // inflates through the generated binding.
        mLayoutResId = R.layout.fragment_family_management
        mTitleResId = R.string.screen_title_family_management
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any viewBinding access throws because the getter force-unwraps the field.
        _viewBinding = null
    }

    override fun onPause() {
        // Logs leaving the screen and hides the spinner, so a visible loader from an IsLoading
        // state is not left on screen when the fragment returns.
        analyticsLogger.logAnalytics(SCREEN, false)
        viewBinding.prgLoading.visibility = View.GONE
        super.onPause()
    }

    override fun onResume() {
        // Runs on every resume: it logs screen entry, adds a layout listener for the map padding,
        // starts a fresh sync, and restarts both flow collectors.
        super.onResume()
        analyticsLogger.logAnalytics(SCREEN, true)
        configUI()
        val iFamily = familyViewModel
        iFamily.syncFamily(mActivity)
        observer()
    }

    override fun onStart() {
        super.onStart()
        // The app bar lives in the activity layout, so it is looked up there and may be null, in
        // which case no listener is registered.
        appBarLayout = mActivity.findViewById(R.id.appBarLayout)
        if(ConfigUtils.isBrandingFeatureEnabled(mActivity,BrandingFeatures.BRANDING)){
            // Positions the button for a fully expanded bar first; the listener then follows
            // collapse. AppBarLayout offsets are 0 when expanded and negative when collapsing, so
            // with a 168px bar and a 144px 48dp dimension the margin goes from 312 to 144 as the
            // offset reaches -168.
            adjustFooterPosition(0)
            offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                adjustFooterPosition(verticalOffset)
            }
        }
        if (appBarLayout != null && offsetChangedListener != null) {
            appBarLayout!!.addOnOffsetChangedListener(offsetChangedListener)
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart so the listener does not outlive the visible fragment and keep touching
        // the binding.
        if (appBarLayout != null && offsetChangedListener != null) {
            appBarLayout!!.removeOnOffsetChangedListener(offsetChangedListener)
        }
    }
    private fun adjustFooterPosition(offset: Int) {
        // Measured height is read on each call; before the first layout pass it can still be 0,
        // which leaves only the offset and the 48dp gap.
        val appBarLayoutHeight: Int = mActivity.findViewById<AppBarLayout>(R.id.appBarLayout).getMeasuredHeight()
        val params = viewBinding.imgAddMember.getLayoutParams() as RelativeLayout.LayoutParams
        params.bottomMargin = offset+ appBarLayoutHeight + resources.getDimensionPixelSize(R.dimen.size_48dp)
        viewBinding.imgAddMember.setLayoutParams(params)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLogStatement()
    }


    /**
     * Hides the button first and shows it only when the config has loaded and FamilyUtils allows
     * it; if the config is still null, the button stays hidden until a later list emission.
     */
    private fun addInviteButton(list: List<MemberProfile?>){
        viewBinding.imgAddMember.visibility = View.GONE
        viewBinding.imgAddMember.setOnClickListener { mActivity.showFragment("FamilyInviteNewMembersFragment") }
        val disableGroupControls= FamilySharingRepo.mFSConfig.value?.disableGroupControls
        if(disableGroupControls!= null && FamilyUtils.INSTANCE.isShowInviteButton(list, disableGroupControls)) {
            CLog.i(TAG, "Showing the InviteButton")
            viewBinding.imgAddMember.visibility = View.VISIBLE
        }
    }
    private fun setMapView() {
        // The layout must hold a SupportMapFragment with id map, or the force-unwrap throws; the
        // map arrives later in onMapReady on the main thread.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    private fun configUI() {
        //Set the padding of the visible part of the map
        viewBinding.frmFamilyMapContainer.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->

            mVisualPadding = (mVisualPaddingFraction * v.width).toInt()
        }
    }

    // Called by the SupportMapFragment once the map is ready
    override fun  onMapReady(googleMap: GoogleMap) {
        googleMap.let {
            // The listener and UI settings are set once here; updateMap later clears only markers
            // and does not reset them.
            mMap = googleMap
            mMap?.setOnMarkerClickListener(getMarkerClickListener())
            mMap?.uiSettings?.isZoomControlsEnabled = true
            mMap?.uiSettings?.isMyLocationButtonEnabled = false
            mMap?.uiSettings?.isMapToolbarEnabled = false
            mMap?.uiSettings?.isCompassEnabled = true
            // Member data may have arrived before the map was ready, when updateMap skipped
            // drawing, so the current repo list is drawn now if it is non-empty.
            val memberProfiles: List<MemberProfile?> = FamilySharingRepo.mMemberProfile.value
            if (memberProfiles.isNotEmpty()) {
                updateMap(memberProfiles)
            }
        }

    }

    /**
     * Starts observing the UI state and the family info.
     */
    private fun observer() {
        observeState()
        observeFamilyInfo()
    }




    private fun getMarkerClickListener(): GoogleMap.OnMarkerClickListener {
        // Matches by exact double equality between the marker position and each profile's last
        // location, so every member at an identical coordinate opens its own location dialog.
        return GoogleMap.OnMarkerClickListener { marker ->
            val markerCoordinate: LatLng = marker.position
            FamilySharingRepo.mMemberProfile.value.forEach { memberProfile ->
                if (memberProfile?.lastLocation?.lat == markerCoordinate.latitude &&
                    memberProfile.lastLocation?.lon == markerCoordinate.longitude
                ) {
                    val iFamily = familyViewModel
                    iFamily.showLocationDialog(memberProfile, mActivity)
                }
            }
            // Returning false lets the map also run its default marker behaviour, centering the
            // camera and showing the info window.
            return@OnMarkerClickListener false
        }
    }

    /**
     * Clears and redraws the markers for members that have a non-null, non-zero latitude and
     * longitude and allow location sharing; with an empty list or no map, nothing is cleared. A
     * marker is added for every qualifying member, but uniqueMarkers keeps only distinct positions
     * for the camera: two members at the same point give one entry and zoom 18, two points give a
     * bounds fit, and no qualifying member leaves the camera where it was.
     */
    private fun updateMap(list: List<MemberProfile?>) {

        val latLngBounds = LatLngBounds.Builder()

        val uniqueMarkers = HashSet<LatLng?>()
        if (list.isNotEmpty() && mMap != null) {
            mMap!!.clear()
            list.forEachIndexed { index, memberProfile ->

                val memberProfileMarkerLatitude = memberProfile?.lastLocation?.lat
                val memberProfileMarkerLongitude = memberProfile?.lastLocation?.lon

                if (memberProfileMarkerLatitude != null && memberProfileMarkerLongitude != null && memberProfileMarkerLatitude != 0.0 && memberProfileMarkerLongitude != 0.0 && memberProfile != null && memberProfile.userGroups?.allowSharingLocationData == true) {
                    val latLng = LatLng(memberProfileMarkerLatitude!!, memberProfileMarkerLongitude!!)

                    if (!uniqueMarkers.contains(latLng)) {
                        uniqueMarkers.add(latLng)
                        latLngBounds.include(latLng)
                    }

                    val markerOption = MarkerOptions()
                    markerOption.position(latLng)
                    markerOption.title(FamilyUtils.INSTANCE.getFamilyMemberNameForDisplay(memberProfile))

                    // The returned marker is kept so the async photo callback can set its icon
                    // later.
                    val primaryColor = mMap?.addMarker(markerOption)

                    //This information used for DrawPin method via OnBitmapLoaded() callback
                    primaryColor.let { marker ->
                        marker!!.tag = latLng
                    }

                    //Checking profile photo url and set it to the marker
                    val profilePhotoUrl = FamilyUtils.INSTANCE.getFamilyMemberPhotourl(memberProfile)
                    // A non-empty photo URL is loaded asynchronously at a square 30dp size. The
                    // pin is drawn only if canPerformFGProcess() returns true and the marker still
                    // has its tag when the bitmap arrives; on failure the marker keeps its default
                    // icon.
                    if (profilePhotoUrl != "") {
                        val size: Int = resources.getDimensionPixelSize(R.dimen.size_30dp)
                        Picasso.with(mActivity)
                            .load(profilePhotoUrl)
                            .resize(size, size)
                            .into(object : Target {
                                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                                    if (canPerformFGProcess()) {
                                        if (primaryColor?.tag != null) {
                                            val drawPin = familyViewModel.drawPin(bitmap, mActivity)!!
                                            primaryColor.setIcon(
                                                BitmapDescriptorFactory.fromBitmap(
                                                    drawPin
                                                )
                                            )
                                            primaryColor.showInfoWindow()
                                        }
                                    }
                                }

                                override fun onBitmapFailed(errorDrawable: Drawable?) {}
                            })

                    } else {
                        // Without a photo, the pin uses the member's abbreviation and a colour
                        // chosen by index; the index counts every list entry, including members
                        // skipped above, so colours stay tied to list position.
                        val iteratorColor = FamilyUtils.INSTANCE.getIteratorColor(index,mActivity) //Marker color based on the member's position in the list
                        val profileFirstName = FamilyUtils.INSTANCE.getMemberAbv(memberProfile)
                        val drawPin = familyViewModel.drawPin(profileFirstName, iteratorColor, mActivity)
                        primaryColor?.setIcon(drawPin?.let { BitmapDescriptorFactory.fromBitmap(it) })
                        primaryColor?.showInfoWindow()

                    }
                }
            }
            // Camera choice uses distinct positions only, so several members at one place still
            // get the close single-point zoom.
            if (uniqueMarkers.size == 1) {
                val coordinate = uniqueMarkers.iterator().next()
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        coordinate!!,
                        DEFAULT_SINGLE_POINT_ZOOM_LEVEL.toFloat()
                    )
                )
            } else if (uniqueMarkers.size > 1) {
                moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds.build(),
                        mVisualPadding
                    )
                )

            }
        }
    }

    /**
     * Move camera view for the multiple points and single point that are selected map
     *
     * @param cameraUpdate
     */
    private fun moveCamera(cameraUpdate: CameraUpdate) {
        // A bounds update can throw while the map has no size yet; the same update is then retried
        // once the map reports it has loaded.
        try {
            mMap!!.moveCamera(cameraUpdate)
        } catch (e: RuntimeException) {
            CLog.e(TAG, "Couldn't move the camera position probably because map is not loaded yet", e)
            mMap!!.setOnMapLoadedCallback { mMap!!.moveCamera(cameraUpdate) }
        }
    }
    private fun handleLoading(status: Boolean) {
        if (status) {
            viewBinding.prgLoading.visibility = View.VISIBLE
        } else
            viewBinding.prgLoading.visibility = View.GONE
    }
    /**
     * IsLoading toggles the spinner, Init does nothing, and Error shows the message as a long
     * toast.
     */
    private fun handleState(state: FamilySharingUiState) {
        when (state) {
            is FamilySharingUiState.IsLoading -> {
                handleLoading(state.isLoading)
            }
            is FamilySharingUiState.Init -> {
            }
            is FamilySharingUiState.Error -> {
                showToast(requireActivity(),state.message)
            }
        }
    }

    private fun handleFamilyDetailsInfo(memberProfile: List<MemberProfile?>) {

        // The signed-in user's member entry is the one whose appUsersObj id equals the cached
        // shortUserId; if several match the last one wins, and if none match the popup check
        // receives null and shows nothing.
        val loggedUserShortId = DataCache.get().currentProfile.value?.shortUserId
        var loggedUserFamilyProfile: MemberProfile? = null
        // An empty list leaves the member list, markers and invite button as they were.
        if (memberProfile.isNotEmpty()) {

            for (familyList in memberProfile) {
                val appUserId: Long? = familyList?.appUsersObj?.id
                if (appUserId == loggedUserShortId) {
                    loggedUserFamilyProfile = familyList
                }
            }

            updateFamilyListView(memberProfile)
            showLocationAutoSharingPopup(loggedUserFamilyProfile)
        }
    }

    private fun observeState() {
        stateJob?.cancel()
        // flowWithLifecycle collects only while the view is at least STARTED, and launching in the
        // view's scope ends the job when the view is destroyed.
        stateJob = familyViewModel.mState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            handleState(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Loads the family config and observes the member profiles
     */
    private fun observeFamilyInfo() {
        val iFamily = familyViewModel
        // The config request starts before collecting member data; addInviteButton, the options
        // menu and the popup read the result from FamilySharingRepo.mFSConfig.
        iFamily.loadFamilyConfig(mActivity) //Loading the family sharing config
        familyInfoJob?.cancel()
        familyInfoJob = iFamily.mMemberProfileInfo.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            handleFamilyDetailsInfo(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
    private fun updateFamilyListView(memberProfile: List<MemberProfile?>){

        val iFamily = familyViewModel
        // A new adapter is built for each emission, with this fragment as its click listener; the
        // map and invite button are then refreshed from the same list.
        val items = iFamily.getUpdateFamilyListItems(memberProfile,mActivity)
        viewBinding.vgvFamilyMembers.adapter = FamilySharingDetailsAdapter(items,memberProfile,mActivity,this)
        updateMap(memberProfile)
        addInviteButton(memberProfile)

    }

    private fun observeLogStatement() {
        // Uses the fragment's lifecycle scope rather than the view's; repeatOnLifecycle restarts
        // collection on each start and stops it on stop, and only non-null statements are logged.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                familyViewModel.logStatement.collect {
                    it?.let { statement ->
                        analyticsLogger.logEvent(SCREEN, statement)
                    }
                }
            }
        }

    }

    override fun onRecyclerViewItemClick(profile: MemberProfile, recyclerPosition: Int) {
        val memberPostiton: Int = recyclerPosition
        // The position is posted under the result key before navigating, because fragment results
        // are held until the profile screen registers its listener.
        val iBundle = bundleOf("MEMBER_POSITION" to memberPostiton)
        setFragmentResult("MEMBER_PROFILE", iBundle)
        mActivity.showFragment("FSMemberProfileFragment")

    }

    override fun showfragment() {
        mActivity.showFragment("InviteDriversFragment")
    }

    override fun onRecyclerViewItemDelete(profile: MemberProfile, recyclerPosition: Int) {
        val iFamilyFrag = familyViewModel
        // Only the activity and recycler position reach the view model; the profile argument is
        // not passed on.
        iFamilyFrag.removeMember(mActivity,recyclerPosition)
    }


    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu before inflating so repeated calls do not stack duplicate items.
        menu.clear()
        inflater.inflate(R.menu.menu_family_member_delete, menu)
        // Group controls disabled hides the item; a null config counts as enabled, so the item is
        // shown and retitled.
        if(FamilySharingRepo.mFSConfig.value?.disableGroupControls == true){
            menu.findItem(R.id.menu_delete_member).isVisible = false
        } else{
            val leaveGroupItem = menu.findItem(R.id.menu_delete_member)
            setLeaveGroupMenuItemTitle(leaveGroupItem)
        }

    }

    private fun setLeaveGroupMenuItemTitle(item: MenuItem): MenuItem {
        // Admins see the leave-group caption; all other members see the delete-member message as
        // the title.
        val title =
            if (FamilyUtils.INSTANCE.isFamilyAdmin(FamilySharingRepo.mMemberProfile.value)) {
                R.string.caption_family_leave_group
            } else {
                R.string.alert_delete_family_member_msg
            }
        return item.setTitle(title)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete_member -> {
                // Self-removal is requested only when the repo holds member data; otherwise an
                // error toast is shown.
                if (FamilySharingRepo.mMemberProfile.value.isNotEmpty()){
                    val iFamily = familyViewModel
                    iFamily.removeSelfProfile(mActivity,null)
                } else{
                   showToast(requireActivity(),getString(R.string.error_leave_group))
                }

            }
        }
        // Returns false even after handling the item, so the event is not marked consumed.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentFamilyManagementBinding.inflate(inflater, container, false)
        // setMapView runs right after inflation, so the map fragment must be findable by id in the
        // child manager at this point.
        setMapView()
        val view = viewBinding.root
        return view
    }


    /**
     * Launch the dialog asking for Family Sharing data
     */
    private fun showLocationAutoSharingPopup(loggedUserProfile:MemberProfile?) {
        // The popup needs the auto-sharing flag in the config, the first-time preference still
        // true, and a known signed-in member. The preference is written false before the sharing
        // check, so a user who already shares trip or location data clears the flag and never sees
        // the dialog.
        val config = FamilySharingRepo.mFSConfig.value as FamilySharingConfig?
        if (config != null && config.enableAutoSharingPopupDialog == true) {
            if (Sp.get(mActivity).getBoolean(FIRST_TIME_SHOWING_SCREEN_PREF_KEY, true) && loggedUserProfile != null) {
                Sp.get(mActivity).edit()
                    .putBoolean(FIRST_TIME_SHOWING_SCREEN_PREF_KEY, false).apply()
                if (loggedUserProfile.userGroups?.allowSharingTripData != true &&
                    loggedUserProfile.userGroups?.allowSharingLocationData != true
                ) {
                    launchSharingDialog()
                }

            }
        }
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @Suppress("DEPRECATION")
    override fun launchSharingDialog() {
        // The sharing check is repeated for the analytics event, title, message, button label and
        // click action, so all of them describe the same direction, stop or start.
        val loggedUserProfile = FamilyUtils.INSTANCE.getCurrentFamilyMemberProfile(FamilySharingRepo.mMemberProfile.value)
        if (familyViewModel.isUserTripAndLocationSharingEnabled(loggedUserProfile) == true) {
            analyticsLogger.logCustomEvent(SCREEN, "popup_appear", AppAnalyticsScreenDw.FAMILY_STOP_SHARING, null)
        } else {
            analyticsLogger.logCustomEvent(SCREEN, "popup_appear", AppAnalyticsScreenDw.FAMILY_START_SHARING, null)
        }

        val builder = AlertDialog.Builder(mActivity)
        builder.setTitle(
            if (familyViewModel.isUserTripAndLocationSharingEnabled(loggedUserProfile) == true) mActivity.getString(
                R.string.family_stop_sharing_caption
            ) else mActivity.getString(R.string.family_start_sharing_caption)
        )
        builder.setMessage(
            if (familyViewModel.isUserTripAndLocationSharingEnabled(loggedUserProfile) == true) mActivity.getString(
                R.string.family_stop_data_sharing_message
            ) else mActivity.getString(R.string.family_start_data_sharing_message)
        )

        builder.setNegativeButton(R.string.caption_dialog_cancel) { dialog, which ->
            dialog.dismiss()
        }
        val positiveButtonLabel = if (familyViewModel.isUserTripAndLocationSharingEnabled(loggedUserProfile) == true)
            R.string.family_stop_sharing_button else R.string.family_start_sharing_button

        builder.setPositiveButton(positiveButtonLabel) { dialog, which ->
            if (familyViewModel.isUserTripAndLocationSharingEnabled(loggedUserProfile) == true) {
                analyticsLogger.logEvent(AppAnalyticsScreenDefault.FAMILY,AppAnalyticsScreenDw.STOPPED_SHARING)
            } else
                analyticsLogger.logEvent(AppAnalyticsScreenDefault.FAMILY,AppAnalyticsScreenDw.STARTED_SHARING)

            // Runs on the IO dispatcher and passes the inverted sharing state; the dialog closes
            // on error or on the first result, and the list is refreshed on the main thread only
            // for a SUCCESS result while the view still exists.
            CoroutineScope(Dispatchers.IO).launch {
                if (loggedUserProfile != null) {
                    familyViewModel.sharingProfile(loggedUserProfile,0,!familyViewModel.isUserTripAndLocationSharingEnabled(loggedUserProfile)!!)
                        .catch {
                            dialog?.dismiss()
                        }
                        .collect { result ->
                            withContext(Dispatchers.Main) {
                                dialog?.dismiss()
                                if (result == "SUCCESS" && view != null) {
                                    updateFamilyListView(FamilySharingRepo.mMemberProfile.value)
                                }
                            }
                        }
                }
            }
        }
        val alertDialog = builder.create()
        alertDialog.show()

    }

    /**
     * Intercept back button clicks
     */
    override fun onBackPressed(): Boolean {
        // Guards against a missing activity before reading its fragment manager.
        if (mActivity == null) {
            Log.w(TAG, "Found null mActivity in FamilySharingDetailsFragment.onBackPressed")
            return false
        }
        val fm = mActivity.supportFragmentManager

        // With more than two back-stack entries, back goes straight to the dashboard and is
        // consumed; otherwise the base class decides.
        if(fm.backStackEntryCount > 2){
            mActivity.showFragment("DashboardFragment")
            return true
        } else {
           return super.onBackPressed()
        }
    }
    private val viewBinding: FragmentFamilyManagementBinding
        get() = _viewBinding!!

    /**
     * Stays 0 until the map container's first layout pass, so a bounds fit before that uses no
     * padding.
     */
    private var mVisualPadding = 0
    private var mVisualPaddingFraction = 0.2f

    /**
     * Accessors expose the map, app bar, listener and padding fields. A new fraction applies only
     * on the container's next layout pass.
     */
    fun getAppBarLayout(): AppBarLayout? {
        return appBarLayout
    }

    fun setAppBarLayout(appBarLayout: AppBarLayout?) {
        this.appBarLayout = appBarLayout
    }

    fun getOffsetChangedListener(): AppBarLayout.OnOffsetChangedListener? {
        return offsetChangedListener
    }

    fun setOffsetChangedListener(offsetChangedListener: AppBarLayout.OnOffsetChangedListener?) {
        this.offsetChangedListener = offsetChangedListener
    }

    fun getMMap(): GoogleMap? {
        return mMap
    }

    fun setMMap(mMap: GoogleMap?) {
        this.mMap = mMap
    }



    fun getMVisualPadding(): Int {
        return mVisualPadding
    }

    /**
     * A value set here is overwritten by the next layout change of the map container.
     */
    fun setMVisualPadding(mVisualPadding: Int) {
        this.mVisualPadding = mVisualPadding
    }

    fun getMVisualPaddingFraction(): Float {
        return mVisualPaddingFraction
    }

    fun setMVisualPaddingFraction(mVisualPaddingFraction: Float) {
        this.mVisualPaddingFraction = mVisualPaddingFraction
    }
}
