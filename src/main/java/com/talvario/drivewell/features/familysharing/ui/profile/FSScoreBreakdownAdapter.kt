/*
 * Shows a family member's trip as one star-rating row per scoring category, each drawn with a red,
 * yellow or green RatingBar picked by value, or with a not-rated label. fillViews chooses the
 * category set from the account's scoring mode. TW-scoring accounts get night, smoothness and
 * highways in the first three rows, with rows four and five hidden. Other accounts get braking,
 * acceleration, cornering, speeding and a distraction or phone-motion row. scoreValue maps a label
 * string to a score using the same rules for the standard categories. Both paths end in fillView,
 * which also checks the trip's effective transportation label before using the rating.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.talvario.drivewell.R
import com.talvario.drivewell.adapters.BaseScoreBreakdownAdapter
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.util.Utils
import com.talvario.sdk.Model
import com.talvario.sdk.types.UserTransportationMode

/**
 * Holds one trip for its whole lifetime: mTrip is the same object as driveObj, and every score is
 * read from it on demand rather than copied.
 */
class FSScoreBreakdownAdapter(val driveObj: DriveObj, val mActivity: DwApp) :
    BaseScoreBreakdownAdapter(mActivity) {
    val mModel: Model = mActivity.model
    val mTrip: DriveObj = driveObj
    /**
     * Read once at construction, so fillViews branches on the account's scoring mode as it was
     * when the adapter was created.
     */
    val mIsTwScoring: Boolean = mModel.accountManager.isTwScoring

    init {
        // show miles if user has preference set
        showMiles = mActivity.isMilesPreferred()
    }

    private fun scoreIfNull(score: Float?, defaultScore: Float): Float {
        return score ?: defaultScore
    }

    /**
     * Returns -1 for any label not listed, including the TW categories (night, smoothness,
     * highways), which only fillViews reads; fillView treats any negative rating as not rated.
     */
    override fun scoreValue(scoreLabel: String?): Float {
        // The phone-motion branch compares with ===, which for enum constants behaves like ==; the
        // forced 0 is a real rating, so it is banded rather than shown as not rated.
        return when (scoreLabel) {
            "braking" -> scoreIfNull(mTrip.starRatingBrake.toFloat(), -1f)
            "acceleration" -> scoreIfNull(mTrip.starRatingAccel.toFloat(), -1f)
            "cornering" -> scoreIfNull(mTrip.starRatingTurn.toFloat(), -1f)
            "speeding" -> scoreIfNull(mTrip.starRatingSpeeding.toFloat(), -1f)
            "phoneMotion" ->
                // when Driving (no distractions) ignore the phone motion score
                scoreIfNull(
                    (if (FamilyUtils.INSTANCE.getEffectiveLabel(
                            mTrip)===UserTransportationMode.DRIVER_NO_DISTRACTION)
                        0f
                    else mTrip.starRatingPhoneMotion).toFloat(),
                    -1f
                )
            else -> -1f
        }
    }

    /**
     * Fills one score row: it sets the category text, then shows one colored RatingBar for a valid
     * rating or the not-rated text for a negative one. For example, a missing score passed as -1
     * takes the final branch, while 0 or above is placed into a band by the two DwApp thresholds.
     */
    override fun fillView(view: View, @StringRes labelResId: Int, rating: Float) {
        (view?.findViewById<View>(R.id.score_category_text) as TextView).text = mContext.getString(labelResId)
        // Each cast assumes the row layout contains these ids with these view types; a missing id
        // gives null, and casting null to a non-null type throws.
        val iconRatingRed = view?.findViewById<View>(R.id.icon_rating_red) as RatingBar
        val iconRatingYellow = view?.findViewById<View>(R.id.icon_rating_yellow) as RatingBar
        val iconRatingGreen = view?.findViewById<View>(R.id.icon_rating_green) as RatingBar
        val noRated = view?.findViewById<View>(R.id.not_rated) as TextView
        // Non-driving trips always show an empty red bar, whatever rating was passed, so a
        // valid score is never displayed for them.
        if (Utils.isTransportationLabelNonDriving(FamilyUtils.INSTANCE.getEffectiveLabel(mTrip))) {
            iconRatingRed.rating = 0f
            noRated.visibility = View.INVISIBLE
            iconRatingGreen.visibility = View.INVISIBLE
            iconRatingYellow.visibility = View.INVISIBLE
            iconRatingRed.visibility = View.VISIBLE
        } else if (rating >= 0f) {
            // Bands: up to RATING_LOW shows red, up to RATING_MEDIUM yellow, above that green;
            // each branch hides the other two bars and the not-rated text.
            if (rating <= DwApp.RATING_LOW) {
                iconRatingRed.rating = rating
                noRated.visibility = View.INVISIBLE
                iconRatingGreen.visibility = View.INVISIBLE
                iconRatingYellow.visibility = View.INVISIBLE
                iconRatingRed.visibility = View.VISIBLE
            } else if (rating <= DwApp.RATING_MEDIUM) {
                iconRatingYellow.rating = rating
                noRated.visibility = View.INVISIBLE
                iconRatingGreen.visibility = View.INVISIBLE
                iconRatingRed.visibility = View.INVISIBLE
                iconRatingYellow.visibility = View.VISIBLE
            } else {
                iconRatingGreen.rating = rating
                noRated.visibility = View.INVISIBLE
                iconRatingYellow.visibility = View.INVISIBLE
                iconRatingRed.visibility = View.INVISIBLE
                iconRatingGreen.visibility = View.VISIBLE
            }
        } else {
            // Only the green bar is hidden here; red and yellow keep whatever visibility they had,
            // so a recycled view can show a stale bar next to the text.
            noRated.visibility = View.VISIBLE
            iconRatingGreen.visibility = View.INVISIBLE
        }
    }

    /**
     * Writes into five fixed slots, score_item_1 to score_item_5, under parent. The TW branch sets
     * slots four and five to GONE, while the other branch fills them without changing their
     * visibility.
     */
    fun fillViews(parent: View) {
        if (mIsTwScoring) {
            fillView(
                parent.findViewById(R.id.score_item_1),
                R.string.score_category_driving_night,
                scoreIfNull(mTrip.starRatingNight.toFloat(), -1f)
            )
            fillView(
                parent.findViewById(R.id.score_item_2),
                R.string.score_category_smoothness_tw,
                scoreIfNull(mTrip.starRatingSmoothness.toFloat(), -1f)
            )
            fillView(
                parent.findViewById(R.id.score_item_3),
                R.string.score_category_highways,
                scoreIfNull(mTrip.starRatingRoads.toFloat(), -1f)
            )

            // hide speeding and distraction for TW scoring
            parent.findViewById<View>(R.id.score_item_4).visibility = View.GONE
            parent.findViewById<View>(R.id.score_item_5).visibility = View.GONE
        } else {
            fillView(
                parent.findViewById(R.id.score_item_1),
                R.string.score_category_braking,
                scoreIfNull(mTrip.starRatingBrake.toFloat(), -1f)
            )
            fillView(
                parent.findViewById(R.id.score_item_2),
                R.string.score_category_acceleration,
                scoreIfNull(mTrip.starRatingAccel.toFloat(), -1f)
            )
            fillView(
                parent.findViewById(R.id.score_item_3),
                R.string.score_category_cornering,
                scoreIfNull(mTrip.starRatingTurn.toFloat(), -1f)
            )
            fillView(
                parent.findViewById(R.id.score_item_4),
                R.string.score_category_speeding,
                scoreIfNull(mTrip.starRatingSpeeding.toFloat(), -1f)
            )
            // when Driving (no distractions) the phone motion score is shown as 0
            val starRatingPhoneMotion: Number =
                if ((FamilyUtils.INSTANCE.getEffectiveLabel(
                        mTrip
                    )
                            === UserTransportationMode.DRIVER_NO_DISTRACTION)
                )
                    0f
                else
                    mTrip.starRatingPhoneMotion
            // Only the row label differs between the two branches; both pass the same
            // starRatingPhoneMotion value.
            if (!isPremiumDistractionEventsEnabled) {
                fillView(
                    parent.findViewById(R.id.score_item_5),
                    R.string.score_category_distraction,
                    scoreIfNull(starRatingPhoneMotion.toFloat(), -1f)
                )
            } else {
                fillView(
                    parent.findViewById(R.id.score_item_5),
                    R.string.score_category_phonemotion,
                    scoreIfNull(starRatingPhoneMotion.toFloat(), -1f)
                )
            }
        }
    }
}
