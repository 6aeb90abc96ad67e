/*
 * Supplies the pages of a ViewPager, one per UserDrivingMileagePlan, from a private copy of the
 * list given to the constructor or to updateNotifyDataSet. For each page, instantiateItem inflates
 * a binding and sets the vehicle title. It stops there if the vehicle has no driving plans or the
 * trial end date is already past. Otherwise it fills in the end date, days remaining and trial
 * distance, then hands off to drawProgress, which waits for layout before sizing the
 * driven-distance label against the bar's width. All distances are in miles or kilometres
 * according to mIsMilesPreferred.
 */
package com.talvario.drivewell.cards.mileagecards.verification

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.PagerAdapter

import com.talvario.drivewell.R
import com.talvario.drivewell.app.configuration.MileageConfig
import com.talvario.drivewell.databinding.ItemMileageVerificationBinding
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan
import com.talvario.drivewell.managers.models.VehicleDrivingPlan
import com.talvario.drivewell.util.Utils
import com.talvario.sdk.CLog

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.math.max
import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class MileageVerificationPageAdapter(
    list: List<UserDrivingMileagePlan>?,
    mIsMilesPreferred: Boolean,
    mMileageConfig: MileageConfig,
    expirationDate: Date?
) : PagerAdapter() {
    /**
     * Prints the full month name and the day of the month with no year or leading zero, for
     * example "March 5".
     */
    private val mDateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMMM d")
    /**
     * The adapter's own copy, so changes to the caller's list reach the pages only through
     * updateNotifyDataSet.
     */
    private val mUserDrivingPlans: MutableList<UserDrivingMileagePlan> = ArrayList()
    private val mIsMilesPreferred: Boolean
    private val mMileageConfig: MileageConfig
    private val expirationDate: Date?

    init {
        this.mIsMilesPreferred = mIsMilesPreferred
        this.mMileageConfig = mMileageConfig
        this.expirationDate = expirationDate
        // A null list leaves the adapter empty, so getCount returns 0.
        if (list != null) {
            mUserDrivingPlans.addAll(list)
        }
    }

    override fun getCount(): Int {
        return mUserDrivingPlans.size
    }

    /**
     * Each page object is its own root view, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    /**
     * Every return path goes through getView, because the binding is inflated with attachToRoot
     * false and the page must be added to the container here.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): ViewGroup {
        val context = container.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ItemMileageVerificationBinding.inflate(inflater, container, false)
        val rootView = binding.getRoot()
        val userDrivingMileagePlan = mUserDrivingPlans[position]
        val plansForUser = userDrivingMileagePlan.mDrivingPlansList
        val mileageProgressBar = binding.mileageProgressBar
        val drawnTripsProgress = binding.progress

        binding.itemVerificationCardTitle.setTypeface(Typeface.DEFAULT_BOLD)
        binding.itemVerificationCardTitle.text =
            context.getString(R.string.activity_driving_plans_subtitle, userDrivingMileagePlan.mVehicleName)
        // Without plans, only the title is filled in and the rest of the layout keeps its inflated
        // defaults.
        if (plansForUser == null || plansForUser.isEmpty()) {
            return getView(container, rootView)
        }

        // Calculate Total Driven Distance in all user's vehicles
        val distanceDriven = getTotalDistance(plansForUser)
        val trialKmsView = binding.trialKms
        trialKmsView.setTypeface(trialKmsView.getTypeface(), Typeface.BOLD)

        val endDateOfTrial = DateTime(expirationDate)
        val dateComparator = DateTimeComparator.getInstance()
        val today = DateTime()

        val earnedSavings = binding.earnedSavings
        // An end date equal to the current instant compares as 0 and takes the active branch; only
        // an earlier date counts as expired.
        if (dateComparator.compare(endDateOfTrial, today) < 0) // Trial Expired
        {
            return getView(container, rootView)
        } else  // Trial is active
        {
            earnedSavings.setText(R.string.activity_driving_plans_earned)
            val earnedSavingsDate = binding.earnedSavingsDates
            earnedSavingsDate.text = getFormatEndDate(endDateOfTrial)

            val daysRemainingValue = binding.daysRemainingValue
            daysRemainingValue.setTypeface(daysRemainingValue.getTypeface(), Typeface.BOLD)
            daysRemainingValue.setText(Utils.getDaysRemaining(DateTime(), endDateOfTrial))

            val trialKms = getTrialMileage()
            // The trial distance is rounded before display, so 1609.34 shows as "1,609".
            trialKmsView.setText(getNumberFormat(trialKms.roundToInt()))
            drawProgress(
                binding,
                drawnTripsProgress,
                mileageProgressBar,
                trialKms,
                context,
                this,
                distanceDriven
            )
            return getView(container, rootView)
        }
    }

    private fun getFormatEndDate(endDateOfTrial: DateTime): String {
        return mDateTimeFormatter.print(endDateOfTrial)
    }

    /**
     * Always uses US grouping, whatever the device locale, so 12345 becomes "12,345". It is public
     * because drawProgress calls it through its adapter parameter.
     */
    @SuppressLint("DefaultLocale")
    fun getNumberFormat(number: Int): String {
        return NumberFormat.getNumberInstance(Locale.US).format(number.toLong())
    }

    /**
     * Adds up the driven distance over every vehicle plan in the preferred unit; an empty list
     * yields 0.0.
     */
    private fun getTotalDistance(allPlansForUser: List<VehicleDrivingPlan>): Double {
        var distanceDriven = 0.0
        for (plan in allPlansForUser) {
            distanceDriven += plan.getDistanceDriven(mIsMilesPreferred)
        }
        return distanceDriven
    }

    /**
     * The configured trial allowance is in kilometres and is converted only when miles are
     * preferred.
     */
    private fun getTrialMileage(): Double {
        return if (mIsMilesPreferred) {
            Utils.getAsMiles(mMileageConfig.trialMileageKms.toDouble())
        } else {
            mMileageConfig.trialMileageKms.toDouble()
        }
    }

    /**
     * Attaches the page to the pager's container before returning it; destroyItem later removes
     * the same view.
     */
    private fun getView(container: ViewGroup, rootView: ViewGroup): ViewGroup {
        container.addView(rootView)
        return rootView
    }

    /**
     * A recorded distance of zero or less shows the no-drives view and leaves the label untouched.
     * A positive distance shows the label and defers sizing to the first global layout, because
     * the bar's width is still 0 before layout.
     */
    private fun drawProgress(
        binding: ItemMileageVerificationBinding,
        drivenMileage: TextView,
        mileageProgressBar: FrameLayout,
        trialKms: Double,
        context: Context,
        adapter: MileageVerificationPageAdapter,
        recordedDistance: Double
    ) {
        if (recordedDistance <= 0.0) {
            binding.noDrives.visibility = View.VISIBLE
        } else if (recordedDistance > 0) {
            drivenMileage.visibility = View.VISIBLE
            mileageProgressBar.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Unregisters right away so the sizing and tint run once, not on every
                        // later layout pass.
                        mileageProgressBar.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this)
                        // The label width is proportional to the share of the trial distance
                        // driven: 250 of 1000 on a 400 px bar gives 100 px. If trialKms is 0, the
                        // double division gives Infinity, toInt yields Int.MAX_VALUE, and the red
                        // branch runs.
                        val finalWidth: Int =
                            (recordedDistance * mileageProgressBar.width / trialKms).toInt()
                        val minWidth = context.resources.getDimension(
                            R.dimen.mileage_verification_item_min_progress_bar_width
                        ).toInt()
                        val maxWidth = mileageProgressBar.width
                        drivenMileage.text = adapter.getNumberFormat(recordedDistance.roundToInt())

                        // Calculate min width for driven Mileage text based on view dimensions
                        drivenMileage.width = max(minWidth, finalWidth)
                        // Reaching or passing the trial distance tints the label red. mutate keeps
                        // the tint from spreading to other views that share the same drawable
                        // state.
                        if (finalWidth >= maxWidth) {
                            val wrappedDrawable = drivenMileage.background.mutate()
                            DrawableCompat.setTint(
                                wrappedDrawable,
                                context.resources.getColor(R.color.mileServ_red_color)
                            )
                        }
                    }
                })
        }
    }

    public override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Forces every page to be destroyed and rebuilt on notifyDataSetChanged, so updated plans
     * always redraw.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * A null or empty list is logged and ignored, keeping the current pages, so this method cannot
     * clear the adapter.
     */
    fun updateNotifyDataSet(list: List<UserDrivingMileagePlan>?) {
        if (list == null || list.isEmpty()) {
            CLog.e(TAG, "Mileage value sent to adapter is null")
            return
        }
        mUserDrivingPlans.clear()
        mUserDrivingPlans.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "MileageVerificationPagerAdapter"
    }
}
