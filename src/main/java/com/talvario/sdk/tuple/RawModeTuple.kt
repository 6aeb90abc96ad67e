package com.talvario.sdk.tuple

/** Marks that raw sensor recording was switched on or off. */
class RawModeTuple(val enabled: Boolean) : WritableTuple("raw_mode")
