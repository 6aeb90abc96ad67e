/*
 * Shows a list of driving streaks in a RecyclerView, as either compact dashboard rows or full
 * rows, chosen for the whole list by a constructor flag. getItemViewType reports the row kind,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes each streak to
 * that holder's bindStreak. Both holders call the shared fillStreaks, which sets the title, icon
 * and best and current trip counts and records streakName. The full holder then adds distance,
 * duration and a date range for each streak. It parses UTC timestamps and reformats them with the
 * app's local date format, and it needs fillStreaks to run first because it reads streakName.
 */
package com.talvario.drivewell.features.streaks.ui.details

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt
import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.StreaksItemBinding
import com.talvario.drivewell.databinding.StreaksItemDashBinding
import com.talvario.drivewell.features.streaks.data.model.Streaks
import com.talvario.drivewell.util.ConfigUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * mIsDashboard picks one layout for every row. isMilesPreferred reaches only the full holder,
 * because the dashboard row shows no distance.
 */
class StreaksRecyclerAdapter(
    private val mStreaks: List<Streaks.Streak>, private val mContext: Context,
    private val mIsDashboard: Boolean, private val isMilesPreferred: Boolean = false
) : RecyclerView.Adapter<StreaksRecyclerAdapter.StreakBaseViewViewHolder>() {

    /**
     * The holder was created for this position's view type, so bindStreak always runs on the kind
     * of row the flag selects.
     */
    override fun onBindViewHolder(holder: StreakBaseViewViewHolder, position: Int) {
        holder.bindStreak(mStreaks.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreakBaseViewViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // viewType comes from getItemViewType, so any value other than the dashboard constant
        // falls through to the full row.
        return if (viewType == STREAK_DASHBOARD_VIEW_TYPE) {
            val viewBinding = StreaksItemDashBinding.inflate(inflater, parent, false)
            StreakDashboardViewHolder(viewBinding)
        } else {
            val viewBinding = StreaksItemBinding.inflate(inflater, parent, false)
            StreakViewHolder(viewBinding, isMilesPreferred)
        }
    }

    override fun getItemCount(): Int {
        return mStreaks.size
    }

    /**
     * Every position returns the same type, so each adapter instance creates only one holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mIsDashboard) STREAK_DASHBOARD_VIEW_TYPE else STREAK_VIEW_TYPE
    }

    /**
     * ViewHolder for a single item in the list
     * General Streak info only
     */
    abstract class StreakBaseViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned by fillStreaks, empty for a handle other than the five known ones.
         * StreakViewHolder reads it when there is no current streak.
         */
        lateinit var streakName: String

        abstract fun bindStreak(streak: Streaks.Streak)

        /**
         * Each known handle sets the label, icon and lowercased streakName. Any other handle
         * blanks streakName and returns at once, leaving the title, icon and trip count views as
         * they were.
         */
        fun fillStreaks(
            streak: Streaks.Streak,
            streakNameText: TextView,
            streakImage: ImageView,
            numTripsBest: TextView,
            numTripsCurrent: TextView
        ) {
            when (streak.handle) {
                Streaks.Handle.ACCELERATION -> {
                    streakNameText.setText(R.string.my_streaks_acceleration_streak)
                    streakImage.setImageResource(R.drawable.ic_streaks_accel)
                    // The name is lowercased with the device locale because StreakViewHolder
                    // inserts it into the no-current-streak sentence.
                    streakName = itemView.context
                        .getString(R.string.dw_streaks_acceleration).lowercase(Locale.getDefault())
                }
                Streaks.Handle.BRAKING -> {
                    streakNameText.setText(R.string.my_streaks_braking_streak)
                    streakImage.setImageResource(R.drawable.ic_streaks_braking)
                    streakName = itemView.context
                        .getString(R.string.dw_streaks_braking).lowercase(Locale.getDefault())
                }
                Streaks.Handle.SPEEDING -> {
                    streakNameText.setText(R.string.my_streaks_speeding_streak)
                    streakImage.setImageResource(R.drawable.ic_streaks_speeding)
                    streakName = itemView.context
                        .getString(R.string.dw_streaks_speeding).lowercase(Locale.getDefault())
                }
                Streaks.Handle.CORNERING -> {
                    streakNameText.setText(R.string.my_streaks_cornering_streak)
                    streakImage.setImageResource(R.drawable.ic_streaks_cornering)
                    streakName = itemView.context
                        .getString(R.string.dw_streaks_cornering).lowercase(Locale.getDefault())
                }
                Streaks.Handle.DISTRACTION -> {
                    streakNameText.setText(R.string.my_streaks_distraction_streak)
                    streakImage.setImageResource(R.drawable.ic_streaks_distraction)
                    streakName = itemView.context
                        .getString(R.string.dw_streaks_distraction).lowercase(Locale.getDefault())
                }
                else -> {
                    streakName = ""
                    // This early return also skips both trip counts, so an unknown handle never
                    // writes them.
                    return
                }
            }
            // The count is passed both as the plural selector and as the format argument. For
            // example, a tripCount of 1 picks the singular form and prints 1, while 3 picks the
            // plural form and prints 3.
            streak.best.tripCount.run {
                numTripsBest.text = itemView.context.resources.getQuantityString(
                    R.plurals.num_trips_format,
                    this, this
                )
            }
            streak.current.tripCount.run {
                numTripsCurrent.text = itemView.context.resources.getQuantityString(
                    R.plurals.num_trips_format,
                    this, this
                )
            }
        }
    }

    /**
     * ViewHolder for a single item in the list
     * For Streaks dashboard view
     */
    class StreakDashboardViewHolder(viewBinding: StreaksItemDashBinding) :
        StreakBaseViewViewHolder(viewBinding.root) {
        private val mStreakImage: ImageView = viewBinding.streakImage
        private val mStreakName: TextView = viewBinding.streakName
        private val mNumTripsBest: TextView = viewBinding.numTripsBest
        private val mNumTripsCurrent: TextView = viewBinding.numTripsCurrent

        override fun bindStreak(streak: Streaks.Streak) {
            fillStreaks(streak, mStreakName, mStreakImage, mNumTripsBest, mNumTripsCurrent)
        }
    }

    /**
     * ViewHolder for a single item in the list
     */
    class StreakViewHolder(viewBinding: StreaksItemBinding, private val showMiles: Boolean) :
        StreakBaseViewViewHolder(viewBinding.root) {
        private val mStreakImage: ImageView = viewBinding.streakImage
        private val mStreakName: TextView = viewBinding.streakName
        private val mNumTripsBest: TextView = viewBinding.numTripsBest
        private val mNumTripsCurrent: TextView = viewBinding.numTripsCurrent
        private var mTotalDistanceTimeBest: TextView = viewBinding.totalDistanceTimeBest
        private var mTotalDistanceTimeCurrent: TextView = viewBinding.totalDistanceTimeCurrent
        private var mBestTotal: TextView = viewBinding.streaksTotalLabel
        private var mCurrentTotal: TextView = viewBinding.streaksTotalCurrentLabel
        private var mTimeframeBest: TextView = viewBinding.timeFrameBest
        private var mTimeframeCurrent: TextView = viewBinding.timeFrameCurrent

        /**
         * The steps run in this order: shared fields, UTC parsing and local reformatting of the
         * dates, unit conversion, then the best and current sections. Each section is filled or
         * replaced by its fallback text depending on whether its dates were parsed.
         */
        override fun bindStreak(streak: Streaks.Streak) {
            var hasBest = false
            var hasCurrent = false

            fillStreaks(streak, mStreakName, mStreakImage, mNumTripsBest, mNumTripsCurrent)

            val mLocalDateFormat = ConfigUtils.getDateFormat(itemView.context, true)
            // The trailing Z is matched as a literal character, so the UTC zone set on the next
            // line is what makes the parsed instant correct.
            val mSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            mSdf.timeZone = TimeZone.getTimeZone("UTC")
            var bestStart: String? = null
            var bestEnd: String? = null
            var currentStart: String? = null

            // distances are kilometres; 0.62137 converts them to miles
            val bestDistance =
                if (showMiles) (streak.best.distance.toDouble() * 0.62137).roundToInt() else streak.best.distance.roundToInt()
            // The duration is only rounded to a whole number, with no unit conversion.
            val bestDuration = streak.best.duration.roundToInt()

            // Both parses share one try block. If the best timestamps throw, the current start is
            // never parsed, so hasCurrent stays false and the current section shows its fallback
            // text.
            try {
                // A best streak is shown only with at least one trip and both ends of its time
                // range.
                if (streak.best.tripCount > 0 && streak.best.startTs != null && streak.best.endTs != null) {
                    bestStart =
                        mLocalDateFormat.format(mSdf.parse(streak.best.startTs!!)!!)
                    bestEnd = mLocalDateFormat.format(mSdf.parse(streak.best.endTs!!)!!)
                    hasBest = true
                }
                // A current streak needs only its start, because its end is shown as the date_now
                // string.
                if (streak.current.tripCount > 0 && streak.current.startTs != null) {
                    currentStart =
                        mLocalDateFormat.format(mSdf.parse(streak.current.startTs!!))
                    hasCurrent = true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Kilometres become miles here. For example, 10 km times 0.62137 gives 6.2137, which
            // rounds to 6, and 16.09 km gives 9.998, which rounds to 10.
            val currentDistance =
                if (showMiles) (streak.current.distance.toDouble() * 0.62137).roundToInt() else streak.current.distance.roundToInt()
            val currentDuration = streak.current.duration.roundToInt()

            if (hasBest) {
                // The template is chosen by unit, and it takes the rounded distance and then the
                // rounded duration as integer arguments.
                mTotalDistanceTimeBest.text = String.format(
                    itemView.context.getString(if (showMiles) R.string.total_miles_time else R.string.total_km_time),
                    bestDistance,
                    bestDuration
                )
                // fromHtml renders any markup held in the time_frame string, with the formatted
                // start and end dates filled in.
                mTimeframeBest.text = Html.fromHtml(
                    itemView.context.getString(
                        R.string.time_frame,
                        bestStart,
                        bestEnd
                    )
                )
                mBestTotal.visibility = View.VISIBLE
                mTimeframeBest.visibility = View.VISIBLE
            } else {
                // Without a best streak the distance line shows fallback text and the timeframe is
                // hidden. mBestTotal is left at whatever visibility it already had.
                mTotalDistanceTimeBest.setText(R.string.no_best_streak)
                mTimeframeBest.visibility = View.GONE
            }
            if (hasCurrent) {
                mTotalDistanceTimeCurrent.text = String.format(
                    itemView.context.getString(if (showMiles)R.string.total_miles_time else R.string.total_km_time),
                    currentDistance,
                    currentDuration
                )
                // The current range runs from the parsed start to the localized date_now text.
                mTimeframeCurrent.text = Html.fromHtml(
                    itemView.context.getString(
                        R.string.time_frame,
                        currentStart,
                        itemView.context.getString(R.string.date_now)
                    )
                )
                mCurrentTotal.visibility = View.VISIBLE
                mTimeframeCurrent.visibility = View.VISIBLE
            } else {
                // streakName comes from fillStreaks and is empty for an unknown handle, so the
                // message is formatted with an empty name.
                mTotalDistanceTimeCurrent.text =
                    String.format(
                        itemView.context.getString(R.string.no_current_streak),
                        streakName
                    )
                mTimeframeCurrent.visibility = View.GONE
            }
        }
    }

    companion object {
        const val TAG = "StreaksRecyclerAdapter"
        /**
         * These two distinct values are what getItemViewType returns and what onCreateViewHolder
         * compares against.
         */
        const val STREAK_VIEW_TYPE = 100
        const val STREAK_DASHBOARD_VIEW_TYPE = 200
    }
}
