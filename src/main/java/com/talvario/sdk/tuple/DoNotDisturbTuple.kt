/*
 * Holds the Do Not Disturb flag, stamped with its creation time, for the dnd_state path.
 */
package com.talvario.sdk.tuple

import com.talvario.sdk.Clock

data class DoNotDisturbTuple(val isEnabled: Boolean) : WritableTuple(DB_PATH) {
  /**
   * Declared outside the constructor, so equals and hashCode ignore it.
   */
  val ts = Clock.now()

  private companion object {
    private const val DB_PATH = "dnd_state"
  }
}
