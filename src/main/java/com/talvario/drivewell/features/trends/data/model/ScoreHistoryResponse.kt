/*
 * Holds a paged score-history server response and exposes it as legacy ScoreHistory lists. Gson
 * fills the private fields. On first read, two lazy properties convert results through
 * TrendsUtils, one with the cumulative flag false and one with it true. Two type tokens let
 * callers parse the response alone or wrapped in a ResultSegment, and toJSONString writes it back
 * out with the shared Gson.
 */
package com.talvario.drivewell.features.trends.data.model

import com.google.gson.annotations.SerializedName

import com.talvario.drivewell.types.ResultSegment
import com.talvario.drivewell.types.ScoreHistory
import com.talvario.drivewell.types.groups.Score
import com.talvario.drivewell.types.groups.SerializableToJSON
import com.talvario.drivewell.types.v2.AppServerResponseV2
import com.talvario.drivewell.util.TrendsUtils
import com.talvario.sdk.util.GsonHelper
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

data class ScoreHistoryResponse(
    @SerializedName("count") private val count: Int,
    @SerializedName("_links") private val links: Links,
    @SerializedName("next") private val next: String,
    @SerializedName("previous") private val previous: String,
    @SerializedName("results") private var results: List<Score>
) : AppServerResponseV2(), SerializableToJSON {

    data class Links(
        @SerializedName("self") val self: String,
    )

    /**
     * Gives zero count, empty strings and no results, so both histories come from converting an
     * empty list.
     */
    constructor(): this(0, Links(""), "", "", emptyList())

    override fun getResultSegmentType(): Type {
        return RESULT_SEGMENT_TYPE
    }

    /**
     * Legacy score history, each entry's data sorted by date, newest first.
     */
    @delegate:Transient
    val scoreHistory: List<ScoreHistory> by lazy {
        // Computed once and cached. Later changes to results do not reach it, and marking the
        // delegate transient keeps the cache out of serialized JSON.
        TrendsUtils.run { results.convertToLegacyScoreHistory(false) }
            .also {
                it.forEach { scoreHistory ->
                    scoreHistory.data.apply {
                        // Sorts each data list in place with the arguments reversed. For example,
                        // entries dated 1 and 3 end up ordered 3, 1.
                        sortWith { me, me2 ->
                            me2.date.compareTo(me.date)
                        }
                    }
                }
            } as List<ScoreHistory>
    }

    /**
     * Cumulative legacy score history, each entry's data sorted by date, newest first.
     */
    @delegate:Transient
    val cumulativeScoreHistory: List<ScoreHistory> by lazy {
        // Same conversion with the cumulative flag set, cached in its own delegate.
        TrendsUtils.run { results.convertToLegacyScoreHistory(true) }
            .also {
                it.forEach { scoreHistory ->
                    scoreHistory.data.apply {
                        sortWith { me, me2 ->
                            me2.date.compareTo(me.date)
                        }
                    }
                }
            } as List<ScoreHistory>
    }


    override fun getSerializableType(): Type {
        return SERIALIZABLE_TYPE
    }

    override fun toJSONString(): String {
        // Serializes by the declared class, so the transient lazy delegates are left out.
        return GsonHelper.getGson().toJson(this, ScoreHistoryResponse::class.java)
    }

    companion object {
        /**
         * SERIALIZABLE_TYPE is returned by getSerializableType and RESULT_SEGMENT_TYPE by
         * getResultSegmentType.
         */
        @JvmField
        var SERIALIZABLE_TYPE: Type = object : TypeToken<ScoreHistoryResponse>() {}.type
        @JvmField
        var RESULT_SEGMENT_TYPE: Type = object : TypeToken<ResultSegment<ScoreHistoryResponse>>() {}.type

    }


}
