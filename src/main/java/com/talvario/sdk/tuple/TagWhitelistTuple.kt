/*
 * Holds a whitelist set and whether that whitelist is honored.
 */
package com.talvario.sdk.tuple

data class TagWhitelistTuple(val whitelist: Set<String>, val honorWhitelist: Boolean) : WritableTuple("tag_whitelist")
