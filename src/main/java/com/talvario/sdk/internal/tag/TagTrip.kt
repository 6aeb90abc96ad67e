package com.talvario.sdk.internal.tag

/**
* @param tripCount tag trip start counter
* @param tagConnectionCount connection counter
*/
data class TagTrip(
val tagMacAddress: String,
val tripCount: Int,
val tagConnectionCount: Int
) {
// copy with all values unchanged
fun copy(): TagTrip = TagTrip(tagMacAddress, tripCount, tagConnectionCount)
}
