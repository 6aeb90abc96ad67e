package com.talvario.sdk.internal.impact

import com.talvario.sdk.util.ExponentialBackoff
import java.util.concurrent.TimeUnit

/**
 * Backoff for re-sending an impact alert: 5 s doubling per attempt, at most 30 min apart, and no
 * more than 10 attempts.
 */
class ImpactUploadExponentialBackoff : ExponentialBackoff(
    initialDelayMillis = TimeUnit.SECONDS.toMillis(5),
    factor = 2.0,
    limitCount = 10,
    maxDelay = TimeUnit.MINUTES.toMillis(30),
)
