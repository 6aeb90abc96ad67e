package com.talvario.drivewell.groups

import com.talvario.drivewell.types.groups.SerializableToJSON

/**
 * Wrapper for a particular object attached to some sort of timestamp.
 */
internal data class Timestamped(val item: SerializableToJSON, val lastUpdatedTS: Long);
