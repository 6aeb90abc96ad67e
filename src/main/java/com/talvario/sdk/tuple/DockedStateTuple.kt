/*
 * Holds the docked and car-dock flags, stamped with their creation time, for the docked_state
 * path.
 */
package com.talvario.sdk.tuple

import com.talvario.sdk.Clock

data class DockedStateTuple(val isDocked: Boolean, val isCar: Boolean) : WritableTuple(DB_PATH) {
  /**
   * As a body property, the timestamp is left out of equals and hashCode.
   */
  val ts = Clock.now()

  private companion object {
    private const val DB_PATH = "docked_state"
  }
}
