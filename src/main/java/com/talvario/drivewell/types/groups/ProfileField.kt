/*
 * Models one user profile field as Gson reads it: ids, name, value, access type and a links
 * object. It meets the Selectable contract by narrowing its Long id to Int, handing out shared
 * Gson type tokens and picking a self URL that prefers the detail link.
 */
package com.talvario.drivewell.types.groups

import com.google.gson.annotations.SerializedName

import com.talvario.drivewell.types.ResultSegment
import com.talvario.sdk.util.GsonHelper
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/** Class represents single field of User Profile. */
class ProfileField : Selectable {

    @JvmField
    @SerializedName("id")
    var id: Long? = null

    @JvmField
    @SerializedName("user_id")
    var userId: Long? = null

    @JvmField
    @SerializedName("field_name")
    var fieldName: String? = null

    @JvmField
    @SerializedName("field_value")
    var fieldValue: String? = null

    @JvmField
    @SerializedName("access_type")
    var accessType: String? = null

    @SerializedName("_links")
    var links: Link? = null

    /**
     * Long.toInt keeps only the low 32 bits of the id; a null id gives null.
     */
    override fun getId(): Int? = id?.toInt()

    override fun getSerializableType(): Type = SERIALIZABLE_TYPE
    override fun getResultSegmentType(): Type = RESULTSEGMENT_TYPE
    override fun toJSONString(): String = GsonHelper.getGson().toJson(this, ProfileField::class.java)

    override fun getSelfUrl(): String? {
        // With no links object there is no URL; when both links are set detail wins, and with
        // detail null and self set, self is returned.
        val links = links ?: return null
        return links.detail ?: links.self
    }

    class Link {
        @SerializedName("detail")
        var detail: String? = null

        /**
         * Without SerializedName, Gson uses the field name self as the JSON key.
         */
        var self: String? = null

        override fun toString(): String = "{ detail = '" + detail + "', self = '" + self + "'}"
    }

    override fun toString(): String {
        return "{" +
                "id = '" + id + '\'' +
                ", userId = '" + userId + '\'' +
                ", fieldName = '" + fieldName + '\'' +
                ", fieldValue = '" + fieldValue + '\'' +
                ", accessType = '" + accessType + '\'' +
                ", _links = '" + links + '\'' +
                '}'
    }

    companion object {
        var SERIALIZABLE_TYPE = object : TypeToken<ProfileField?>() {}.type

        @JvmField
        var RESULTSEGMENT_TYPE = object : TypeToken<ResultSegment<ProfileField?>?>() {}.type
    }

    enum class ACCESS_TYPE {
        PRIVATE, PUBLIC, FAMILY
    }

    enum class DEFAULT_FIELDS_NAMES {
        email, first_name, last_name, mobile, gender, province,
        photo_url, username, user_state, city, zip, birth_date
    }
}
