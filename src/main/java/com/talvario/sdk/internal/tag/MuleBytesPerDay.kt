/*
 * Holds the bytes downloaded from mule connections on one day.
 */
package com.talvario.sdk.internal.tag

data class MuleBytesPerDay(
    val dayIndex: Int,  // 0 == 1/1/1970
    val bytesDownloaded: Long
)
