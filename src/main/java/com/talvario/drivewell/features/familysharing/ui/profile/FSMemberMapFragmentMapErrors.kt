/*
 * Logs a map data generation failure and its throwable under the fragment's tag.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import com.talvario.sdk.CLog

internal fun logMapDataError(e: Throwable) {
    CLog.e("FSMemberMapFragment", "Unable to generate map data", e)
}
