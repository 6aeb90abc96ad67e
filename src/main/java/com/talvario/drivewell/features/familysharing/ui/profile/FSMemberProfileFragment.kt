/*
 * Shows one family member's profile: a header with a photo or a coloured initials badge, the
 * overall score, scored trips and distance, and a tab pager of trips, trends and streaks pages.
 * The member index and selected tab arrive as the "MEMBER_PROFILE" fragment result and are
 * published again in onSaveInstanceState. onResume uses the index to pick the member from
 * FamilySharingRepo's profile list, builds the tabs with onTabDataSynced and then fills the header
 * with configUI. If that list is null or empty, it opens FamilySharingDetailsFragment instead.
 * Screen and tab analytics are logged as started or ended on resume, pause and tab changes.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentFamilyProfileNewBinding
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.FrontendUtilities
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreen
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import kotlin.math.roundToInt

class FSMemberProfileFragment: Hilt_FSMemberProfileFragment() {

    /**
     * Index into the repo's member profile list, set only by the result listener. onResume,
     * configUI and ViewPagerAdapter read it with !!, so it must arrive before onResume whenever
     * profiles exist.
     */
    var mPosition: Int? = null
    var mMemberProfile: MemberProfile? = null
    /**
     * Index of the tab to show when the pager is built. Tab selection updates it, and it is
     * published with the member index on save, so a re-created fragment reopens the same tab.
     */
    var tabPosition = 0

    private var _viewBinding: FragmentFamilyProfileNewBinding? = null
    /**
     * Valid only from onCreateView until onDestroy clears the backing field; reading it outside
     * that span throws a NullPointerException.
     */
    private val viewBinding: FragmentFamilyProfileNewBinding get() = _viewBinding!!

    private var mAreProfileTabsVisible: Boolean = false
    private val analyticsScreen: AppAnalyticsScreen = AppAnalyticsScreenDw.FAMILY_MEMBER_OVERVIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = R.layout.fragment_family_profile_new
        mTitleResId = R.string.family_member_profile

        // Get the positions of the selected family member and tab.
        parentFragmentManager.setFragmentResultListener("MEMBER_PROFILE", this) {
            requestKey, bundle ->
            tabPosition = bundle.getInt("TAB_POSITION")
            mPosition = bundle.getInt("MEMBER_POSITION")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }


    override fun onPause() {
        super.onPause()

        // Marks the screen as ended, pairing with the started call in onResume.
        analyticsLogger.logAnalytics(analyticsScreen, false)
    }

    override fun onResume() {
        super.onResume()
        val fsRepo = FamilySharingRepo.INSTANCE

        // A null or empty profile list counts as no data and takes the else branch.
        if ((fsRepo.mMemberProfile.value as List<MemberProfile>?)?.isNotEmpty() == true) {
            // The index must be within the list. For example, with three profiles an index of 3
            // throws IndexOutOfBoundsException.
            mMemberProfile = (fsRepo.mMemberProfile.value as List<MemberProfile>?)!![mPosition!!]
            mMemberProfile?.let { memberProfile ->
                mActivity.setActionBarTitle(FamilyUtils.INSTANCE.getFamilyMemberNameForDisplay(memberProfile))
            }

            // We call logAnalytics() when we have all the necessary data for the screen.
            analyticsLogger.logAnalytics(analyticsScreen, true)

            // The tabs are built before the header. configUI hides the loading indicator once the
            // header values are set.
            onTabDataSynced()
            configUI()
        } else {
            mActivity.showFragment("FamilySharingDetailsFragment")
        }
    }

    //Fragment interface
    override fun onBackPressed(): Boolean {
        // Pops the activity's back stack itself and returns true to mark the back press as
        // handled.
        mActivity.supportFragmentManager.popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentFamilyProfileNewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // The result goes to the parent fragment manager under the same key the onCreate listener
        // uses, so the re-created fragment gets both positions back. Nothing is written to
        // outState.
        setFragmentResult(
            "MEMBER_PROFILE",
            bundleOf(
                "MEMBER_POSITION" to mPosition,
                "TAB_POSITION" to tabPosition,
            )
        )
        super.onSaveInstanceState(outState)
    }

    private fun configUI() {
        val memberProfile = mMemberProfile
        // Every score field is nullable. A null value becomes the placeholder or ellipsis text
        // below instead of a number.
        val overallScore = memberProfile?.score?.overall?.roundToInt()
        val overallScoreCumulative = memberProfile?.score?.cumulativeOverall?.roundToInt()
        val scoredTripsCumulative = memberProfile?.score?.cumulativeTrips
        // Starts as the cumulativeKm value. The non-cumulative branch replaces it with the km
        // value, so one variable feeds the distance text in both modes.
        var scoredMiles = memberProfile?.score?.cumulativeKm?.roundToInt()
        val cumulativeMiles = memberProfile?.score?.km?.roundToInt()
        val scoredTrips = memberProfile?.score?.trips
        val scoredMilesLabel: String
        val photourl = mMemberProfile?.let { FamilyUtils.INSTANCE.getFamilyMemberPhotourl(it) }

        var showProfileImage = false
        // The photo is shown only for a non-null, non-empty URL. Otherwise the initials badge is
        // shown.
        if(photourl?.isNotEmpty() == true){
            showProfileImage = true
        }

        if(showProfileImage) {
            val url = photourl
            Picasso.with(mActivity)
                .load(url)
                .fit()
                .into(viewBinding.rimgProfilePhoto)
            viewBinding.rimgProfilePhoto.visibility = View.VISIBLE
            viewBinding.txtProfileAbv.visibility = View.GONE
        } else {
            //Set up the abv
            val color = FamilyUtils.INSTANCE.getIteratorColor(mPosition!!, mActivity)
            val shape = GradientDrawable()
            // Uses half the corner_radius dimension, with integer division: 16px gives 8f and 15px
            // gives 7f.
            shape.cornerRadius = (mActivity.resources.getDimensionPixelSize(R.dimen.corner_radius) / 2).toFloat()
            shape.setColor(color)

            viewBinding.txtProfileAbv.background = shape
            viewBinding.txtProfileAbv.visibility = View.VISIBLE

            viewBinding.txtProfileAbv.text = FamilyUtils.INSTANCE.getMemberAbv(mMemberProfile!!)
            viewBinding.rimgProfilePhoto.visibility = View.GONE
        }

        val fsRepo = FamilySharingRepo.INSTANCE
        val fsConfig = FamilySharingRepo.mFSConfig.value
        // A missing config counts as false and shows the month-to-date values.
        if (fsConfig?.showCumulativeMetrics == true) {
            // display cumulative values
            viewBinding.txtOverallScore.text = overallScoreCumulative?.toString() ?: mActivity.resources.getString(R.string.score_metric_placeholder)
            viewBinding.txtScoredTrips.text = scoredTripsCumulative?.toString() ?: mActivity.getString(R.string.ellipsis)
        } else {
            // display accrual values (MTD)
            viewBinding.txtOverallScore.text = overallScore?.toString() ?: mActivity.resources.getString(R.string.score_metric_placeholder)
            viewBinding.txtScoredTrips.text = scoredTrips?.toString() ?: mActivity.getString(R.string.ellipsis)
            scoredMiles = cumulativeMiles // replace by the month-to-date value because it is necessary for further calculations.
        }

        var scoredMilesText = mActivity.getString(R.string.ellipsis)

        // Distance values are held in kilometres. For miles they are divided by 1.60934, so 100 km
        // passes about 62.14 to roundToString.
        if (mActivity.isMilesPreferred()) {
            scoredMilesLabel = mActivity.getString(R.string.miles)
            if (scoredMiles != null)
                scoredMilesText = FrontendUtilities.roundToString(scoredMiles.toFloat() / 1.60934.toFloat())
        } else {
            scoredMilesLabel = mActivity.getString(R.string.kilometers)
            if (scoredMiles != null)
                scoredMilesText = scoredMiles.toString()
        }

        viewBinding.txtScoredMileLabel.text = scoredMilesLabel
        viewBinding.txtScoredMiles.text = scoredMilesText

        viewBinding.prgLoading.visibility = View.GONE

        // Hides the whole score header when the config says numeric scores are hidden.
        if (ConfigUtils.shouldHideNumericScore(mActivity)) {
            viewBinding.relScoreHeader.visibility = View.GONE
        }
    }

    private fun onTabDataSynced(){
        var tabList: List<String>?
        val tabsConfig = getActivity()?.resources?.getString(R.string.family_sharing_member_profile_tab)
        if (tabsConfig != null) {
            val deafultTabsList = getActivity()?.resources?.getStringArray(R.array.family_sharing_tabs)
            // The default tab names from the resource array are passed along with the configured
            // value.
            tabList = ConfigUtils.getParsedConfigValue(tabsConfig, deafultTabsList!!.toList())
        } else
            tabList = null

        // When all stats are hidden, only the Trips tab is shown
        val fsRepo = FamilySharingRepo.INSTANCE
        // hideStatsAll overrides any configured tabs with a single Trips tab.
        if (FamilySharingRepo.mFSConfig.value?.hideStatsAll == true) {
            tabList = listOf(mActivity.resources.getString(R.string.trips))
        }

        // An empty list returns before any adapter is set. A null list carries on with a null
        // adapter and no pages.
        if (tabList?.size != null) {
            if (tabList.size <= 0) {
                return
            }
        }

        val pagerProfile = viewBinding.vpFamilyProfilePages
        val tabsProfile = viewBinding.tblFamilyProfileTabs
        val relScoreHeader = viewBinding.relScoreHeader

        val pagerAdapter = if (tabList != null) {
            childFragmentManager.let {
                // Uses the child fragment manager and this fragment's lifecycle, so the page
                // fragments belong to this profile screen.
                ViewPagerAdapter(it, lifecycle, tabList, mPosition)
            }
        } else
            null

        pagerProfile.adapter = pagerAdapter
        // Restores the saved tab without a scroll animation.
        pagerProfile.setCurrentItem(tabPosition, false)

        if(FamilySharingRepo.mFSConfig.value?.hideStatsAll == true) {
            tabsProfile.visibility = View.GONE
            relScoreHeader.visibility = View.GONE
        } else {
            // Each tab's label is the entry at the same index in tabList.
            TabLayoutMediator(tabsProfile, pagerProfile) { tab, position ->
                tab.text = tabList?.get(position)
            }.attach()

            if (pagerAdapter != null) {
                // The selection listener is added only after the mediator attaches, so the tab
                // shown first is logged here.
                logTabAnalytics(pagerAdapter, tabPosition, true)
            }
            tabsProfile.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Stores the selection so that onSaveInstanceState publishes it.
                    tabPosition = tab.position
                    if(pagerAdapter != null) {
                        logTabAnalytics(pagerAdapter, tabPosition, true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabIndex = tab?.position
                    if(pagerAdapter != null && tabIndex != null) {
                        logTabAnalytics(pagerAdapter, tabIndex, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
        mAreProfileTabsVisible = true
    }

    /**
     * Maps a tab to its analytics screen by comparing its name with the localized trips, trends
     * and streaks strings. A name matching none of them logs nothing, and the index must be within
     * tabList.
     */
    fun logTabAnalytics(pagerAdapter: ViewPagerAdapter, index: Int, status: Boolean){
        val tabName = pagerAdapter.tabList[index]
        if(tabName == mActivity.resources.getString(R.string.trips)){
            analyticsLogger.logAnalytics(
                    AppAnalyticsScreenDw.FAMILY_MEMBER_TRIPS,
                    status
            )
        }
        else if(tabName == mActivity.resources.getString(R.string.trends)){
            analyticsLogger.logAnalytics(
                AppAnalyticsScreenDw.FAMILY_MEMBER_TRENDS,
                    status
            )
        }
        else if(tabName == mActivity.resources.getString(R.string.streaks)){
            analyticsLogger.logAnalytics(
                AppAnalyticsScreenDw.FAMILY_MEMBER_STREAKS,
                    status
            )
        }
    }

    /**
     * The position must be non-null: the !! below throws when the adapter is built while mPosition
     * is null.
     */
    inner class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val tabList: List<String>,
                                 position: Int?) : FragmentStateAdapter(fragmentManager, lifecycle) {
        val mposition = position!!

        override fun getItemCount(): Int {
            return tabList.size
        }

        /**
         * Each page gets a bundle holding MEMBER_POSITION and logs its tab screen as started
         * whenever the pager creates it, which can add to the logging done in logTabAnalytics.
         */
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("MEMBER_POSITION", mposition)

            val tabName = tabList[position]

            when (tabName) {
                mActivity.resources.getString(R.string.trips) -> {
                    val fragment = FSMemberTripsFragment.newInstance()
                    fragment.arguments = bundle
                    analyticsLogger.logAnalytics(AppAnalyticsScreenDw.FAMILY_MEMBER_TRIPS, true)
                    return fragment
                }
                mActivity.resources.getString(R.string.trends) -> {
                    val fragment = FSMemberTrendsFragment.newInstance()
                    fragment.arguments = bundle
                    analyticsLogger.logAnalytics(AppAnalyticsScreenDw.FAMILY_MEMBER_TRENDS, true)
                    return fragment
                }
                mActivity.resources.getString(R.string.streaks) -> {
                    val fragment = FSMemberStreaksFragment.newInstance()
                    fragment.arguments = bundle
                    analyticsLogger.logAnalytics(AppAnalyticsScreenDw.FAMILY_MEMBER_STREAKS, true)
                    return fragment
                }
            }

            // A tab name matching no known string falls back to a trips page, with no arguments
            // and no analytics.
            val fragment = FSMemberTripsFragment.newInstance()
            return fragment
        }
    }



    companion object {
        const val TAG: String = "FSMemberProfileFragment"

        @JvmStatic
        fun newInstance(): FSMemberProfileFragment {
            val fragment = FSMemberProfileFragment()
            CLog.v(TAG, "$TAG newInstance")
            return fragment
        }
    }

}
