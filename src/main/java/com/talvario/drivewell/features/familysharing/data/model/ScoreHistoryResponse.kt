/*
 * Holds one page of score-history results parsed by Gson and turns them into legacy ScoreHistory
 * lists, in plain and in cumulative form. The derived lists are built lazily and are left out of
 * serialization. The companion's Type tokens let callers parse this class on its own or wrapped in
 * ResultSegment.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.types.ResultSegment
import com.talvario.drivewell.types.groups.SerializableToJSON
import com.talvario.drivewell.types.v2.AppServerResponseV2
import com.talvario.sdk.util.GsonHelper
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class ScoreHistoryResponse(
    @SerializedName("count")
    private val count: Int,

    @SerializedName("_links")
    private val links: Links,

    @SerializedName("next")
    private val next: String,

    @SerializedName("previous")
    private val previous: String,

    @SerializedName("results")
    private var results: List<Score>
) : AppServerResponseV2(), SerializableToJSON {

    /**
     * Gson calls a no-arg constructor when one exists, so the lazy delegates below are set up
     * before the parsed fields are written in.
     */
    constructor() : this(0, Links(""), "", "", listOf())

    override fun getSerializableType(): Type {
        return SERIALIZABLE_TYPE
    }

    override fun toJSONString(): String {
        return GsonHelper.getGson().toJson(this, ScoreHistoryResponse::class.java)
    }

    override fun getResultSegmentType(): Type {
        return RESULT_SEGMENT_TYPE
    }

    data class Links(
        @field:SerializedName("self")
        val self: String
    )

    /**
     * Transient keeps the delegate out of Gson output, and the list is built from results once, on
     * first read.
     */
    @delegate:Transient
    val scoreHistory: List<ScoreHistory> by lazy {
        FamilyUtils.INSTANCE.convertToLegacyScoreHistory(results, false)
    }

    @delegate:Transient
    val cumulativeScoreHistory: List<ScoreHistory>  by lazy {
        FamilyUtils.INSTANCE.convertToLegacyScoreHistory(results, true)
    }


    companion object {

        /**
         * Captures the nullable generic type that Gson needs at runtime.
         */
        @JvmField
        var SERIALIZABLE_TYPE: Type = object : TypeToken<ScoreHistoryResponse?>() {}.type
        @JvmField
        var RESULT_SEGMENT_TYPE: Type = object : TypeToken<ResultSegment<ScoreHistoryResponse?>?>() {}.type
    }
}
