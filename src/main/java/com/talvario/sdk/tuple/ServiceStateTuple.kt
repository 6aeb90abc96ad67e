/*
 * Records a service's foreground flag, state and app importance as a WritableTuple tagged
 * "service_state".
 */
package com.talvario.sdk.tuple

import com.talvario.sdk.Clock
import com.talvario.sdk.types.AppImportance
import com.talvario.sdk.types.ServiceState

data class ServiceStateTuple(val isForeground: Boolean,
                             val state: ServiceState,
                             val appImportance: AppImportance) : WritableTuple("service_state") {
    /**
     * Declared outside the constructor, so equality, hashing and toString ignore it, and copy()
     * stamps a new Clock.now().
     */
    val ts = Clock.now()
}
