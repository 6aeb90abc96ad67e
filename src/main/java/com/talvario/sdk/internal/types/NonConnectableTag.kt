package com.talvario.sdk.internal.types

/**
 * Pairs a tag MAC address with a timestamp and a company ID.
 */
internal data class NonConnectableTag(val tagMacAddress: String, val ts: Long, val companyId: Int)
