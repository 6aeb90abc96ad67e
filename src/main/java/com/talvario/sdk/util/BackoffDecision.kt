/*
 * Holds a backoff outcome: whether to retry, and the delay if so.
 */
package com.talvario.sdk.util

data class BackoffDecision(val retry: Boolean, val delay: Long? = null)
