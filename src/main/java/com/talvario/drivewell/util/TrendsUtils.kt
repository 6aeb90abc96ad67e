/*
 * Turns per-date Score records into one ScoreHistory series per handle, checks whether enough
 * recent data exists to show trends, builds the score-history request path, and orders histories
 * by a configured handle list. convertToLegacyScoreHistory groups values in a map keyed by handle
 * name and creates each series on first use. sortScoreHistories then reorders that output, and
 * isTrendsDataAvailable looks only at the first history. The query-parameter constants are the
 * values meant for getScoreHistoryUri.
 */
package com.talvario.drivewell.util

import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.types.DateScore
import com.talvario.drivewell.types.ScoreHistory
import com.talvario.drivewell.types.groups.Score
import java.util.Date

class TrendsUtils {

    companion object {
        const val SCORE_HISTORY_FILTER_DAYS = 14
        const val SCORE_HISTORY_QUERY_PARAMS = "?page_size=P14D&max_age=P14D"
        const val CUMULATIVE_SCORE_HISTORY_FILTER_DAYS = -1
        const val NINETY_ONE_DAYS_SCORE_HISTORY_FILTER_DAYS = 91
        const val NINETY_ONE_DAY_SCORE_HISTORY_QUERY_PARAMS = "?page_size=P91D&max_age=P91D"
        const val CUMULATIVE_SCORE_HISTORY_QUERY_PARAMS = "?page_size=P1Y&max_age=P1Y"

        private fun getNewScoreHistoryInstance(handle: ScoreHistory.Handle): ScoreHistory {
            val scoreHistory = ScoreHistory()
            scoreHistory.handle = handle
            scoreHistory.data = ArrayList()
            return scoreHistory
        }

        private fun getNewDateScoreInstance(score: Double, date: Date): DateScore {
            val dateScore = DateScore()
            dateScore.score = score
            dateScore.date = date
            return dateScore
        }

        /**
         * Returns the stored history for the handle's name, or creates, stores and returns an
         * empty one, so the same handle seen on many dates appends to a single series.
         */
        private fun getScoreHistoryForHandle(scoreHistoryMap: HashMap<String, ScoreHistory?>, handle: ScoreHistory.Handle): ScoreHistory? {
            var scoreHistory = scoreHistoryMap[handle.name]
            if (scoreHistory == null) {
                scoreHistory = getNewScoreHistoryInstance(handle)
                scoreHistoryMap[handle.name] = scoreHistory
            }
            return scoreHistory
        }

        /**
         * checkCumulative chooses between the cumulative map and trip count and the per-period
         * ones. A value is kept only when it is non-null and the trip count is above zero, so a
         * date with null or 0 trips adds nothing. The result follows HashMap iteration order, not
         * input order.
         */
        fun List<Score>.convertToLegacyScoreHistory(checkCumulative: Boolean): List<ScoreHistory> {
            val scoreHistoryMap = HashMap<String, ScoreHistory?>()
            for (score in this) {
                var scoreMap: Map<ScoreHistory.Handle, Double?>?
                var recordedTrips: Int?
                if (checkCumulative) {
                    scoreMap = score.cumulativeDataMap
                    recordedTrips = score.cumulativeTrips
                } else {
                    scoreMap = score.dataMap
                    recordedTrips = score.trips
                }
                for (handle in scoreMap!!.keys) {
                    val scoreValue = scoreMap[handle]
                    //Don't calculate for dates with no trips
                    if (scoreValue != null && recordedTrips != null && recordedTrips > 0) {
                        val scoreHistory = getScoreHistoryForHandle(scoreHistoryMap, handle)
                        scoreHistory?.data?.add(score.date?.let { getNewDateScoreInstance(scoreValue, it) })
                    }
                }
            }
            return ArrayList(scoreHistoryMap.values.filterNotNull())
        }

        /**
         * queryParams goes after a trailing slash, e.g. user 7 with SCORE_HISTORY_QUERY_PARAMS
         * gives "/api/v1/appusers/7/score/history/?page_size=P14D&max_age=P14D".
         */
        fun getScoreHistoryUri(currentUserId: Long, queryParams: String): String {
            return "/api/v1/appusers/$currentUserId/score/history/$queryParams"
        }

        fun isTrendsDataAvailable(scoreHistoryList: List<ScoreHistory>): Boolean {
            // The first score history needs at least two data points, the first two of them
            // within SCORE_HISTORY_FILTER_DAYS days, to enable the Trends View.
            if (scoreHistoryList.size > 1) {
                // Reaching index 2 means indices 0 and 1 both passed the range check, so it
                // returns true; either of them out of range returns false at once.
                scoreHistoryList[0].data?.forEachIndexed { index, data ->
                    if (index == 2) { return true }
                    else if (!Utils.isDateWithinGivenRange(data.date, SCORE_HISTORY_FILTER_DAYS)) { return false }
                }
                // Reached when the first history holds fewer than three points: exactly two
                // in-range points give true, while one point, none or null data fall through to
                // false.
                if (scoreHistoryList[0].data?.size == 2) { return true }
            }
            return false
        }

        /**
         * Reads the config flag whose key comes from a string resource, with a boolean resource as
         * its default.
         */
        fun show91DaysTrends(mActivity: DwApp): Boolean {
            return ConfigUtils.isConfigEnabled(mActivity, mActivity.resources.getString(
                R.string.show_91_days_trendview), R.bool.show_91_days_trendview_default);
        }

        /**
         * For each configured handle in turn, takes the first history whose handle name matches
         * Utils.getTrendsHandle's result ignoring case. OVERALL goes to the front and others
         * follow in config order. Histories matching no configured handle are dropped, e.g. config
         * [brake, overall] yields [OVERALL, brake].
         */
        fun List<ScoreHistory>.sortScoreHistories(
            configuredHandles: List<String>?
        ): List<ScoreHistory> {
            if(configuredHandles.isNullOrEmpty()) return this
            val orderedScoreHistories = mutableListOf<ScoreHistory>()

            configuredHandles.forEach { configuredHandle ->
                for (scoreHistory in this) {
                    if (Utils.getTrendsHandle(configuredHandle)?.let {
                            scoreHistory.handle.name.equals(
                                it, true
                            )
                        } == true) {
                        if (scoreHistory.handle == ScoreHistory.Handle.OVERALL) {
                            orderedScoreHistories.add(0, scoreHistory)
                        } else {
                            orderedScoreHistories.add(scoreHistory)
                        }
                        break
                    }
                }
            }

            return orderedScoreHistories
        }
    }
}
