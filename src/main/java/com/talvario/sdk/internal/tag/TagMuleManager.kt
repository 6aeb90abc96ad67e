/*
 * Interface for mule handling of vehicle tags: it decides whether to connect to a tag and checks
 * whether an address is a mule tag. It also records the start and end of a connection, with the
 * bytes downloaded, and reads the day's totals.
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


internal interface TagMuleManager {
    /**
     * isBackground is an input to the decision, so the same tag may get different decisions in the
     * foreground and in the background.
     */
    fun getMuleConnectionDecision(tagMacAddress: String, isBackground: Boolean): MuleConnectionDecision
    fun getMuleDailyTotals(): MuleDailyTotals
    fun isMuleTag(tagMacAddress: String): Boolean
    fun onEndTagConnection(bytesDownloaded: Long)
    fun onTagConnected(tagMacAddress: String, isMule: Boolean)
}
