package com.talvario.sdk.internal.types

import com.talvario.sdk.types.AppServerResponse
import com.talvario.sdk.types.Version

/**
 * Contains the actions to execute at the next contact with the tag.
 * For example: update tag firmware, read its log...
 */
data class TagConnectionResponse(
    val desiredFirmwareVersion: Version?,
    val desiredFirmwareImage: String?,
    val desiredFirmwareCrc: String?,
    val desiredFirmwareCmac: String?,
    val desiredFirmwareDeliberateAbortCount: Int,
    val missingLogChunks: List<LogChunkDesc>?,
    val instructions: List<TagInstruction>?,
    val sessionKey: String?,
    val sessionKeyHash: String?,
) : AppServerResponse() {

    constructor() : this(null, null, null, null, 0, null, null, null, null)
}
