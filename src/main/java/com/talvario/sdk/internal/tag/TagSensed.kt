package com.talvario.sdk.internal.tag

/**
 * @param tagMacAddress MAC address of the tag
 * @param status trip status reported by the tag
 */
data class TagSensed(
    val tagMacAddress: String,
    val rssi: Int,
    val companyId: Short,
    val status: TagSensedTripStatus
)
