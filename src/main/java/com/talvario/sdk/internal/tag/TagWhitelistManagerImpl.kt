/*
 * Stores a whitelist of tag MAC addresses and an enabled flag in SharedPreferences, and records a
 * TagWhitelistTuple through the tuple writer whenever either value actually changes. Entries are
 * stored lowercased and lookups lowercase the query, so matching ignores case. The getters,
 * setters and membership checks are synchronized on the instance.
 */
package com.talvario.sdk.internal.tag

import android.content.SharedPreferences
import com.talvario.sdk.CLog
import com.talvario.sdk.internal.di.SpSharedPreferences
import com.talvario.sdk.internal.tuplewriter.TupleWriter
import com.talvario.sdk.tuple.TagWhitelistTuple

internal class TagWhitelistManagerImpl(
  @SpSharedPreferences private val sharedPreferences: SharedPreferences,
  private val tupleWriter: TupleWriter,
  ) : TagWhitelistManager {

  @get:Synchronized
  @set:Synchronized
  override var tagWhitelist: Set<String>
    get() = sharedPreferences.getStringSet(TAG_WHITELIST_KEY, setOf<String>()) ?: setOf<String>()
    set(whitelist) {
      // Normalizing before comparing collapses "AA:BB" and "aa:bb" into one entry, and mapNotNull
      // drops null elements.
      val lowercased = whitelist.mapNotNull { it?.lowercase() }.toSet()
      if (lowercased == tagWhitelist) {
        CLog.v(TAG, "setTagWhitelist: no change")
        return
      }

      CLog.i(TAG, "setTagWhitelist $lowercased isEnabled=$isWhiteListEnabled")
      // apply updates the in-memory value at once, so the following log reads the new set.
      sharedPreferences.edit().putStringSet(TAG_WHITELIST_KEY, lowercased).apply()
      logWhiteListToTicks()
    }

  @get:Synchronized
  override val isWhiteListEnabled: Boolean
    get() = sharedPreferences.getBoolean(IS_TAG_WHITELIST_ENABLED_KEY, false)

  @Synchronized
  override fun isInWhiteList(
    tagMacAddress: String
  ): Boolean {
    return tagWhitelist.contains(tagMacAddress.lowercase())
  }

  override fun logWhiteListToTicks() {
    CLog.v(TAG, "logWhiteListToTicks")
    val tuple = TagWhitelistTuple(tagWhitelist, isWhiteListEnabled)
    tupleWriter.record(tuple)
  }

  @Synchronized
  override fun setWhiteListEnabled(enabled: Boolean) {
    if (isWhiteListEnabled == enabled) {
      CLog.v(TAG, "setWhiteListEnabled already $enabled")
      return
    }
    sharedPreferences.edit().putBoolean(IS_TAG_WHITELIST_ENABLED_KEY, enabled).apply()
    // The early return rules out equal values, so the previous state is always the opposite of
    // enabled.
    CLog.i(TAG, "setWhiteListEnabled: change ${!enabled}->${enabled}")
    logWhiteListToTicks()
  }

  companion object {
    private const val TAG = "TagWhitelistManager"

    private const val TAG_WHITELIST_KEY = "TAG_WHITELIST_KEY"
    private const val IS_TAG_WHITELIST_ENABLED_KEY = "IS_TAG_WHITELIST_ENABLED_KEY"
  }
}
