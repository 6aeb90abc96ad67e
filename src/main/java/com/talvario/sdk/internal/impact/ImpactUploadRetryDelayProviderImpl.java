/*
 * Counts how often backOff is asked about each impact sequence and turns that count into a
 * BackoffDecision through the exponential backoff.
 */
package com.talvario.sdk.internal.impact;

import com.talvario.sdk.util.BackoffDecision;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImpactUploadRetryDelayProviderImpl implements ImpactUploadRetryDelayProvider {
    private final ImpactUploadExponentialBackoff exponentialBackoff;
    /**
     * Keyed by ImpactSequenceData equality. The first backOff for a sequence passes 0 to the
     * backoff and stores 1; the second passes 1 and stores 2.
     */
    private final Map<ImpactSequenceData, Integer> attemptCounts;

    public ImpactUploadRetryDelayProviderImpl(ImpactUploadExponentialBackoff exponentialBackoff) {
        this.exponentialBackoff = exponentialBackoff;
        this.attemptCounts = new LinkedHashMap<>();
    }

    @Override
    public BackoffDecision backOff(ImpactSequenceData impactSequenceData) {
        // Count attempts per sequence; the backoff uses the count before this attempt
        int attempt = this.attemptCounts.getOrDefault(impactSequenceData, 0);
        this.attemptCounts.put(impactSequenceData, attempt + 1);
        return this.exponentialBackoff.backOff(attempt);
    }

}
