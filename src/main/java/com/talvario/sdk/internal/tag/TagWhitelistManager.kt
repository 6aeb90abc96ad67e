/*
 * Interface for a whitelist of tag MAC addresses: a readable and writable address set, an enabled
 * flag with its setter, a membership check, and a call that logs the list to ticks.
 */
package com.talvario.sdk.internal.tag

import android.content.SharedPreferences
import com.talvario.sdk.CLog
import com.talvario.sdk.internal.di.SpSharedPreferences
import com.talvario.sdk.internal.tuplewriter.TupleWriter
import com.talvario.sdk.tuple.TagWhitelistTuple


interface TagWhitelistManager {
    fun isInWhiteList(tagMacAddress: String): Boolean
    fun logWhiteListToTicks()
    fun setWhiteListEnabled(enabled: Boolean)
    /**
     * Kotlin's Set is read-only, so changing the whitelist means assigning a whole new set.
     */
    var tagWhitelist: Set<String>
    val isWhiteListEnabled: Boolean
}
