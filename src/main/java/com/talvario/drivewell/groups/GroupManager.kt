/*
 * Holds what group features share: the application context, a network manager, a data manager with
 * a cache, a pass-through requester and a pool of five worker threads. The secondary constructor
 * wires these together, builds a new Gson, can clear the requester's HTTP cache, and then
 * registers the instance on the event bus. The companion's gson getter sets up Gson for dates,
 * time zones, server error codes and transportation modes, with lower-case underscore field names.
 * deserializeTransportationMode turns a JSON value into a UserTransportationMode.
 */
package com.talvario.drivewell.groups

import android.content.Context
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.bus.BusProvider
import com.talvario.sdk.types.AppServerErrorCode
import com.talvario.sdk.types.AppServerErrorCodeDeserializer
import com.talvario.sdk.types.DateDeserializer
import com.talvario.sdk.types.DateSerializer
import com.talvario.sdk.types.TimeZoneDeserializer
import com.talvario.sdk.types.TimeZoneSerializer
import com.talvario.sdk.types.UserTransportationMode
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor

open class GroupManager() {
    var dataManager: GroupDataManager? = null
    var mAppContext: Context? = null
    var mGson: Gson? = null

    var mPassRequestor: PassThruRequester? = null
    /**
     * Core size of five. postWork queues Runnables here, so they run off the caller's thread, and
     * work beyond five tasks waits in the executor's queue.
     */
    var mWorkExecutor: ThreadPoolExecutor = ScheduledThreadPoolExecutor(5)
    open var networkManager: GroupNetworkManager? = null

    constructor(
        context: Context,
        networkManager: GroupNetworkManager,
        dataManager: GroupDataManager
    ) : this() {
        // Keeps only the application context, so the manager does not keep hold of a shorter-lived
        // context that a caller passes in.
        mAppContext = context.applicationContext
        this.networkManager = networkManager
        this.dataManager = dataManager
        mGson = gson
        val appContext = mAppContext
        if (appContext != null) {
            mPassRequestor = PassThruRequester(appContext)
        }

        // Off by default. An IOException while clearing is only printed, so construction still
        // completes.
        if (CLEAR_HTTP_CACHE_ON_CREATION) {
            try {
                if (mPassRequestor != null) {
                    mPassRequestor!!.clearHttpCache()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Registration comes after every field is assigned, so bus events delivered to this object
        // find the managers and requester already set.
        BusProvider.getInstance().register(this)
    }

    fun clearAllCache() {
        dataManager?.clearCache()
    }

    open fun postWork(runnable: Runnable) {
        mWorkExecutor.execute(runnable)
    }

    companion object {
        const val TAG = "GroupManager"

        @JvmStatic
        val gson: Gson
            get() {
                // Builds a new Gson on every read; the constructor stores its own instance in
                // mGson.
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(java.util.Date::class.java, DateDeserializer())
                gsonBuilder.registerTypeAdapter(java.util.Date::class.java, DateSerializer())
                gsonBuilder.registerTypeAdapter(TimeZone::class.java, TimeZoneDeserializer())
                gsonBuilder.registerTypeAdapter(TimeZone::class.java, TimeZoneSerializer())
                gsonBuilder.registerTypeAdapter(AppServerErrorCode::class.java, AppServerErrorCodeDeserializer())
                // Maps camel-case property names to keys such as lastName to last_name, unless a
                // field overrides its name.
                val policy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES
                Objects.requireNonNull(policy)
                gsonBuilder.setFieldNamingPolicy(policy)
                gsonBuilder.registerTypeAdapter(UserTransportationMode::class.java, UserTransportationModeAdapter())
                return gsonBuilder.create()
            }

        fun deserializeTransportationMode(
            carTravelModeValue: String,
            elementJson: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): UserTransportationMode {
            if (elementJson is JsonNull) {
                return UserTransportationMode.DRIVER // Default to driver.
            }
            // Upper-cased so that "driver" and "DRIVER" both match the enum names; a JSON object
            // or array here makes asJsonPrimitive throw.
            val elementValue = elementJson.asJsonPrimitive.asString.uppercase(Locale.getDefault())

            // Compared after upper-casing, so carTravelModeValue matches only when it is itself
            // upper case; a match is read as DRIVER.
            if (carTravelModeValue == elementValue) {
                return UserTransportationMode.DRIVER
            }

            for (mode in UserTransportationMode.values()) {
                if (mode.name == elementValue) {
                    return mode
                }
            }
            // A value that names no constant falls back to OTHER instead of failing
            // deserialization.
            return UserTransportationMode.OTHER
        }

        /**
         * Read only in the secondary constructor, so it has to be set before construction to have
         * any effect.
         */
        var CLEAR_HTTP_CACHE_ON_CREATION = false
    }
}
