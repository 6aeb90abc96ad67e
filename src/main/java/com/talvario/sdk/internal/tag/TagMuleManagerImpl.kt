/*
 * Decides whether and how soon to connect to a tag as a mule, and keeps per-tag mule connect times
 * and a daily downloaded-byte total in SharedPreferences as Gson JSON. Both stored records carry a
 * day index taken from Clock.now(), and a record whose day differs from today counts as expired,
 * so the ignore list and the byte total start over at each day boundary. onTagConnected writes
 * connect times and onEndTagConnection adds bytes, while getMuleConnectionDecision, isMuleTag and
 * getMuleDailyTotals read them back. Every method reloads from preferences, so the class keeps no
 * state between calls.
 */
package com.talvario.sdk.internal.tag

import android.content.SharedPreferences
import com.talvario.sdk.CLog
import com.talvario.sdk.Clock
import com.talvario.sdk.InternalConfigExtensions
import com.talvario.sdk.internal.di.SpSharedPreferences
import com.talvario.sdk.internal.types.MuleDailyTotals
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

internal class TagMuleManagerImpl(
    @SpSharedPreferences private val prefs: SharedPreferences,
    private val internalConfig: InternalConfigExtensions,
    private val gson: Gson
) : TagMuleManager {

    companion object {
        private const val TAG = "TagMuleManager"
        private const val KEY_MULE_LAST_CONNECT_MAP = "mule_last_connect_map"
        private const val KEY_MULE_BYTES_PER_DAY = "mule_bytes_per_day"
    }

    /**
     * True when the tag may be muled again. A tag with no entry uses timestamp 0, so dt is the
     * whole current clock value. Example: muleIgnoreReconnectMs 600000 and a connect 300000 ms ago
     * on the same day gives dt 300000 < 600000, so the result is false.
     */
    private fun hasTimeElapsedSinceLastMule(tagMacAddress: String): Boolean {
        val lastConnectMap = loadLastConnectMap()
        val currentDayIndex = currentDayIndex()
        val lastConnectTs = lastConnectMap.mac2ts[tagMacAddress] ?: 0L
        val muleIgnorelistOver: Boolean
        // A map saved on an earlier day means every entry has expired, whatever its timestamp.
        if (lastConnectMap.dayIndex != currentDayIndex) {
            muleIgnorelistOver =
                true  // there was a new day transition meaning that all lists have expired
        } else {
            CLog.v(TAG, "hasTimeElapsedSinceLastMuling $tagMacAddress lastConnectTs=$lastConnectTs")
            val dt: Long = Clock.now() - lastConnectTs
            muleIgnorelistOver = dt >= internalConfig.muleIgnoreReconnectMs
        }
        // Logs only when the tag really had a stored timestamp, not for tags never muled.
        if (muleIgnorelistOver && lastConnectTs != 0L) {
            CLog.i(TAG, "Time expired. Removing mule tag $tagMacAddress from ignore list")
        }
        return muleIgnorelistOver
    }

    /**
     * Example: a limit of 1000 with 1200 bytes stored for today returns false, while 5000 bytes
     * stored for yesterday returns true because the old day no longer counts.
     */
    private fun hasDailyBytesRemaining(): Boolean {
        val maxBytesPerDay = internalConfig.muleMaxBytesPerDay
        if (maxBytesPerDay <= 0) {
            return true  // daily limit is "unlimited"
        }
        // Return false if we are on the same day and the download limit has been exceeded
        val currentDayIndex = currentDayIndex()
        val bytesPerDay = loadBytesPerDay()
        return !(bytesPerDay.dayIndex == currentDayIndex &&
                bytesPerDay.bytesDownloaded >= internalConfig.muleMaxBytesPerDay)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so the next load
     * in this class already sees the new map.
     */
    private fun saveLastConnectMap(lastConnectMap: MuleLastConnectMap) {
        prefs.edit().putString(KEY_MULE_LAST_CONNECT_MAP, gson.toJson(lastConnectMap)).apply()
    }

    private fun saveBytesPerDay(bytesPerDay: MuleBytesPerDay) {
        prefs.edit().putString(KEY_MULE_BYTES_PER_DAY, gson.toJson(bytesPerDay)).apply()
    }

    /**
     * Integer division by milliseconds per day truncates. Example: 172800000 / 86400000 = 2.
     */
    private fun currentDayIndex(): Int {
        // Return the number of days since Jan 1, 1970
        return (Clock.now() / (1000L * 60 * 60 * 24)).toInt()
    }

    private fun isMuleEnabled(): Boolean {
        // mule is active if either mule common mode or mule common BG mode is enabled
        return (internalConfig.isTagMuleBackgroundRestrictedEnabled || internalConfig.isTagMuleModeEnabled)
    }

    /**
     * A missing, empty or unparsable value yields a fresh record for today with 0 bytes, so
     * callers never get null. Only JsonSyntaxException is caught here.
     */
    private fun loadBytesPerDay(): MuleBytesPerDay {
        val bytesPerDayJson = prefs.getString(KEY_MULE_BYTES_PER_DAY, "")
        if (bytesPerDayJson != null && bytesPerDayJson.isNotEmpty()) {
            try {
                return gson.fromJson(bytesPerDayJson, object : TypeToken<MuleBytesPerDay>() {}.type)
            } catch (e: JsonSyntaxException) {
                CLog.e(TAG, "Failed to parse bytes per day $bytesPerDayJson", e)
            }
        }
        return MuleBytesPerDay(currentDayIndex(), 0)
    }

    /**
     * Falls back to an empty map dated today when nothing usable is stored, in the same way as
     * loadBytesPerDay.
     */
    private fun loadLastConnectMap(): MuleLastConnectMap {
        val connectMapJson = prefs.getString(KEY_MULE_LAST_CONNECT_MAP, "")
        if (connectMapJson != null && connectMapJson.isNotEmpty()) {
            try {
                return gson.fromJson(connectMapJson, object : TypeToken<MuleLastConnectMap>() {}.type)
            } catch (e: JsonSyntaxException) {
                CLog.e(TAG, "Failed to parse last connect map $connectMapJson", e)
            }
        }
        return MuleLastConnectMap(currentDayIndex(), mutableMapOf())
    }

    /**
     * Checks run in a fixed order, and the first failing check sets delay -1 and its reason: the
     * mode for foreground or background, then the per-tag ignore list, then the daily byte limit.
     * Only after all of them pass does the configured delay apply. Example: foreground, mode on,
     * tag not recently muled, bytes left, config 5000 gives (5000, DELAY).
     */
    override fun getMuleConnectionDecision(tagMacAddress: String, isBackground: Boolean): MuleConnectionDecision {
        val reason: MuleDelayReason
        val delayMs: Long
        if (isBackground && !internalConfig.isTagMuleBackgroundRestrictedEnabled) {
            delayMs = -1
            reason = MuleDelayReason.MULE_BG_RESTRICTED_MODE_DISABLED
        } else if (!isBackground && !internalConfig.isTagMuleModeEnabled) {
            delayMs = -1
            reason = MuleDelayReason.MULE_MODE_DISABLED
        } else if (!hasTimeElapsedSinceLastMule(tagMacAddress)) {
            delayMs = -1
            reason = MuleDelayReason.IN_IGNORE_LIST
        } else if (!hasDailyBytesRemaining()) {
            delayMs = -1
            reason = MuleDelayReason.DAILY_BYTE_LIMIT_REACHED
        } else {
            val muleDelayMs = internalConfig.muleConnectionDelayMs  // delay before mule connection is evaluated
            when {
                // A negative configured delay is passed through unchanged and reported as the
                // current mode being disabled.
                muleDelayMs < 0 -> {
                    delayMs = muleDelayMs
                    reason = if (isBackground) {
                        MuleDelayReason.MULE_BG_RESTRICTED_MODE_DISABLED
                    } else {
                        MuleDelayReason.MULE_MODE_DISABLED
                    }
                }

                muleDelayMs == 0L -> {
                    delayMs = 0
                    reason = if (isBackground) {
                        MuleDelayReason.NO_DELAY_BG
                    } else {
                        MuleDelayReason.NO_DELAY_STD
                    }
                }

                else -> {
                    delayMs = muleDelayMs
                    reason = MuleDelayReason.DELAY
                }
            }
        }
        return MuleConnectionDecision(delayMs, reason)
    }

    /**
     * Bytes stored for an earlier day are reported as 0. The configured limit is returned as is,
     * even when it is 0 or negative ("unlimited").
     */
    override fun getMuleDailyTotals(): MuleDailyTotals {
        val currentDayIndex = currentDayIndex()
        val bytesPerDay = loadBytesPerDay()
        val count = if (bytesPerDay.dayIndex == currentDayIndex) {
            bytesPerDay.bytesDownloaded
        } else {
            0L
        }
        return MuleDailyTotals(count, internalConfig.muleMaxBytesPerDay)
    }

    /**
     * Tests only whether the MAC is in the stored map. It does not check the map's day, so entries
     * from an earlier day still count until onTagConnected replaces the map.
     */
    override fun isMuleTag(tagMacAddress: String): Boolean {
        if (!isMuleEnabled()) {
            return false
        }
        return loadLastConnectMap().mac2ts.containsKey(tagMacAddress)
    }

    /**
     * Runs whether or not mule mode is enabled. Example: 800 bytes stored for day 19000 and 300
     * more on day 19000 saves 1100; on day 19001 it saves 300.
     */
    override fun onEndTagConnection(bytesDownloaded: Long) {
        val currentDayIndex = currentDayIndex()
        val bytesPerDay = loadBytesPerDay()
        val bytesDownloadedSum: Long
        if (bytesPerDay.dayIndex == currentDayIndex) {
            bytesDownloadedSum = bytesPerDay.bytesDownloaded + bytesDownloaded
            CLog.v(
                TAG,
                "onEndTagConnection: using same day=$currentDayIndex bytesDownloaded=$bytesDownloaded"
            )
        } else {
            bytesDownloadedSum = bytesDownloaded
            CLog.i(
                TAG,
                "onEndTagConnection: starting new day=$currentDayIndex bytesDownloaded=$bytesDownloaded"
            )
        }
        saveBytesPerDay(MuleBytesPerDay(currentDayIndex, bytesDownloadedSum))
    }

    /**
     * Does nothing when both mule modes are off.
     */
    override fun onTagConnected(tagMacAddress: String, isMule: Boolean) {
        if (!isMuleEnabled()) {
            return
        }
        val currentDayIndex = currentDayIndex()
        var lastConnectMap = loadLastConnectMap()
        // Replacing a stale map drops every earlier-day entry, which is what empties the ignore
        // list each day.
        if (lastConnectMap.dayIndex != currentDayIndex) {
            lastConnectMap = MuleLastConnectMap(currentDayIndex)
        }
        if (isMule) {
            CLog.v(TAG, "onTagConnected saving mule connection timestamp")
            lastConnectMap.mac2ts[tagMacAddress] = Clock.now()
            saveLastConnectMap(lastConnectMap)
        } else if (lastConnectMap.mac2ts.remove(tagMacAddress) != null) {
            CLog.w(TAG, "onTagConnected: mule tag became non-mule tag")
            saveLastConnectMap(lastConnectMap)
        }
    }
}
