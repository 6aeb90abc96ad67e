/*
 * Maps tag MAC addresses to mule connect times for one day.
 */
package com.talvario.sdk.internal.tag

data class MuleLastConnectMap(
    val dayIndex: Int,  // 0 == 1/1/1970
    val mac2ts: MutableMap<String, Long> = mutableMapOf<String, Long>()
)
