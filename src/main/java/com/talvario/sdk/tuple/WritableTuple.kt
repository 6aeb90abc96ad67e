/*
 * Base tuple holding a name and flags, all @Transient, so Gson skips them.
 */
package com.talvario.sdk.tuple

abstract class WritableTuple(
        @Transient val name: String,
        @Transient val isSingle: Boolean = false,
        @Transient val isSerializingNulls: Boolean = false
) : Tuple
