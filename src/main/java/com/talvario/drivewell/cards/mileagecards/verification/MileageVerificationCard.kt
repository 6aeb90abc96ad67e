/*
 * Builds a mileage verification card that pages through the user's driving mileage plans, one page
 * each, with a page indicator. createView inflates its own binding and builds the adapter from the
 * unit preference, mileage config and the profile's credential expiration date. It makes the
 * binding root the card view. filterDrivingPlans prunes plans that haven't started yet and records
 * each plan in mUserDrivingPlanList. updatePagerAdapter pushes that list to the adapter, and
 * toggleNoDataView switches between the empty state and the pager.
 */
package com.talvario.drivewell.cards.mileagecards.verification

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import com.talvario.drivewell.R
import com.talvario.drivewell.app.configuration.MileageConfig
import com.talvario.drivewell.cards.mileagecards.BaseMileageDashboardCard
import com.talvario.drivewell.databinding.MileageVerificationCardBinding
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan
import com.talvario.drivewell.util.DataCache
import com.talvario.sdk.types.Profile
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator

class MileageVerificationCard : BaseMileageDashboardCard(R.layout.mileage_verification_card) {
    private var viewBinding: MileageVerificationCardBinding? = null

    private var mMileagePagerAdapter: MileageVerificationPageAdapter? = null

    /**
     * Builds up across filterDrivingPlans calls, and matching relies on UserDrivingMileagePlan's
     * equals.
     */
    private val mUserDrivingPlanList = mutableListOf<UserDrivingMileagePlan>()
    override fun createView(): View {
        super.createView()
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Not attached to the parent; the binding root, not the view from super.createView(),
        // becomes mCardView and the return value.
        viewBinding = MileageVerificationCardBinding.inflate(inflater, mParentlayout, false)
        viewBinding?.mileageVerificationCardTitle?.typeface = Typeface.DEFAULT_BOLD
        val verificationViewPager = viewBinding!!.mileageVerificationContent
        // Read once when the view is created, so later profile changes don't reach the adapter.
        val profile: Profile? = DataCache.get().currentProfile.value
        val credentialsExpirationDate = profile?.expirationDate
        val milesPreferred = mActivity.isMilesPreferred
        val config = MileageConfig.getMileageConfig(mActivity)
        mMileagePagerAdapter = MileageVerificationPageAdapter(null, milesPreferred, config, credentialsExpirationDate)
        verificationViewPager.adapter = mMileagePagerAdapter
        viewBinding?.mileagePageIndicator?.setViewPager(verificationViewPager)
        mCardView = viewBinding?.root
        return mCardView
    }

    override fun filterDrivingPlans(userDrivingMileagePlan: UserDrivingMileagePlan) {
        val drivingPlans = userDrivingMileagePlan.mDrivingPlansList
        // A null or empty list skips pruning, but the plan is still recorded below.
        if (drivingPlans?.isNotEmpty() == true) {
            val dateTimeComparator = DateTimeComparator.getInstance()
            val iterator = drivingPlans.iterator()
            val now = DateTime()
            // Drop plans whose start date is still in the future.
            while (iterator.hasNext()) {
                val vehicle = iterator.next()
                val startDate = DateTime(vehicle.startDate)
                // If a start date is tomorrow, compare(now, start) is negative and the plan is
                // removed; a start equal to now or earlier stays. Removal edits the caller's list
                // in place.
                if (dateTimeComparator.compare(now, startDate) < 0) iterator.remove()
            }
            userDrivingMileagePlan.mDrivingPlansList = drivingPlans
        }
        // A vehicle that already has a page gets it replaced in place; a new one is added.
        val index = mUserDrivingPlanList.indexOf(userDrivingMileagePlan)
        if (index > -1) mUserDrivingPlanList[index] = userDrivingMileagePlan else mUserDrivingPlanList.addAll(listOf(userDrivingMileagePlan))
    }

    override fun toggleNoDataView(bShowCardView: Boolean) {
        // true shows the pager and hides the empty state; false does the reverse.
        if (bShowCardView) {
            viewBinding?.noDataViewGroupVerification?.visibility = View.GONE
            viewBinding?.verificationCardViewPagerGroup?.visibility = View.VISIBLE
        } else {
            viewBinding?.noDataViewGroupVerification?.visibility = View.VISIBLE
            viewBinding?.verificationCardViewPagerGroup?.visibility = View.GONE
        }
    }

    override fun updatePagerAdapter() {
        mMileagePagerAdapter?.updateNotifyDataSet(mUserDrivingPlanList)
        // The indicator shows only with two or more pages; a single plan hides it.
        viewBinding?.mileagePageIndicator?.visibility = if (mUserDrivingPlanList.size > 1) View.VISIBLE else View.GONE
    }
}
