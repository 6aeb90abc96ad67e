package com.talvario.sdk.types

import android.content.Intent

import com.talvario.sdk.tuple.DeviceEvent
import com.talvario.sdk.tuple.DeviceEventTuple
import com.talvario.sdk.util.GsonHelper
import com.google.gson.JsonObject

/** Container class for:
 *
 *   messageId: An ID associated with a message.
 *   messageType: Describes the type of message.
 *   deviceId: An ID for the device the SDK is initialized with.
 *   shortUserId: An ID for the user as specified by the SDK being initialized.
 *   sentTimeUTC: A timestamp associated with when this message was sent at the originating device
 *
 */
class MessageUUID {
    val messageId: Int

    /**
     * Describes the type of message.
     */
    val messageType: String

    /**
     * An ID for the device the SDK is initialized with.
     */
    val deviceId: String

    /**
     * An ID for the user as specified by the SDK being initialized.
     */
    val shortUserId: Long

    /**
     * A timestamp associated with when this message was sent at the originating device.
     */
    val sentTimeUTC: Long

    private constructor(map: Map<String, String>?, deviceId: String?, shortUserId: Long?) {
        this.deviceId = requireNotNull(deviceId)
        this.shortUserId = requireNotNull(shortUserId)

        // Any failed check here throws IllegalArgumentException, which newInstance turns into a
        // null result.
        requireNotNull(map)
        require(map.containsKey(UMP_DATA_KEY))
        val uuidMap = map[UMP_DATA_KEY]
        // The ump_data value is itself a JSON string whose fields are read below.
        val uuidData = GsonHelper.getGson().fromJson(uuidMap, JsonObject::class.java)
        // A missing key gives null and fails requireNotNull; a value of the wrong type can throw
        // an exception other than IllegalArgumentException.
        this.messageId = requireNotNull(uuidData[MESSAGE_ID_KEY]).asInt
        this.messageType = requireNotNull(uuidData[MESSAGE_TYPE_KEY]).asString
        this.sentTimeUTC = requireNotNull(uuidData[SENT_TIME_UTC_KEY]).asLong
    }

    private constructor(intent: Intent) {
        deviceId = requireNotNull(intent.getStringExtra(DEVICE_ID_KEY))
        // The presence check is needed because getIntExtra returns 0 for a missing key, which
        // would otherwise hide its absence.
        require(!(!intent.hasExtra(MESSAGE_ID_KEY)))
        messageId = intent.getIntExtra(MESSAGE_ID_KEY, 0)
        messageType = requireNotNull(intent.getStringExtra(MESSAGE_TYPE_KEY))
        require(!(!intent.hasExtra(SENT_TIME_UTC_KEY)))
        // 0 is only the unused default, since the key's presence was checked just above.
        sentTimeUTC = intent.getLongExtra(SENT_TIME_UTC_KEY, 0)
        require(!(!intent.hasExtra(SHORT_USER_ID_KEY)))
        shortUserId = intent.getLongExtra(SHORT_USER_ID_KEY, 0)
    }

    fun addToIntentExtras(intent: Intent) = MessageUUIDKt.putMessageUUIDExtra(intent, this)

    /**
     * The tuple gets the same five keys that getMap writes.
     */
    fun createDeviceEventTuple(deviceEvent: DeviceEvent) = DeviceEventTuple(deviceEvent, getMap())

    /**
     * Keys match the intent extra names that the intent constructor reads back.
     */
    fun getMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map.put(SHORT_USER_ID_KEY, shortUserId)
        map.put(SENT_TIME_UTC_KEY, sentTimeUTC)
        map.put(MESSAGE_ID_KEY, messageId)
        map.put(MESSAGE_TYPE_KEY, messageType)
        map.put(DEVICE_ID_KEY, deviceId)
        return map
    }

    companion object {
        const val UMP_DATA_KEY = "ump_data"
        const val DEVICE_ID_KEY = "device_id"
        const val SHORT_USER_ID_KEY = "short_user_id"
        const val SENT_TIME_UTC_KEY = "sent_time_utc"
        const val MESSAGE_ID_KEY = "message_id"
        const val MESSAGE_TYPE_KEY = "message_type"

        @JvmStatic
        fun newInstance(map: Map<String, String>?, deviceId: String?, shortUserId: Long?): MessageUUID? {
            // Returns null instead of throwing when the input is incomplete.
            try {
                return MessageUUID(map, deviceId, shortUserId)
            } catch (ex: IllegalArgumentException) {
                return null
            }
        }

        @JvmStatic
        fun newInstance(intent: Intent): MessageUUID? {
            try {
                return MessageUUID(intent)
            } catch (ex: IllegalArgumentException) {
                return null
            }
        }
    }
}
