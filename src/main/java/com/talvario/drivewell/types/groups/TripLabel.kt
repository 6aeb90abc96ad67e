/*
 * Carries the labels a user sets on a trip: transportation mode, a business flag and note, plus
 * version and links, and turns itself into JSON through the shared Gson instance. Companion type
 * tokens describe a single label and a ResultSegment of labels for parsing.
 */
package com.talvario.drivewell.types.groups

import com.google.gson.annotations.SerializedName

import com.talvario.drivewell.types.ResultSegment
import com.talvario.sdk.types.UserTransportationMode
import com.talvario.sdk.util.GsonHelper
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class TripLabel() : SerializableToJSON {
    var version: Int? = null
    var id: String? = null
    var userTransportationMode: UserTransportationMode? = null
    var business: Boolean? = null
    var businessNote: String? = null

    @SerializedName("_links")
    var links: Link? = null

    /**
     * Sets only the four editable values; version and links stay null until assigned or parsed.
     */
    constructor(
        id: String?,
        userTransportationMode: UserTransportationMode?,
        business: Boolean?,
        businessNote: String?
    ) : this() {
        this.id = id
        this.userTransportationMode = userTransportationMode
        this.business = business
        this.businessNote = businessNote
    }

    override fun getSerializableType(): Type = SERIALIZABLE_TYPE

    override fun getResultSegmentType(): Type = RESULTSEGMENT_TYPE

    override fun toJSONString(): String = GsonHelper.getGson().toJson(this, TripLabel::class.java)

    /**
     * Links print through Link.toString, so the output nests as links = { detail = 'a', self =
     * 'b'}.
     */
    override fun toString(): String {
        return ("TripLabel [version = " + version + ", id=" + id + ", userTransportationMode="
                + userTransportationMode + ", business=" + business + ", businessNote=" + businessNote
                + ", links = " + links +
                "]")
    }

    class Link {
        @SerializedName("detail")
        var detail: String? = null

        @SerializedName("self")
        var self: String? = null

        override fun toString(): String = "{ detail = '" + detail + "', self = '" + self + "'}"
    }

    companion object {
        /**
         * Built once per class load; as vars without JvmField, Java callers reach them through
         * getters.
         */
        var SERIALIZABLE_TYPE = object : TypeToken<TripLabel?>() {}.type
        var RESULTSEGMENT_TYPE = object : TypeToken<ResultSegment<TripLabel?>?>() {}.type
    }
}
