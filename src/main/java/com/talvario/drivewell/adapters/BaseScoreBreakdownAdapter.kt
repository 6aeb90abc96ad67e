/*
 * Builds a score breakdown screen from a configured list of sections, each a list of score keys.
 * fetchConfiguredScores reads and parses that list, and fillCustomViews turns it into rows inside
 * the container's scoreContainer layout. Each row's value comes from the subclass through
 * scoreValue, and each row is drawn through fillView. While filling, the class records each row
 * view by key in viewsByType and stores the mean of the shown scores in averageScore.
 * shouldHideInteractiveView reads that average, so it only gives a meaningful answer after
 * fillCustomViews has run.
 */
package com.talvario.drivewell.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringDef
import androidx.annotation.StringRes
import androidx.collection.ArrayMap
import com.talvario.drivewell.R
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.util.ConfigUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

abstract class BaseScoreBreakdownAdapter(var mContext: Context) {

    /**
     * Reads the breakdown layout as a JSON array of string arrays from config, for example
     * [["overall"],["braking","cornering"]]. Both a null parse result and any exception during
     * parsing yield an empty list.
     */
    fun fetchConfiguredScores(): List<List<String>> {

        val data = ConfigUtils.getConfigValue(mContext.getString(R.string.config_score_breakdown_data_key),"")

        return try {
            val gson = GsonBuilder().create()
            val listType: Type = object : TypeToken<List<List<String>>>() {}.type
            gson.fromJson<List<List<String>>>(data, listType) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Clears the container and rebuilds it section by section, adding separator rulers and score
     * rows. It sums the scores of the rows it shows and counts them. Unknown and overall keys are
     * taken back out of the count and never add to the sum.
     */
    fun fillCustomViews(scoreContainer: View, scoreSections: List<List<String>>) {
        var score: Float
        var sum = 0.0
        var num = 0

        val hide = false
        // The overall block starts hidden and is only shown if some section contains the overall
        // key.
        showOverallScore(scoreContainer, hide)
        val containerLayout = scoreContainer.findViewById<View>(R.id.scoreContainer) as LinearLayout
        containerLayout.removeAllViews()
        var lastKey: String? = null
        for (index in scoreSections.indices) {
            val section = scoreSections[index]
            val isOverallSection = section.size == 1 && scoreTypeFromString(section[0]) == SCORE_OVERALL
            // A fresh ruler is inflated for every section, but it is only attached when the rule
            // below allows it. It is referenced again if the roads explainer has no content.
            val sectionBottomRuler = LayoutInflater.from(scoreContainer.context).inflate(R.layout.score_section_ruler, containerLayout, false)
            // a ruler separates sections, but not before or after an overall-only section
            if (index > 0 && !isOverallSection && lastKey != null && lastKey != SCORE_OVERALL) {
                containerLayout.addView(sectionBottomRuler)
            }
            // num first counts every key in the section, then drops one for each unknown or
            // overall key. That leaves it equal to the number of keys that added to sum.
            num += section.size
            for (key in section) {
                lastKey = scoreTypeFromString(key)
                // scoreValue is asked for every key, even unknown and overall ones, although their
                // values are discarded.
                score = scoreValue(lastKey)
                if (lastKey == SCORE_UNKNOWN) {
                    num -= 1
                    continue
                }
                if (lastKey == SCORE_OVERALL) {
                    num -= 1
                    showOverallScore(scoreContainer, !hide)
                    continue
                }
                sum += score
                val view = LayoutInflater.from(scoreContainer.context).inflate(R.layout.score_row, containerLayout, false)
                // The view is recorded for its key even when a roads explainer row ends up not
                // being attached.
                viewsByType[lastKey] = view

                if (lastKey == ROADS_EXPLAINER) {
                    val marketingContent = MarketingMaterialsManager.get(mContext)
                    val roadsExplainerContent = marketingContent.resolve("ROADS_EXPLAINER")

                    // Without explainer text the row is left out and this section's ruler is
                    // removed, if it was added.
                    if (roadsExplainerContent == null || roadsExplainerContent.text == null) {
                        containerLayout.removeView(sectionBottomRuler)
                    } else {
                        val description = roadsExplainerContent.text
                        containerLayout.addView(view)
                        fillRoadsExplainerView(view, description)
                    }
                } else {
                    containerLayout.addView(view)
                    fillView(view, scoreTitle(lastKey), score)
                }
            }
            // This is recomputed after every section, so its final value is the running mean over
            // all sections. For example, braking 4 and cornering 3 with one overall key give sum 7
            // and num 2, so the average is 3.5. An empty section list leaves averageScore
            // untouched.
            averageScore = sum / num
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SCORE_OVERALL, SCORE_BRAKING, SCORE_CORNERING, SCORE_ACCELERATION, SCORE_PHONE_DISTRACTION, SCORE_SPEEDING, SCORE_DISTANCE, SCORE_UNKNOWN)
    annotation class ScoreDef

    @JvmField
    protected var isPremiumDistractionEventsEnabled = ConfigUtils.isPremiumDistractionEventsDisplayEnabled(mContext)

    @JvmField
    protected var viewsByType: MutableMap<String, View> = ArrayMap()
    @JvmField
    protected var averageScore = 0.0
    @JvmField
    protected var showMiles = false

    /**
     * Draws one score row; title is a string resource id from scoreTitle.
     */
    abstract fun fillView(view: View, title: Int, score: Float)

    /**
     * Supplies the numeric score for a key; the average is built from these values.
     */
    abstract fun scoreValue(@ScoreDef type: String?): Float

    /**
     * Turns a score row into a text-only explainer row: at most two lines of description, with the
     * progress area removed. A null description leaves the row unchanged.
     */
    fun fillRoadsExplainerView(view: View, description: String?) {
        if (description == null) {
            return
        }

        val text = view.findViewById<View>(R.id.score_row_description) as TextView
        text.text = description
        text.maxLines = 2

        (view.findViewById<View>(R.id.score_row_progress) as FrameLayout).visibility = View.GONE
    }

    // hides the view for a perfect score unless the average is perfect too
    fun shouldHideInteractiveView(score: Float, count: Int): Boolean {
        // All four conditions must hold: the config flag is set, the score is exactly 5,
        // averageScore is not exactly 5.0, and count is zero. For example, score 5 with an average
        // of 4.2 and count 0 returns true.
        return ConfigUtils.shouldHideInteractiveView(mContext) && score == 5f && averageScore != 5.0 && count == 0
    }

    private fun showOverallScore(view: View, show: Boolean) {
        view.findViewById<View>(R.id.scoreOverall).visibility = if (show) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.scoreOverallDescription).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Normalises a raw config key to one of the known constants. Null and any unlisted string
     * become SCORE_UNKNOWN, which fillCustomViews skips.
     */
    private fun scoreTypeFromString(@ScoreDef type: String?): String {
        when (type) {
            SCORE_OVERALL -> return SCORE_OVERALL
            SCORE_BRAKING -> return SCORE_BRAKING
            SCORE_CORNERING -> return SCORE_CORNERING
            SCORE_ACCELERATION -> return SCORE_ACCELERATION
            SCORE_PHONE_DISTRACTION -> return SCORE_PHONE_DISTRACTION
            SCORE_SPEEDING -> return SCORE_SPEEDING
            SCORE_DISTANCE -> return SCORE_DISTANCE
            ROADS_EXPLAINER -> return ROADS_EXPLAINER
            TIME_IDLE -> return TIME_IDLE
            TIME_DRIVING -> return TIME_DRIVING
            TIME_NIGHTTIME_DRIVING -> return TIME_NIGHTTIME_DRIVING
            TIME_SPEEDING-> return TIME_SPEEDING
            TIME_PHONE_DISTRACTION -> return TIME_PHONE_DISTRACTION
            TIME_PHONE_HANDHELD_CALL -> return TIME_PHONE_HANDHELD_CALL
            TIME_PHONE_TAPPING -> return TIME_PHONE_TAPPING
            EVENTS_BRAKING -> return EVENTS_BRAKING
            EVENTS_CORNERING -> return EVENTS_CORNERING
            EVENTS_ACCELERATION -> return EVENTS_ACCELERATION
            EVENTS_PHONE_DISTRACTION -> return EVENTS_PHONE_DISTRACTION
            EVENTS_PHONE_HANDHELD_CALL -> return EVENTS_PHONE_HANDHELD_CALL
            EVENTS_PHONE_TAPPING -> return EVENTS_PHONE_TAPPING
            EVENTS_SPEEDING -> return EVENTS_SPEEDING
        }
        return SCORE_UNKNOWN
    }

    @StringRes
    private fun scoreTitle(@ScoreDef type: String?): Int {
        when (type) {
            SCORE_OVERALL -> return R.string.score_overall_title
            SCORE_BRAKING -> return R.string.score_braking_title
            SCORE_CORNERING -> return R.string.score_cornering_title
            SCORE_ACCELERATION -> return R.string.score_acceleration_title
            SCORE_SPEEDING -> return R.string.score_speeding_title
            SCORE_PHONE_DISTRACTION -> return if (isPremiumDistractionEventsEnabled) R.string.score_security_title else R.string.score_phone_distraction_title
            SCORE_DISTANCE -> return if (showMiles) R.string.score_milestone_title_miles else R.string.score_milestone_title_km
            TIME_IDLE -> return R.string.score_ignitionOffTime_title
            TIME_DRIVING -> return R.string.score_drivingTime_title
            TIME_NIGHTTIME_DRIVING -> return R.string.score_nightTime_title
            TIME_SPEEDING-> return R.string.score_speeding_time_title
            TIME_PHONE_DISTRACTION -> return R.string.score_distracted_phone_motion_time_title
            TIME_PHONE_HANDHELD_CALL -> return R.string.score_distracted_phone_handheld_call_time_title
            TIME_PHONE_TAPPING -> return R.string.score_distracted_phone_tapping_time_title
            EVENTS_BRAKING -> return R.string.score_harsh_braking_events_title
            EVENTS_CORNERING -> return R.string.score_harsh_cornering_events_title
            EVENTS_ACCELERATION -> return R.string.score_harsh_acceleration_events_title
            EVENTS_PHONE_DISTRACTION -> return R.string.score_distracted_phone_motion_events_title
            EVENTS_PHONE_HANDHELD_CALL -> return R.string.score_distracted_phone_handheld_call_events_title
            EVENTS_PHONE_TAPPING -> return R.string.score_distracted_phone_tapping_events_title
            EVENTS_SPEEDING -> return R.string.score_speeding_events_title
        }
        return R.string.score_unknown_title
    }

    /**
     * These values must match the key strings in the configured breakdown JSON exactly.
     */
    companion object {
        const val SCORE_OVERALL = "overall"
        const val SCORE_BRAKING = "braking"
        const val SCORE_CORNERING = "cornering"
        const val SCORE_ACCELERATION = "acceleration"
        const val SCORE_PHONE_DISTRACTION = "phoneMotion"
        const val SCORE_SPEEDING = "speeding"
        const val SCORE_DISTANCE = "distance_driven"
        const val SCORE_UNKNOWN = "unknown"

        const val TIME_IDLE = "idle_time"
        const val TIME_DRIVING = "driving_time"
        const val TIME_NIGHTTIME_DRIVING = "nighttime_driving_time"
        const val TIME_SPEEDING ="speeding_time"
        const val TIME_PHONE_DISTRACTION = "phone_motion_time"
        const val TIME_PHONE_HANDHELD_CALL = "phone_handheld_call_time"
        const val TIME_PHONE_TAPPING = "phone_tapping_time"

        const val EVENTS_BRAKING = "braking_events"
        const val EVENTS_CORNERING = "cornering_events"
        const val EVENTS_ACCELERATION = "acceleration_events"
        const val EVENTS_PHONE_DISTRACTION = "phone_motion_events"
        const val EVENTS_PHONE_HANDHELD_CALL = "phone_handheld_call_events"
        const val EVENTS_PHONE_TAPPING = "phone_tapping_events"
        const val EVENTS_SPEEDING = "speeding_events"

        const val ROADS_EXPLAINER = "roads_explainer"
    }
}
