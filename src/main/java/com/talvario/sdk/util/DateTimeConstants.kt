package com.talvario.sdk.util

/** Milliseconds as (fractional) seconds. */
fun toFloatSeconds(ms: Long): Double = ms / 1000.0
