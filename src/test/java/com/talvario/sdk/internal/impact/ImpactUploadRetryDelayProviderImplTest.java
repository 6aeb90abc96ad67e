package com.talvario.sdk.internal.impact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvario.sdk.util.BackoffDecision;

import org.junit.Test;

/** Impact upload retries: delays double from 5 s per sequence, capped at 30 min, stop after 10 attempts. */
public class ImpactUploadRetryDelayProviderImplTest {

    @Test
    public void backOffCountsAttemptsPerSequenceCapsAndStops() {
        ImpactUploadRetryDelayProviderImpl p = new ImpactUploadRetryDelayProviderImpl(new ImpactUploadExponentialBackoff());
        ImpactSequenceData a = new ImpactSequenceData(1L, 0);

        assertEquals(Long.valueOf(5_000L), p.backOff(a).getDelay());
        assertEquals(Long.valueOf(10_000L), p.backOff(new ImpactSequenceData(1L, 0)).getDelay());
        // another sequence of the same impact starts again at the first delay
        assertEquals(Long.valueOf(5_000L), p.backOff(new ImpactSequenceData(1L, 1)).getDelay());

        BackoffDecision d = null;
        for (int i = 2; i < 10; i++) d = p.backOff(a);
        assertTrue(d.getRetry());
        assertEquals(Long.valueOf(30 * 60_000L), d.getDelay()); // 5 s * 2^9 = 42.7 min, capped

        BackoffDecision stop = p.backOff(a);
        assertFalse(stop.getRetry());
        assertNull(stop.getDelay());
    }
}
